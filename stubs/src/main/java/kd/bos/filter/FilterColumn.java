// Stand-in for the host platform (not part of the product): a column of a list's filter panel.
package kd.bos.filter;

public class FilterColumn {
    private String fieldName;
    private String defaultValue;

    public FilterColumn(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
