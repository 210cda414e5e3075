package kd.wtc.wtbs.common.testbeans;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.constraints.NotBlank;

/** Test validator (C6): the project ships no ConstraintValidator, so the test registers this one. */
public class NotBlankTestValidator implements ConstraintValidator<NotBlank, String> {
    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        return value != null && !value.trim().isEmpty();
    }
}
