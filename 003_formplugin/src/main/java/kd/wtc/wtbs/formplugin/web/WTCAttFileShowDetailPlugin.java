/*
 * Replaces the platform's own detail view for basedata fields that point to the wtp_attfilebase
 * entity with the form opened by AttFileBusiness. During listener registration it scans the main
 * entity's properties, and the row properties of each entry, for such fields. For every one that
 * has a control on this form, it attaches a before-view-detail handler that cancels the default
 * view and passes the clicked record's primary key on.
 */
package kd.wtc.wtbs.formplugin.web;

import java.util.EventObject;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.form.field.BasedataEdit;
import kd.bos.form.field.events.BeforeF7ViewDetailEvent;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.wtc.wtbs.business.web.file.AttFileBusiness;

public class WTCAttFileShowDetailPlugin extends HRDataBaseEdit {

    @Override
    public void registerListener(EventObject evt) {
        super.registerListener(evt);
        DataEntityPropertyCollection properties = this.getModel().getDataEntity().getDataEntityType().getProperties();
        // Only one level of nesting is scanned: top-level fields and the fields of entries on the
        // main entity; an entry inside an entry is not searched.
        for (IDataEntityProperty property : properties) {
            if (property instanceof BasedataProp) {
                registerOption(property);
            } else if (property instanceof EntryProp) {
                EntryProp entryProp = (EntryProp) property;
                DataEntityPropertyCollection dataEntityProperties =
                        entryProp.getDynamicCollectionItemPropertyType().getProperties();
                for (IDataEntityProperty dataEntityProperty : dataEntityProperties) {
                    if (dataEntityProperty instanceof BasedataProp) {
                        registerOption(dataEntityProperty);
                    }
                }
            }
        }
    }

    /**
     * Callers pass only BasedataProp instances, which makes the cast safe; fields whose base
     * entity is anything other than wtp_attfilebase are ignored.
     */
    private void registerOption(IDataEntityProperty property) {
        BasedataProp basedataProp = (BasedataProp) property;
        String baseEntityId = basedataProp.getBaseEntityId();
        String fieldName = basedataProp.getName();
        if ("wtp_attfilebase".equals(baseEntityId)) {
            BasedataEdit attFile = this.getControl(fieldName);
            // A field that exists in the metadata but has no control on this form returns null and
            // gets no listener.
            if (attFile != null) {
                attFile.addBeforeF7ViewDetailListener(this::showDetailAttFile);
            }
        }
    }

    private void showDetailAttFile(BeforeF7ViewDetailEvent beforeF7ViewDetailEvent) {
        // Cancelling first stops the standard detail view, so only the replacement form opens.
        beforeF7ViewDetailEvent.setCancel(true);
        AttFileBusiness.showAttFileDetailForm(this.getView(), this, null, beforeF7ViewDetailEvent.getPkId());
    }
}
