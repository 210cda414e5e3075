// Stand-in for the host platform (not part of the product): reads a form's metadata from what the caller registered with the form stand-in (id = form number).
package kd.bos.metadata.dao;

import kd.bos.metadata.form.FormMetadata;
import kd.bos.mvc.FormService;

public class MetadataDao {
    public static String getIdByNumber(String number, MetaCategory category) {
        return number;
    }

    public static Object readRuntimeMeta(String id, MetaCategory category) {
        return id == null ? null : new FormMetadata(FormService.getConfig(id));
    }
}
