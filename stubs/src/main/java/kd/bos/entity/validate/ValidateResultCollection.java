// Stand-in for the host platform (not part of the product): the validators' results of one operation.
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.List;

public class ValidateResultCollection {
    private final List<ValidateResult> validateErrors = new ArrayList<>();

    public void addValidateError(String validatorKey, ValidateResult result) {
        validateErrors.add(result);
    }

    /** Every message of every validator, in the order given. */
    public List<ValidationErrorInfo> getAllErrorInfo() {
        List<ValidationErrorInfo> all = new ArrayList<>();
        for (ValidateResult result : validateErrors) {
            all.addAll(result.getAllErrorInfo());
        }
        return all;
    }
}
