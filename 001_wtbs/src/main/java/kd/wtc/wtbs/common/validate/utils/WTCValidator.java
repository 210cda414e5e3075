/*
 * Checks values against constraint annotations by reflection, either for a map plus rules, a bean
 * plus rules, or a bean's own annotated fields. Each entry point first returns success unless the
 * system property sys.check is exactly "true". It then collects one ValidResultItem per failed
 * check and returns an overall flag together with the items. For each annotation the context
 * supplies a map from supported value type to ConstraintValidator class, and every entry whose
 * type can hold the field's class is run through doValidate. Field lookup walks the class
 * hierarchy through getAllFields and filterFields.
 */
package kd.wtc.wtbs.common.validate.utils;

import org.apache.commons.collections4.MapUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintValidator;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.ReflectionUtils;
import kd.wtc.wtbs.common.constants.MulaBaseConstants;
import kd.wtc.wtbs.common.validate.context.WTCValidatorContext;
import kd.wtc.wtbs.common.validate.context.impl.DefaultValidatorContext;
import kd.wtc.wtbs.common.validate.entity.Rule;
import kd.wtc.wtbs.common.validate.entity.ValidResult;
import kd.wtc.wtbs.common.validate.entity.ValidResultItem;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * <p> Description      : 合规性校验器工具
 */
public class WTCValidator {

    /**
     * Switches checking on. Any value other than the exact string "true", including an absent
     * property or "TRUE", makes every entry point succeed without checking.
     */
    private static final String PROP_SYS_CHECK = "sys.check";

    /**
     * 日志
     */
    private static final Log LOGGER = LogFactory.getLog(WTCValidator.class);
    /**
     * 自定义上下文
     */
    private final WTCValidatorContext context;
    /**
     * 默认上下文
     */
    private final WTCValidatorContext defaultContext = new DefaultValidatorContext();

    private static final int MAX_CACHE_SIZE = 100000;

    public WTCValidator() {
        // The no-argument form uses the default context; the other constructor keeps the caller's
        // context as given.
        this.context = defaultContext;
    }

    public WTCValidator(WTCValidatorContext validatorContext) {
        this.context = validatorContext;
    }

    /**
     * 入口方法
     *
     * @param valueMap 待校验的数据
     * @param rules    校验规则，该参数应该与valueMap的propertyName一一对应
     * @return 校验结果，参考 {@link ValidResult}
     */
    public ValidResult verifyMapWithRule(Map<String, Object> valueMap, Rule... rules) {
        String check = System.getProperty(PROP_SYS_CHECK);
        if (!StringUtils.equals(check, Boolean.TRUE.toString())) {
            return ValidResult.success();
        }
        // Null or empty rules return success before valueMap is read.
        if (ArrayUtils.isEmpty(rules)) {
            return ValidResult.success();
        }
        boolean validResult = true;
        List<ValidResultItem> items = new ArrayList<>(MulaBaseConstants.INITCAPACITY_ARRAYLIST);
        for (Rule rule : rules) {
            String propertyName = rule.getKey();
            // Rules with a blank key are skipped silently and add no item.
            if (StringUtils.isBlank(propertyName)) {
                continue;
            }

            Object value = valueMap.get(propertyName);
            Class<?> parameterClass = rule.getType();
            // 验证 value与type是否匹配
            if (value != null) {
                // 不匹配，记录错误并跳过该规则
                if (parameterClass != null && !parameterClass.isAssignableFrom(value.getClass())) {
                    // A type mismatch records typeErr and skips both the required check and the
                    // annotation checks for this rule.
                    items.add(new ValidResultItem(propertyName, "typeErr", "typeValidator"));
                    validResult = false;
                    continue;
                }
                // When the value fits, its runtime class replaces the declared type so validators
                // are matched on the actual class. For example, rule type Number with an Integer
                // value matches validators keyed on Integer, Number or Object.
                parameterClass = value.getClass();
            }
            // parameterClass为null, 同时value为null的情况
            if (parameterClass == null) {
                // With no value and no declared type, only validators keyed on Object match.
                parameterClass = Object.class;
            }

            // 校验Required
            if (rule.getRequired() && !valueMap.containsKey(propertyName)) {
                // Required fails only when the key is absent. A key that is present with a null
                // value passes here and is left to the annotation validators.
                items.add(new ValidResultItem(propertyName, "requiredErr", "requiredValidator"));
                validResult = false;
                continue;
            }

            // Results are ANDed after the call so every rule still runs and adds its items even
            // after an earlier failure.
            boolean fieldValidResult = validByRule(rule, parameterClass, value, propertyName, items);
            validResult = validResult && fieldValidResult;
        }
        return new ValidResult(validResult, items);
    }

    /**
     * 校验规则校验校验
     *
     * @param rule          校验规则
     * @param fieldClass    字段类型
     * @param fieldValue    字段值
     * @param propertyName  字段名称
     * @param items         错误信息
     * @return 该字段是满足所有规则规则
     */
    private boolean validByRule(Rule rule, Class<?> fieldClass, Object fieldValue, String propertyName, List<ValidResultItem> items) {
        boolean fieldValidResult = true;

        // Each annotation on the rule is looked up in the context, and annotations with no
        // registered validators are ignored. One field can fail several validators, and each
        // failure adds its own item whose message comes from the annotation.
        List<? extends Annotation> annotationList = rule.getAnnotations();
        for (Annotation annotation : annotationList) {
            Map<Class<?>, Class<?>> annotationValidatorMap = context.getValidatorMap(annotation.annotationType());
            if (MapUtils.isEmpty(annotationValidatorMap)) {
                continue;
            }
            Set<Map.Entry<Class<?>, Class<?>>> annoEntrySet = annotationValidatorMap.entrySet();
            for (Map.Entry<Class<?>, Class<?>> entry : annoEntrySet) {
                Class<?> validator = entry.getValue();
                // The key is the value type a validator supports; the validator runs when the
                // field class is that type or a subtype of it.
                if (entry.getKey().isAssignableFrom(fieldClass)) {
                    boolean checkValid = doValidate(validator, fieldValue, annotation);
                    fieldValidResult = fieldValidResult && checkValid;
                    if (!checkValid) {
                        String message = getAnnotationMessage(annotation);
                        items.add(new ValidResultItem(propertyName, message, validator.getSimpleName()));
                    }
                }
            }
        }
        return fieldValidResult;
    }

    /**
     * 获取注解的信息值
     *
     * @param annotation 注解
     * @param <T>        注解类型
     * @return 注解值
     */
    private static <T extends Annotation> String getAnnotationMessage(T annotation) {
        // 获取注解的message
        Class<?> c = annotation.getClass();
        // Reads message() from the annotation instance's runtime class. It returns null when no
        // such String method is declared or the call fails, and the item then carries a null
        // message.
        Method[] methods = c.getDeclaredMethods();
        for (Method method : methods) {
            if (method.getName().equals("message") && String.class.equals(method.getReturnType())) {
                try {
                    ReflectionUtils.makeAccessible(method);
                    return (String) method.invoke(annotation);
                } catch (IllegalAccessException | InvocationTargetException ignore) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 仅校验规则
     * @param bean 待校验bean
     * @param rules 校验规则
     * @return 校验结果
     */
    public ValidResult verifyBeanWithRule(Object bean, Rule... rules) {
        String check = System.getProperty(PROP_SYS_CHECK);
        if (!StringUtils.equals(check, Boolean.TRUE.toString())) {
            return ValidResult.success();
        }

        if (ArrayUtils.isEmpty(rules)) {
            return ValidResult.success();
        }
        boolean validResult = true;
        // Once checking is on, a null bean throws NullPointerException here.
        Class<?> beanClass = bean.getClass();
        List<Field> fields = getAllFields(beanClass);
        // Fields are keyed by name and the first one met is kept, which is the subclass one
        // because getAllFields lists subclass fields first. For example, a child String code and a
        // parent Integer code both survive filterFields, and the map keeps the child's.
        Map<String, Field> fieldMap = fields.stream().collect(Collectors.toMap(Field::getName, element -> element, (e1, e2) -> e1));

        List<ValidResultItem> items = new ArrayList<>(MulaBaseConstants.INITCAPACITY_ARRAYLIST);
        for (Rule rule : rules) {
            String propertyName = rule.getKey();
            if (StringUtils.isEmpty(propertyName)) {
                continue;
            }

            Field field = fieldMap.get(propertyName);
            if (field == null) {
                // Rules naming no field of the bean are skipped without an item. Unlike the map
                // check, there is no type or required check here, and the declared field type
                // selects the validators.
                continue;
            }
            Class<?> fieldType = field.getType();
            Object value = null;

            ReflectionUtils.makeAccessible(field);
            try {
                // If access fails, a warning is logged and the value stays null, so the validators
                // see null.
                value = field.get(bean);
            } catch (IllegalAccessException e) {
                LOGGER.warn("validUnknownError{}", e.getMessage());
            }
            boolean fieldValidResult = validByRule(rule, fieldType, value, propertyName, items);
            validResult = validResult && fieldValidResult;
        }

        return new ValidResult(validResult, items);
    }

    /**
     * 合规性校验入口方法
     *
     * @param entity 待校验的实体
     * @return 校验结果，参考 {@link ValidResult}
     * @throws NullPointerException 当传入的entity为null时，抛出异常
     */
    public ValidResult verify(Object entity) {
        String check = System.getProperty(PROP_SYS_CHECK);
        if (!StringUtils.equals(check, Boolean.TRUE.toString())) {
            return ValidResult.success();
        }
        // A null entity is rejected only after the sys.check gate, so with checking off a null
        // entity passes.
        Objects.requireNonNull(entity);
        // 收集实体各字段及其注解
        Map<Field, List<Annotation>> beanFieldMap = createCache(entity);
        boolean result = true;
        Set<Map.Entry<Field, List<Annotation>>> entries = beanFieldMap.entrySet();
        List<ValidResultItem> items = new ArrayList<>(10);
        for (Map.Entry<Field, List<Annotation>> entry : entries) {
            boolean fieldValidResult = true;
            Field field = entry.getKey();
            ReflectionUtils.makeAccessible(field);
            Object fieldVal = null;
            try {
                fieldVal = field.get(entity);
            } catch (IllegalAccessException e) {
                LOGGER.warn("validUnknownError", e);
            }
            List<Annotation> annotations = entry.getValue();
            Class<?> typeClass = field.getType();

            for (Annotation annotation : annotations) {
                Map<Class<?>, Class<?>> annotationValidatorMap = context.getValidatorMap(annotation.annotationType());
                if (MapUtils.isEmpty(annotationValidatorMap)) {
                    continue;
                }

                Set<Map.Entry<Class<?>, Class<?>>> annotationValidatorEntries = annotationValidatorMap.entrySet();
                for (Map.Entry<Class<?>, Class<?>> annotationValidatorEntry : annotationValidatorEntries) {
                    Class<?> validator = annotationValidatorEntry.getValue();
                    Class<?> key = annotationValidatorEntry.getKey();
                    // Validators are chosen by the declared field type here, not by the runtime
                    // class of the value.
                    if (key.isAssignableFrom(typeClass)) {
                        boolean checkValid = doValidate(validator, fieldVal, annotation);
                        fieldValidResult = fieldValidResult && checkValid;
                        if (!checkValid) {
                            String message = getAnnotationMessage(annotation);
                            ValidResultItem item = new ValidResultItem();
                            item.setValidator(validator.getSimpleName());
                            item.setMessage(message);
                            item.setPropertyName(field.getName());
                            items.add(item);
                        }
                    }
                }
            }
            result = result && fieldValidResult;
        }
        return new ValidResult(result, items);
    }

    /**
     * 执行校验，自定义的validator 也应该实现{@link ConstraintValidator}，或使用{@link javax.validation.Constraint}
     *
     * @param validator  {@link ConstraintValidator} 实现类
     * @param val        待校验值
     * @param annotation 被校验的注解
     * @param <T>        泛型
     * @return true 合规，false，不合规
     */
    private static <T extends Annotation> boolean doValidate(Class<?> validator, Object val, T annotation) {
        try {
            // A new instance is created for each check, so validators keep no state between calls.
            // initialize receives the annotation so its attributes are set before isValid runs.
            // isValid gets a null context, so validators must not rely on it.
            ConstraintValidator<T, Object> instance = (ConstraintValidator<T, Object>) validator.newInstance();
            instance.initialize(annotation);
            return instance.isValid(val, null);
        } catch (InstantiationException | IllegalAccessException e) {
            LOGGER.warn("validUnknownError{}", e.getMessage());
            // A validator class that cannot be instantiated counts as passing, with only a warning
            // logged. Exceptions thrown by isValid itself are not caught and reach the caller.
            return true;
        }
    }

    /**
     * 创建 传入对象的字段信息
     *
     * @param bean 传入对象
     * @return 字段信息
     */
    private Map<Field, List<Annotation>> createCache(Object bean) {
        Class<?> clazz = bean.getClass();
        List<Field> fields = getAllFields(clazz);
        Map<Field, List<Annotation>> beanFieldMap = new HashMap<>(fields.size());
        for (Field field : fields) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            beanFieldMap.put(field, Arrays.asList(annotations));
        }
        return beanFieldMap;
    }


    /**
     * 获取所有字段，含超类
     */
    private static List<Field> getAllFields(Class<?> clazz) {
        Field[] fields = clazz.getDeclaredFields();
        List<Field> fieldList = new ArrayList<>(fields.length);
        fieldList.addAll(Arrays.asList(fields));
        // Walks up the hierarchy to Object so inherited fields, including private and static ones,
        // are added after the subclass's own fields.
        while (!clazz.equals(Object.class)) {
            clazz = clazz.getSuperclass();
            fields = clazz.getDeclaredFields();
            fieldList.addAll(Arrays.asList(fields));
        }
        fieldList = filterFields(fieldList);
        return fieldList;
    }

    /**
     * 多级继承时，字段会存在 继承类与被继承类【名称类型一致】，需要剔除一个
     *
     * @param fields 原始字段列表
     * @return 过滤后数据
     */
    private static List<Field> filterFields(List<Field> fields) {
        Map<String, Set<Class<?>>> map = new HashMap<String, Set<Class<?>>>(fields.size());
        List<Field> result = new ArrayList<>(fields.size());
        for (Field field : fields) {
            // Drops a field whose name and type were already seen, keeping the first one, which is
            // the subclass field. A field with the same name but a different type is kept. For
            // example, child String id and parent String id give one entry, while a parent Long id
            // would add a second.
            Set<Class<?>> set = map.getOrDefault(field.getName(), new HashSet<>());
            map.put(field.getName(), set);
            if (set.contains(field.getType())) {
                continue;
            }
            set.add(field.getType());
            result.add(field);
        }
        return result;
    }
}
