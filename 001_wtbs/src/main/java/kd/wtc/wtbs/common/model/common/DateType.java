/*
 * Serializable holder of one date type's Long ID.
 */
package kd.wtc.wtbs.common.model.common;

import java.io.Serializable;

/**
 * 日期类型
 */
public class DateType implements Serializable {

    private static final long serialVersionUID = -6617412087402365018L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints only the ID, for example DateType{id=null} before setId is called.
        return "DateType{id=" + id + '}';
    }
}
