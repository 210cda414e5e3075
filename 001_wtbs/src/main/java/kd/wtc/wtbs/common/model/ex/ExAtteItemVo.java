/*
 * Plain serializable holder for one item's id and two name strings. Values come in through the
 * three-argument constructor or the setters, and no field is checked or derived.
 */
package kd.wtc.wtbs.common.model.ex;

import java.io.Serializable;

/**
 * <strong>功能说明:</strong>
 *      <p>封装项目的VO</p>
 *
 */
public class ExAtteItemVo implements Serializable {

	private static final long serialVersionUID = 6222689760256345028L;
	/**
	 * Boxed type, so the id is null after the no-argument constructor until setId is called.
	 */
	private Long id;
    /**
     * 异常考勤项目内码
     */
    private String propertyName;
    /**
     * 异常考勤项目名称
     */
    private String attributeName;

    public ExAtteItemVo() {
    }

    /**
     * Assigns all three fields as given, nulls included.
     */
    public ExAtteItemVo( Long id,String propertyName,String attributeName ) {
        this.id = id;
        this.propertyName = propertyName;
        this.attributeName = attributeName;
    }


    public Long getId() {
        return id;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setPropertyName(final String propertyName) {
        this.propertyName = propertyName;
    }

    public void setAttributeName(final String attributeName) {
        this.attributeName = attributeName;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "ExAtteItemVo(id=" + this.getId() + ", propertyName=" + this.getPropertyName() + ", attributeName=" + this.getAttributeName() + ", exItmeFlag=)";
    }
}
