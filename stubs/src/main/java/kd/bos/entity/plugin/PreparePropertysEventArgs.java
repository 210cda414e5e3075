// Stand-in for the host platform (not part of the product): the fields an op plug-in asks to be loaded.
// The stand-in's operations get whole rows, so the list is only collected.
package kd.bos.entity.plugin;

import java.util.ArrayList;
import java.util.List;

public class PreparePropertysEventArgs {
    private final List<String> fieldKeys = new ArrayList<>();

    public List<String> getFieldKeys() {
        return fieldKeys;
    }
}
