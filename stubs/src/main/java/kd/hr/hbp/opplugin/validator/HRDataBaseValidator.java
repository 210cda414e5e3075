// Stand-in for the host platform (not part of the product): the HR base of validators; its own
// validate() checks nothing here.
package kd.hr.hbp.opplugin.validator;

import kd.bos.entity.validate.AbstractValidator;

public class HRDataBaseValidator extends AbstractValidator {
    @Override
    public void validate() {
    }
}
