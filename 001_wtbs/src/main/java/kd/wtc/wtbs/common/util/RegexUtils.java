/*
 * Validates strings against fixed regular expressions using Pattern.matches, which must match the
 * whole string. Failures come back either as a CheckModel carrying localized tip text or as an
 * error or tip notification shown on a form view.
 */
package kd.wtc.wtbs.common.util;

import java.util.regex.Pattern;

import kd.bos.form.IFormView;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.wtc.wtbs.common.enums.WTCCheckLocalStringEnum;
import kd.wtc.wtbs.common.model.CheckModel;

public class RegexUtils {

    public static final String SHOW_ERR = "SHOW_ERR";
    public static final String SHOW_TIP = "SHOW_TIP";

    public static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";

    /**
     * One or more ASCII letters, digits or underscores, so an empty string fails.
     */
    public static final String REGEX_NUMBER = "[a-z0-9A-Z_]+";

    /**
     * Like REGEX_NUMBER, but without the underscore.
     */
    public static final String ATT_REGEX_CARD = "[a-z0-9A-Z]+";

    /**
     * Word characters, dots and dollar signs, e.g. "a.b.C$D" passes.
     */
    public static final String REGEX_CLASSPATH = "[\\w\\.\\$]+";

    /**
     * 校验字符串是否符合正则
     *
     * @return 正则为空或校验不通过返回false，通过则返回true
     */
    @Deprecated
    public static boolean isMatch(String regex, String matchString) {
        // An empty regex is reported as a failure instead of being compiled.
        if (HRStringUtils.isEmpty(regex)) {
            return false;
        }
        return Pattern.matches(regex,matchString);
    }

    /**
     * 检查编码格式
     */
    @Deprecated
    public static CheckModel checkNumber(String matchString) {
        // A null matchString throws NullPointerException from Pattern.matches.
        if (Pattern.matches(REGEX_NUMBER, matchString)) {
            return CheckModel.empty();
        }
        return new CheckModel(WTCCheckLocalStringEnum.NUMBER_TIPS.getTips());
    }

    @Deprecated
    public static void checkNumber(String matchString, IFormView view, String showType) {
        if (!Pattern.matches(REGEX_NUMBER, matchString)) {
            // Any showType other than SHOW_ERR, null included, gives a tip notification; a match
            // shows nothing.
            if (SHOW_ERR.equals(showType)) {
                view.showErrorNotification(WTCCheckLocalStringEnum.NUMBER_TIPS.getTips());
            } else {
                view.showTipNotification(WTCCheckLocalStringEnum.NUMBER_TIPS.getTips());
            }
        }
    }

    @Deprecated
    public static void checkNumber(String propertyName, String matchString, IFormView view, String showType) {
        // Only the "number" property is checked; other properties are ignored.
        if ("number".equals(propertyName)) {
            checkNumber(matchString, view, showType);
        }
    }

    /**
     * 考勤卡号正则校验
     */
    public static CheckModel checkAttCard(String matchString) {
        // Returns CheckModel.empty() on a match, otherwise a model holding the card-number tip
        // text.
        if (Pattern.matches(ATT_REGEX_CARD, matchString)) {
            return CheckModel.empty();
        }
        return new CheckModel(WTCCheckLocalStringEnum.ATT_CARD_TIPS.getTips());
    }

    public static boolean checkClassPath(String matchString) {
        return Pattern.matches(REGEX_CLASSPATH, matchString);
    }
}
