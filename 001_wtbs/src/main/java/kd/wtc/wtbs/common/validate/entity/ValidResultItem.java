/*
 * Holds a single failure as three strings: the property that failed, its message and the validator
 * that reported it. They are set by the constructor or the setters.
 */
package kd.wtc.wtbs.common.validate.entity;

/**
 * 统一校验结果项，避免校验工具结果众多，根据使用定义POJO类
 */
public class ValidResultItem {

    private String propertyName;
    private String message;
    // 校验器
    private String validator;

    /**
     * The argument order is property name, then message, then validator, which differs from the
     * order of the assignments below.
     */
    public ValidResultItem(String propertyName, String message,String validator) {
        this.message = message;
        this.propertyName = propertyName;
        this.validator=validator;
    }

    public ValidResultItem() {
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    public String getMessage() {
        return this.message;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Only propertyName and message are printed; validator is left out, so output from
        // toString does not show which validator failed.
        return "ValidResultItem(propertyName=" + this.getPropertyName() + ", message=" + this.getMessage() + ")";
    }

	public String getValidator() {
		return validator;
	}

	public void setValidator(String validator) {
		this.validator = validator;
	}
}
