/*
 * Serializable holder of one base-data record's Long ID, null until set; equals is not overridden,
 * so instances compare by identity.
 */
package kd.wtc.wtbs.common.model.evaluation;

import java.io.Serializable;

/**
 * 基础资料引用
 */
public class BaseDataVo implements Serializable {

    private static final long serialVersionUID = -4407163209917321645L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
