// Stand-in for the host platform (not part of the product): the HR base of bill validators; its own
// validate() checks nothing here.
package kd.hr.hbp.opplugin.validator;

public class HRCoreBaseBillValidator extends HRDataBaseValidator {
}
