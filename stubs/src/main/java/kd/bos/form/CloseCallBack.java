// Stand-in for the host platform (not part of the product): names the plug-in (instance or class name) and action id told when a child form closes.
package kd.bos.form;

public class CloseCallBack {
    private Object plugin;
    private String className;
    private String actionId;

    public CloseCallBack(Object plugin, String actionId) {
        if (plugin instanceof String) {
            this.className = (String) plugin;
        } else {
            this.plugin = plugin;
            this.className = plugin == null ? null : plugin.getClass().getName();
        }
        this.actionId = actionId;
    }

    public CloseCallBack(String className, String actionId) {
        this.className = className;
        this.actionId = actionId;
    }

    public Object getPlugin() {
        return plugin;
    }

    public String getClassName() {
        return className;
    }

    public String getActionId() {
        return actionId;
    }
}
