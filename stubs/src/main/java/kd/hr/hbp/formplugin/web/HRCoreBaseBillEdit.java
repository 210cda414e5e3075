// Stand-in for the host platform (not part of the product): base of an HR bill edit plug-in.
package kd.hr.hbp.formplugin.web;

public abstract class HRCoreBaseBillEdit extends HRDataBaseEdit {
}
