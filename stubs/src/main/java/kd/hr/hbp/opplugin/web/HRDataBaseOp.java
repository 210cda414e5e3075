// Stand-in for the host platform (not part of the product): the HR base of op plug-ins; adds nothing here.
package kd.hr.hbp.opplugin.web;

import kd.bos.entity.plugin.AbstractOperationServicePlugIn;

public class HRDataBaseOp extends AbstractOperationServicePlugIn {
}
