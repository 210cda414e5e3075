// Stand-in for the host platform (not part of the product): a form's metadata: its control metadata items as registered with the form stand-in.
package kd.bos.metadata.form;

import java.util.ArrayList;
import java.util.List;

import kd.bos.mvc.FormConfig;
import kd.bos.mvc.FormService;

public class FormMetadata {
    private final FormConfig config;
    private final List<ControlAp<?>> items;

    public FormMetadata(FormConfig config) {
        this(config, config.getItems());
    }

    private FormMetadata(FormConfig config, List<ControlAp<?>> items) {
        this.config = config;
        this.items = items;
    }

    public List<ControlAp<?>> getItems() {
        return new ArrayList<>(items);
    }

    public ControlAp<?> getRootAp() {
        return new BillFormAp(config.getFormId(), new FormMetadata(config, FormService.getConfig(config.getFormId()).getListItems()));
    }
}
