/*
 * Holds keys and codes for editing vacation time records, including the lactat fields, the plan
 * version and the per-date time values. Two ordered lists split ten time-range field descriptors
 * from VaInfoTimeFieldEnum: five go to the main form and five to its entry rows. Several values
 * here are upper or mixed case, and since keys are matched exactly, each must be used as written.
 */
package kd.wtc.wtbs.wtabm.common.constants;

import java.util.Arrays;
import java.util.List;

import kd.wtc.wtbs.wtabm.common.entity.VaInfoTimeFieldEnum;

public interface WtabmVaInfoConstants {

    /**
     * This list holds descriptors TIME_FIELD_1 to TIME_FIELD_5, in that order. It is fixed-size,
     * so add or remove throws UnsupportedOperationException.
     */
    List<VaInfoTimeFieldEnum> FORM_VIEW_TIME_RANGE_FILED_LIST = Arrays.asList(
            VaInfoTimeFieldEnum.TIME_FIELD_1,
            VaInfoTimeFieldEnum.TIME_FIELD_2,
            VaInfoTimeFieldEnum.TIME_FIELD_3,
            VaInfoTimeFieldEnum.TIME_FIELD_4,
            VaInfoTimeFieldEnum.TIME_FIELD_5
    );

    /**
     * This list holds descriptors TIME_FIELD_6 to TIME_FIELD_10. None of them appears in the form
     * list above, so the two lists never share an entry.
     */
    List<VaInfoTimeFieldEnum> FORM_ENTRY_TIME_RANGE_FILED_LIST = Arrays.asList(
            VaInfoTimeFieldEnum.TIME_FIELD_6,
            VaInfoTimeFieldEnum.TIME_FIELD_7,
            VaInfoTimeFieldEnum.TIME_FIELD_8,
            VaInfoTimeFieldEnum.TIME_FIELD_9,
            VaInfoTimeFieldEnum.TIME_FIELD_10
    );

    String NEED_CHECK="needCheck";

    /**
     * String comparison is case-sensitive, so this upper-case value does not equal a lower-case
     * key spelled with the same letters.
     */
    String IS_SPECIAL_TYPE="IS_SPECIAL_TYPE";

    String ISUPDATE="isUpdate";

    String LACTAT_CREATE="lactatcreate";

    String LACTAT_DATE_RANGE="lactatdaterange";

    String ISCHANGE="ischange";

    String ROW_INDEX="rowindex";

    String ATT_PERSON_ID="attpersonid";

    String ATT_FILE_BOID="attfileboid";

    String VA_PLAN_VID="vaplanvid";

    String VA_PLANVID_ID="vaplanvid.id";

    String LACTATION_TIME_JSON="lactationtimejson";

    String VACATIONTYPE="vacationtype";

    String VACATIONTYPE_ID="vacationtype.id";

    String VACATIONTYPE_NAME="vacationtype.name";

    String ATTFILE_BOID="attfile.boid";

    String OFF_NON_PLAN="offnonplan";

    String SP_VACATION_TYPE="spvacationtype";

    String LACTATSTART="lactatstart";

    String LACTATEND="lactatend";

    String FETUSES="fetuses";

    String BORN_DATE="borndate";

    String LACTAT_END_DATE="lactatenddate";

    String LACTAT_TIME="lactattime";

    String VISIBLE_LIST="VISIBLE_LIST";

    String UNVISIBLE_LIST="UNVISIBLE_LIST";

    String NEW_TIME_FIELD="newtimefield";

    String DEL_TIME_FIELD="deltimefield";

    String WTCTIMERANGE="wtctimerange";

    String VAPERDATE = "vaperdate";
    String PERAPPLYTIME = "perapplytime";
    String PERUNIT = "perunit";

    String STARTDATE = "startdate";
    String ENDDATE = "enddate";
    String OWNDATE = "owndate";
    String STARTMETHOD = "startmethod";
    String ENDMETHOD = "endmethod";

    String VATIME = "vatime";
    String UNIT = "unit";//请假单位
    /**
     * These are the same codes as UNIT_DAY and UNIT_HOUR in VaBaseSetConstants, so a unit value
     * compares equal whichever interface supplies the constant.
     */
    String UNIT_DAY = "A";
    String UNIT_HOUR = "B";
    String APPLYTIME = "applytime";//请假时长

    String OP_ENSURE = "ensure";
    /**
     * Neither prefix begins with the other, so a key built from the start prefix never matches a
     * check for the end prefix.
     */
    String TIME_FIELD_PREFIX_START = "timerangefieldstart";
    String TIME_FIELD_PREFIX_END = "timerangefieldend";

    String BASEDATAFIELD = "basedatafield";
    String BASEDATAFIELD_ISREASONREQUIRE = "basedatafield.isreasonrequire";
    String BASEDATAFIELD_VID = "basedatafield.sourcevid";
    String REASONTEXT = "reasontext";
    String LACTATREASONTEXT = "lactatreasontext";

    String VALACTATTYPE = "valactattype";

    String VA_LACTATION_APPLY_TIMES = "vaLactationApplyTimes";//哺乳记录次数

    String VA_INFO_VO = "VA_INFO_VO";
    String VA_PLAN_ID = "VA_PLAN_ID";
    String TIMERANGE_VALUE = "TIMERANGE_VALUE";


    String ENTRYENDMETHOD = "entryendmethod";
    String ENTRYSTARTMETHOD = "entrystartmethod";
    String CHANGECHECK="changecheck";
    String ENTRYPARENTID = "entryparentid";
    String DATECHANGE = "datechange";

    String QUOTAINFO = "quotainfo";//额度详情


}
