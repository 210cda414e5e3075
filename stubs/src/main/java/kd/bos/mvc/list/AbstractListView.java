// Stand-in for the host platform (not part of the product): an open list over the store rows of its bill
// entity, narrowed by the show parameter's and the plug-ins' filters; keeps the selection and opens a bill on a
// hyperlink click.
package kd.bos.mvc.list;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.function.Consumer;

import kd.bos.bill.BillShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.filter.FilterColumn;
import kd.bos.form.events.BillListHyperLinkClickEvent;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.IListView;
import kd.bos.list.ListShowParameter;
import kd.bos.list.events.BeforeShowBillFormEvent;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.mvc.form.FormView;
import kd.bos.orm.query.QFilter;
import kd.bos.stub.Store;

public abstract class AbstractListView extends FormView implements IListView {
    protected final ListSelectedRowCollection rows = new ListSelectedRowCollection();
    protected final ListSelectedRowCollection selected = new ListSelectedRowCollection();
    protected final List<FilterColumn> filterColumns = new ArrayList<>();
    protected List<QFilter> filters = new ArrayList<>();
    protected String orderBy;

    @Override
    public String getBillFormId() {
        String id = parameter instanceof ListShowParameter ? ((ListShowParameter) parameter).getBillFormId() : null;
        return id != null ? id : config.getEntityId();
    }

    @Override
    protected kd.bos.form.control.Control newControl(String key) {
        if ("billlistap".equals(key) && !config.getControlTypes().containsKey(key)) {
            return new kd.bos.list.BillList();
        }
        if ("gridview".equals(key) && !config.getControlTypes().containsKey(key)) {
            // the grid's columns are those of the list metadata
            kd.bos.list.ListGridView grid = new kd.bos.list.ListGridView();
            for (kd.bos.metadata.form.ControlAp<?> ap : config.getListItems()) {
                if (ap instanceof kd.bos.metadata.list.ListColumnAp) {
                    grid.getItems().add(new kd.bos.list.ListColumn(((kd.bos.metadata.list.ListColumnAp) ap).getListFieldId()));
                }
            }
            return grid;
        }
        return super.newControl(key);
    }

    @Override
    public String getEntityId() {
        return getBillFormId();
    }

    @Override
    protected void loadData() {
        if (filterColumns.isEmpty()) {
            for (String f : config.getFilterColumns()) {
                filterColumns.add(new kd.bos.filter.CommonFilterColumn(f));
            }
        }
        FilterContainerInitArgs init = new FilterContainerInitArgs(this, filterColumns);
        SetFilterEvent e = new SetFilterEvent(this);
        fireList(p -> p.filterContainerInit(init));
        fireList(p -> p.setFilter(e));
        filters = new ArrayList<>();
        if (parameter instanceof ListShowParameter && ((ListShowParameter) parameter).getListFilterParameter() != null) {
            filters.addAll(((ListShowParameter) parameter).getListFilterParameter().getQFilters());
        }
        filters.addAll(e.getCustomQFilters());
        orderBy = e.getOrderBy();
        refresh();
    }

    /** Reads the list's rows from the store again. */
    @Override
    public void refresh() {
        rows.clear();
        List<QFilter> fs = new ArrayList<>();
        for (QFilter f : filters) {
            if (f != null) {
                fs.add(f);
            }
        }
        List<DynamicObject> found = Store.load(getBillFormId(), fs.toArray(new QFilter[0]), orderBy);
        for (DynamicObject row : found) {
            rows.add(new ListSelectedRow(row.getPkValue()));
        }
        selected.retainAll(rows);
    }

    /** The user selects rows by their index in the list. */
    public void selectRows(int... indexes) {
        selected.clear();
        for (int i : indexes) {
            selected.add(rows.get(i));
        }
    }

    @Override
    public ListSelectedRowCollection getSelectedRows() {
        return selected;
    }

    public ListSelectedRowCollection getCurrentListAllRowCollection() {
        return rows;
    }

    @Override
    protected ListSelectedRowCollection getSelectedRowsForOperation() {
        return new ListSelectedRowCollection(selected);
    }

    /** The user clicks a hyperlink cell; unless a plug-in cancels, the bill of that row opens. */
    public void hyperLinkClick(String fieldName, int rowIndex) {
        ListSelectedRow row = rows.get(rowIndex);
        selectRows(rowIndex);
        HyperLinkClickArgs args = new HyperLinkClickArgs(new BillListHyperLinkClickEvent(this, fieldName, row));
        fireList(p -> p.billListHyperLinkClick(args));
        if (args.isCancel()) {
            return;
        }
        showBill(row.getPrimaryKeyValue(), OperationStatus.EDIT);
    }

    /** Opens the list's bill (a new one when pk is null) after beforeShowBill. */
    public void showBill(Object pk, OperationStatus status) {
        BillShowParameter bill = new BillShowParameter();
        bill.setFormId(getBillFormId());
        bill.setPkId(pk);
        bill.setStatus(status);
        bill.setBillStatus(kd.bos.bill.BillOperationStatus.valueOf(status.name()));
        bill.setAppId(parameter.getAppId());
        BeforeShowBillFormEvent e = new BeforeShowBillFormEvent(this, bill);
        fireList(p -> p.beforeShowBill(e));
        if (!e.isCancel()) {
            showForm(bill);
        }
    }

    private void fireList(Consumer<AbstractListPlugin> event) {
        fire(p -> {
            if (p instanceof AbstractListPlugin) {
                event.accept((AbstractListPlugin) p);
            }
        });
    }

    @Override
    protected void bindData() {
        fire(p -> p.beforeBindData(new EventObject(this)));
        fire(p -> p.afterBindData(new EventObject(this)));
    }
}
