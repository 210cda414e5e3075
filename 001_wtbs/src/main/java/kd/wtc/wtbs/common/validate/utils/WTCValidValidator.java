/*
 * Wraps a WTCValidator so that a failed check becomes an exception instead of a returned result.
 * Each override delegates to the inner validator. When the result is not successful, it joins
 * every item message into one string and throws KdVerifyException with the code for that kind of
 * check. A successful result is passed back unchanged, including the one returned when the
 * sys.check property is not "true".
 */
package kd.wtc.wtbs.common.validate.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import kd.wtc.wtbs.common.validate.context.WTCValidatorContext;
import kd.wtc.wtbs.common.validate.entity.Rule;
import kd.wtc.wtbs.common.validate.entity.ValidResult;
import kd.wtc.wtbs.common.validate.entity.ValidResultItem;
import kd.wtc.wtbs.common.validate.exceptions.KdVerifyException;

/**
 * <p> Description      : 合规性校验器工具
 */
public class WTCValidValidator extends WTCValidator {

    /**
     * This inner validator does the real checking, and the overrides call it rather than the
     * superclass. Its context, either the default or the one passed in, therefore decides which
     * validators run.
     */
    private WTCValidator validator;

    public WTCValidValidator() {
        this.validator = new WTCValidator();
    }

    public WTCValidValidator(WTCValidatorContext validatorContext) {
        this.validator = new WTCValidator(validatorContext);
    }

    /**
     * 入口方法
     *
     * @param valueMap 待校验的数据
     * @param rules    校验规则，该参数应该与valueMap的propertyName一一对应
     * @return 校验结果，参考 {@link ValidResult}
     */
    @Override
    public ValidResult verifyMapWithRule(Map<String, Object> valueMap, Rule... rules) {
        ValidResult validResult = validator.verifyMapWithRule(valueMap, rules);
        if (!validResult.isSuccess()) {
            // A null item list counts as empty, and messages are joined with no separator, so two
            // items reading "a" and "b" give "ab".
            String resultMessage = Optional.ofNullable(validResult.getItems()).orElseGet(ArrayList::new).stream().map(ValidResultItem::getMessage)
                    .collect(Collectors.joining());
            throw new KdVerifyException(KdVerifyException.WTCVALID_001, resultMessage);
        }
        return validResult;
    }

    /**
     * 入口方法
     *
     * @param entity 待校验的实体
     * @return 校验结果，参考 {@link ValidResult}
     * @throws NullPointerException 当传入的entity为null时，抛出异常
     */
    @Override
    public ValidResult verify(Object entity) {
        ValidResult validResult = validator.verify(entity);
        if (!validResult.isSuccess()) {
            String resultMessage = Optional.ofNullable(validResult.getItems()).orElseGet(ArrayList::new).stream().map(ValidResultItem::getMessage)
                    .collect(Collectors.joining());
            // Each entry point has its own code so callers can tell which check failed; this one
            // is the annotated-bean check.
            throw new KdVerifyException(KdVerifyException.WTCVALID_002, resultMessage);
        }
        return validResult;
    }

    /**
     * 入口方法
     *
     * @param bean  待校验的实体
     * @param rules 校验规则
     * @return 校验结果，参考 {@link ValidResult}
     * @throws NullPointerException 当传入的bean为null时，抛出异常
     */
    @Override
    public ValidResult verifyBeanWithRule(Object bean, Rule... rules) {
        ValidResult validResult = validator.verifyBeanWithRule(bean, rules);
        if (!validResult.isSuccess()) {
            String resultMessage = Optional.ofNullable(validResult.getItems()).orElseGet(ArrayList::new).stream().map(ValidResultItem::getMessage)
                    .collect(Collectors.joining());
            throw new KdVerifyException(KdVerifyException.WTCVALID_003, resultMessage);
        }
        return validResult;
    }
}
