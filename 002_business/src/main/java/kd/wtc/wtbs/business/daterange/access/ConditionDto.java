package kd.wtc.wtbs.business.daterange.access;

import java.io.Serializable;

/**
 * 条件控件中的一个条件，如 {"name":"T01","param":"daterange.wtbd_daterangestd.dateattribute","paramType":"string",
 * "operators":"==","value":"DS-0001"}；其余属性随条件JSON一起读写
 */
public class ConditionDto implements Serializable {

    private static final long serialVersionUID = 2419027314473652316L;

    private Integer index;
    private String name;
    private String displayParam;
    private String param;
    private String paramType;
    private Boolean target;
    private String operators;
    private String valueType;
    private String displayValue;
    private String value;
    private String objectId;
    private String objectNumber;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayParam() {
        return displayParam;
    }

    public void setDisplayParam(String displayParam) {
        this.displayParam = displayParam;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public Boolean getTarget() {
        return target;
    }

    public void setTarget(Boolean target) {
        this.target = target;
    }

    public String getOperators() {
        return operators;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }
}
