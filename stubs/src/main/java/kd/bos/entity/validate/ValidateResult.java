// Stand-in for the host platform (not part of the product): the messages one validator gave.
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.List;

public class ValidateResult {
    private final List<ValidationErrorInfo> errorInfos = new ArrayList<>();

    public void addErrorInfo(ValidationErrorInfo info) {
        errorInfos.add(info);
    }

    public List<ValidationErrorInfo> getAllErrorInfo() {
        return errorInfos;
    }
}
