/*
 * Fills the shared validator registry from the classpath resource validator.properties the first
 * time an instance is built. Each property value is read as a class name. A class is registered
 * under its annotation type and its checked type only if it loads, is not abstract, and itself
 * declares ConstraintValidator with two type arguments that both resolve to classes; any other
 * class is skipped without an error. A static flag, read and set under a lock on the class, makes
 * later constructions return at once, and it is set only after a complete successful load.
 */
package kd.wtc.wtbs.common.validate.context.impl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Properties;

import javax.validation.ConstraintValidator;

import kd.wtc.wtbs.common.validate.context.WTCValidatorContext;
import kd.wtc.wtbs.common.validate.exceptions.KdVerifyException;
import kd.wtc.wtbs.common.validate.utils.WTCValidator;

public class DefaultValidatorContext extends AbstractWTCValicatorContext implements WTCValidatorContext {
    /**
     * Read and written only inside the class lock in init; it stays false if loading fails, so the
     * next construction tries the whole load again.
     */
    private static boolean INITED= false;

    private static final String PROP_FILE = "validator.properties";

    public DefaultValidatorContext() {
        this.init();
    }

    /**
     * 初始化
     */
    public final void init() {
        synchronized (DefaultValidatorContext.class) {
            if(INITED) {
                return;
            }
            // The resource is found through the class loader of WTCValidator. A missing file
            // becomes an IOException so it ends in the same KdVerifyException as a read error.
            try (InputStream in = WTCValidator.class.getClassLoader()
                    .getResourceAsStream(PROP_FILE)) {
                Properties properties = new Properties();
                if (in == null) {
                    throw new IOException(PROP_FILE);
                }
                properties.load(in);
                // Only values are used and keys are ignored. The iteration order is not guaranteed
                // to follow the file, and that order decides which class wins when two claim the
                // same annotation and type, because putVal keeps the first.
                Collection<Object> values =properties.values();
                for(Object element : values) {
                    // 根据配置的字符串来获取类
                    Class<?> validatorClass;
                    try {
                        validatorClass = Class.forName((String) element);
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    // A class that is not a ConstraintValidator, or is abstract and so cannot be
                    // instantiated, is passed over.
                    if (!ConstraintValidator.class.isAssignableFrom(validatorClass)
                            || Modifier.isAbstract(validatorClass.getModifiers())) {
                        continue;
                    }

                    @SuppressWarnings("unchecked")
                    final Class<ConstraintValidator<Annotation,?>> validatorType = (Class<ConstraintValidator<Annotation,?>>) validatorClass;
                    final Class<?>[] typeArguments = DefaultValidatorContext.getInterfaceT(validatorType);
                    if(typeArguments==null || typeArguments.length!=2){
                        continue;
                    }

                    // For a class declaring ConstraintValidator<Min, Integer>, typeArguments is
                    // [Min.class, Integer.class], and the entry becomes Min to Integer to that
                    // class.
                    Class<?> annoType = typeArguments[0];
                    Class<?> checkerType = typeArguments[typeArguments.length-1];
                    this.putVal(annoType, checkerType, validatorClass);
                }
                INITED = true;
            }catch (IOException e){
                throw new KdVerifyException("0X0001","init validator context error.check your system propertyvalidator.properties");
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<?>[] getInterfaceT(Class<ConstraintValidator<Annotation,?>> cls) {
        Class<?>[] result = null;
        // Only the interfaces this class declares itself are searched, so a validator that
        // inherits ConstraintValidator through a superclass gets null and is skipped.
        Type[] interfaces = cls.getGenericInterfaces();
        for (Type superInterface : interfaces) {
            if (!(superInterface instanceof ParameterizedType)) {
                continue;
            }
            ParameterizedType parameterizedType = (ParameterizedType) superInterface;
            Type rawType = parameterizedType.getRawType();
            if (!(rawType instanceof Class)) {
                continue;
            }
            Class<?> c = (Class<ConstraintValidator>) rawType;
            if (ConstraintValidator.class.equals(c)) {
                Type[] typesT = parameterizedType.getActualTypeArguments();
                result = DefaultValidatorContext.checkTypes(typesT);
                break;
            }
        }
        return result;
    }

    private static Class<?>[] checkTypes(Type[] typesT) {
        Class<?>[] classes = new Class<?>[typesT.length];
        int index = 0;
        for (Type type : typesT) {
            Class<?> cls = checkType(type);
            // 对于当前的处理来说，如果无法获取到class时，此接口不处理代理，也只能接受一个指定类型的时候进行处理
            if (cls == null) {
                // A single unresolvable argument, such as a type variable or a wildcard, drops the
                // whole class instead of registering half a pair.
                return null;
            }
            classes[index] = cls;
            index++;
        }
        return classes;
    }

    /**
     * 泛型检查
     *
     * @param type type
     * @return Class<?>
     */
    private static Class<?> checkType(Type type) {
        Class<?> clazz = null;
        // A parameterized type is reduced to its first type argument, recursively: List<String>
        // resolves to String, and Map<String, Integer> also resolves to String.
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type t = pt.getActualTypeArguments()[0];
            clazz = checkType(t);
        } else if (type instanceof Class) {
            clazz = (Class<?>) type;
        }
        return clazz;
    }

}
