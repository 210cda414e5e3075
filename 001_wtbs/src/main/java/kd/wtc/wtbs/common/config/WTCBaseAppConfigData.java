/*
 * Extends the per-app config with two fields only the base application uses: a custom bean factory
 * class name and the list of service apps it pulls in. Its merge first applies the parent overlay,
 * then these two fields with replace rather than combine rules.
 */
package kd.wtc.wtbs.common.config;

import java.util.ArrayList;
import java.util.List;

import kd.wtc.wtbs.common.util.WTCCollections;

import org.apache.commons.lang3.StringUtils;

class WTCBaseAppConfigData extends WTCAppConfigData {

    private static final long serialVersionUID = 4082800011361556477L;

    /**
     * 自定义bean工厂类名
     */
    private String beanFactoryName;

    /**
     * 所引用的应用名称
     */
    private List<String> appNames;

    /**
     * Overloads the parent merge rather than overriding it. The abstract config calls it with a
     * base-typed argument, so this version runs.
     */
    public void merge(WTCBaseAppConfigData appConfigData) {
        if (appConfigData == null) {
            return;
        }
        super.merge(appConfigData);
        // A blank name in the overlay keeps the default one, so a profile file cannot clear the
        // factory name.
        if (StringUtils.isNotBlank(appConfigData.beanFactoryName)) {
            this.beanFactoryName = appConfigData.beanFactoryName;
        }
        if (WTCCollections.isNotEmpty(appConfigData.appNames)) {
            // The app list is replaced as a whole, not joined. For example, defaults [a, b] with
            // overlay [c] give [c].
            this.appNames = new ArrayList<>(appConfigData.appNames);
        }
    }

    public String getBeanFactoryName() {
        return beanFactoryName;
    }

    public void setBeanFactoryName(String beanFactoryName) {
        this.beanFactoryName = beanFactoryName;
    }

    public List<String> getAppNames() {
        return appNames;
    }

    public void setAppNames(List<String> appNames) {
        this.appNames = appNames;
    }

    @Override
    public String toString() {
        return "WTCBaseAppConfigData{" +
            "beanFactoryName='" + beanFactoryName + '\'' +
            ", appNames=" + appNames +
            '}';
    }
}
