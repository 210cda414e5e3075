/*
 * Serializable holder for one condition. It holds the name that the combining expression refers
 * to, the parameter the condition tests, that parameter's type, an operator and the value text.
 */
package kd.wtc.wtbs.business.daterange.access;

import java.io.Serializable;

/**
 * 条件控件中的一个条件，如 {"name":"T01","param":"daterange.wtbd_daterangestd.dateattribute","paramType":"string",
 * "operators":"==","value":"DS-0001"}
 */
public class ConditionDto implements Serializable {

    private static final long serialVersionUID = 2419027314473652316L;

    /**
     * Nothing here requires names to be unique within a condition set.
     */
    private String name;
    private String param;
    private String paramType;
    private String operators;
    /**
     * The value is raw text; for list operators it holds comma-separated entries, which the
     * readers split and trim themselves.
     */
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getOperators() {
        return operators;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
