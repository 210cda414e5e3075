// Stand-in for the host platform (not part of the product): base of an HR base-data edit plug-in.
package kd.hr.hbp.formplugin.web;

public abstract class HRDataBaseEdit extends HRDynamicFormBasePlugin {
}
