/*
 * Marks a field with a parameter number and its description. Because retention is SOURCE, the
 * compiler drops it and reflection cannot see it.
 */
package kd.wtc.wtbs.common.lang;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数说明定义，标注处定义参数编码的说明，便于查询
 *
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ParamNumber {
    String number();

    String desc();
}
