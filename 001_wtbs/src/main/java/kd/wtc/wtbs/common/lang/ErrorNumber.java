/*
 * Marks a field with an error number and its description. Because retention is SOURCE, the
 * annotation exists only in source and cannot be read at runtime.
 */
package kd.wtc.wtbs.common.lang;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 错误代码定义
 **/
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ErrorNumber {
    String number();

    String desc();
}
