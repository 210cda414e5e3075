package kd.wtc.wtbs.common.model.evaluation;

import java.io.Serializable;

/**
 * 基础资料引用：id、编码、名称
 */
public class BaseDataVo implements Serializable {

    private static final long serialVersionUID = -4407163209917321645L;

    private Long id;
    private String number;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
