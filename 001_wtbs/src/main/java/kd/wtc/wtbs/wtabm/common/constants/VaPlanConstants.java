/*
 * Holds the vacation plan page key, its entry list key and the dotted path to a vacation type id
 * inside that list.
 */
package kd.wtc.wtbs.wtabm.common.constants;

/**
 * 假期方案常量
 *
 */
public interface VaPlanConstants {


    String PAGE_VAPLAN = "wtp_vacationplan";
    String VACATIONRULE = "vacationrule";
    String ENTRYENTITY = "entryentity";
    String VACATIONRULE_VATYPE_ID = "entryentity.vatype.id";
    String VARULE = "varule";
}
