// Stand-in for the host platform (not part of the product): base of an HR base-data edit plug-in; it listens to
// the form's main toolbar "tbmain".
package kd.hr.hbp.formplugin.web;

import java.util.EventObject;

public abstract class HRDataBaseEdit extends HRDynamicFormBasePlugin {

    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        addItemClickListeners("tbmain");
    }
}
