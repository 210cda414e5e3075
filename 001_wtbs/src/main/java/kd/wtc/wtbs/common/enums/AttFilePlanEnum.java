/*
 * Lists the attendance file plan kinds, each with a short sign, its plan entity number, an id path
 * prefixed by that sign, an entry name and a preset default plan id. Two static lookups scan the
 * constants in declaration order, one by constant name and one by sign; each returns null when
 * nothing matches.
 */
package kd.wtc.wtbs.common.enums;

import java.util.Objects;

import kd.wtc.wtbs.common.predata.wtp.PreDataAttFilePlan;

public enum AttFilePlanEnum {

    VP("vp", "wtp_vacationplan", "vp.id","vpentry", PreDataAttFilePlan.PD_VP_1010_S),
    TP("tp", "wtp_taplan", "tp.id", "tpentry", PreDataAttFilePlan.PD_TP_1010_S),
    OTP("otp", "wtp_otplan", "otp.id", "otpentry", PreDataAttFilePlan.PD_OTP_1010_S),
    EXS("ex", "wtp_exscheme", "ex.id", "exsentry", PreDataAttFilePlan.PD_EX_1010_S),
    IDP("idp", "wtp_incdecplan", "idp.id", "idpentry", PreDataAttFilePlan.PD_IDP_1010_S),
    AD("ad", "wtp_suppleplan", "ad.id", "adentry", PreDataAttFilePlan.PD_AD_1010_S),
    /**
     * ATT and QT pass an empty entry name, so getEntityEntry returns "" for them.
     */
    ATT("att", "wtp_attendplan", "att.id", "", PreDataAttFilePlan.PD_ATT_1010_S),
    QT("qt", "wtp_qtscheme", "qt.id", "", PreDataAttFilePlan.PD_QT_1010_S);

    private final String sign;
    private final String entityNumber;
    private final String entityId;
    private final String entityEntry;
    private final Long defaultPlanId;

    AttFilePlanEnum(String sign, String entityNumber, String entityId, String entityEntry, Long defaultPlanId) {
        this.sign = sign;
        this.entityNumber = entityNumber;
        this.entityId = entityId;
        this.entityEntry = entityEntry;
        this.defaultPlanId = defaultPlanId;
    }

    public String getSign() {
        return sign;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityEntry() {
        return entityEntry;
    }

    public Long getDefaultPlanId() {
        return defaultPlanId;
    }

    /**
     * Compares against the constant name ignoring case, not against the sign: getVal("exs")
     * returns "wtp_exscheme", but getVal("ex") returns null because EXS has sign "ex" and name
     * "EXS".
     */
    public static String getVal(String key) {
        AttFilePlanEnum[] productEnums = AttFilePlanEnum.values();
        for (AttFilePlanEnum productEnum : productEnums) {
            if (productEnum.name().equalsIgnoreCase(key)) {
                return productEnum.getEntityNumber();
            }
        }
        return null;
    }

    /**
     * Matches the sign exactly and case-sensitively through Objects.equals, so a null sign matches
     * no constant and yields null; getBySign("ex") returns EXS.
     */
    public static AttFilePlanEnum getBySign(String sign) {
        AttFilePlanEnum[] productEnums = AttFilePlanEnum.values();
        for (AttFilePlanEnum productEnum : productEnums) {
            if (Objects.equals(productEnum.getSign(), sign)) {
                return productEnum;
            }
        }
        return null;
    }
}
