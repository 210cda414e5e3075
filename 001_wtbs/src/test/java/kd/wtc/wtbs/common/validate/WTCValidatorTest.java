/*
 * Tests WTC validation. WTCValidatorHelper checks bean constraints and throws KdVerifyException on
 * failure. Rules built with Rule.builder are run on maps and beans: WTCValidator returns a
 * ValidResult whose items hold the message and validator, while WTCValidValidator throws for
 * beans. setUp registers the NotBlank validator and turns the sys.check property on, and tearDown
 * clears the property.
 */
package kd.wtc.wtbs.common.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotBlank;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import kd.wtc.wtbs.common.helper.WTCValidatorHelper;
import kd.wtc.wtbs.common.lang.WTCException;
import kd.wtc.wtbs.common.testbeans.NotBlankTestValidator;
import kd.wtc.wtbs.common.validate.context.impl.DefaultValidatorContext;
import kd.wtc.wtbs.common.validate.entity.Rule;
import kd.wtc.wtbs.common.validate.entity.ValidResult;
import kd.wtc.wtbs.common.validate.exceptions.KdVerifyException;
import kd.wtc.wtbs.common.validate.utils.WTCValidValidator;
import kd.wtc.wtbs.common.validate.utils.WTCValidator;

/** C6 validation through the context loaded from validator.properties. */
public class WTCValidatorTest {

    /**
     * This is the bean under test; its only field carries a NotBlank constraint, and the failing
     * cases look for that constraint's message.
     */
    public static class Person {
        @NotBlank(message = "name is blank")
        private String name;

        Person(String name) {
            this.name = name;
        }
    }

    @Before
    public void setUp() {
        // Maps NotBlank on String values to NotBlankTestValidator through a new context instance.
        // The later assertion on the validator name relies on the validators seeing this mapping.
        new DefaultValidatorContext().putVal(NotBlank.class, String.class, NotBlankTestValidator.class);
        // sys.check set to true turns checking on, and tearDown clears it so later tests start
        // without it.
        System.setProperty("sys.check", "true");
    }

    @After
    public void tearDown() {
        System.clearProperty("sys.check");
    }

    // C6
    @Test
    public void verifyEntityAndMapRules() {
        WTCValidatorHelper.verify(new Person("ann"));
        try {
            // A single space counts as blank, so verify throws, and the exception message carries
            // the field's message.
            WTCValidatorHelper.verify(new Person(" "));
            fail("blank name must fail");
        } catch (KdVerifyException e) {
            assertTrue(e.getMessage().contains("name is blank"));
        }

        Map<String, Object> values = new HashMap<>();
        values.put("code", "");
        Rule rule = Rule.builder("code").notBlank("code is blank").build();
        // WTCValidator reports failures as items instead of throwing. Item 0 holds the rule's
        // message and the simple class name of the validator that ran.
        ValidResult result = new WTCValidator().verifyMapWithRule(values, rule);
        assertFalse(result.isSuccess());
        assertEquals("code is blank", result.getItems().get(0).getMessage());
        assertEquals("NotBlankTestValidator", result.getItems().get(0).getValidator());
        values.put("code", "A1");
        assertTrue(new WTCValidValidator().verifyMapWithRule(values, rule).isSuccess());
    }

    @Test
    public void requiredTypeAndSwitchRules() {
        Map<String, Object> values = new HashMap<>();
        values.put("age", "ten");
        // The missing name gives requiredErr as item 0, and "ten" does not fit Integer, giving
        // typeErr as item 1. Items therefore follow the order of the rules.
        ValidResult result = new WTCValidator().verifyMapWithRule(values,
            Rule.builder("name").required().build(), Rule.builder("age").type(Integer.class).build());
        assertFalse(result.isSuccess());
        assertEquals("requiredErr", result.getItems().get(0).getMessage());
        assertEquals("typeErr", result.getItems().get(1).getMessage());
        assertFalse(new WTCValidator().verifyMapWithRule(values, Rule.builder("age").type(Integer.class).build()).isSuccess());

        try {
            // Rule checks on a bean read the field by name. An empty string fails notBlank, and
            // WTCValidValidator throws.
            new WTCValidValidator().verifyBeanWithRule(new Person(""), Rule.builder("name").notBlank("bean name").build());
            fail("blank bean field must fail");
        } catch (KdVerifyException e) {
            assertTrue(e.getMessage().contains("bean name"));
        }
        try {
            // A null entity is rejected with WTCException instead of a verify result.
            WTCValidatorHelper.verify(null);
            fail("null entity must fail");
        } catch (WTCException expected) {
            // expected
        }

        // With sys.check cleared, verify is expected to pass even though the name is null.
        System.clearProperty("sys.check");
        assertTrue(new WTCValidator().verify(new Person(null)).isSuccess());
    }
}
