// Stand-in for the host platform (not part of the product): a list's filter panel is set up; plug-ins may set column defaults.
package kd.bos.form.events;

import java.util.EventObject;
import java.util.List;

import kd.bos.filter.FilterColumn;

public class FilterContainerInitArgs extends EventObject {
    private static final long serialVersionUID = 1L;
    private final List<FilterColumn> columns;

    public FilterContainerInitArgs(Object source, List<FilterColumn> columns) {
        super(source);
        this.columns = columns;
    }

    public FilterColumn getFilterColumn(String fieldName) {
        for (FilterColumn c : columns) {
            if (fieldName.equals(c.getFieldName())) {
                return c;
            }
        }
        return null;
    }
}
