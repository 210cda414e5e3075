package kd.wtc.wtbs.common.constants;

/**
 * 描述：pcs实体。
 */
public interface EntityNumberWtamConst {

    /**
     * 出差类型 WTBD实体标识
     */
    String PAGE_TRAVELTYPE = "wtbd_traveltype";

    /**
     * 出差申请  WTAM实体标识
     */
    String PAGE_BUSITRIP_BILL = "wtam_busitripbill";

    /**
     * 出差申请变更 WTAM实体标识
     */
    String PAGE_BUSITBILL_CHANGE = "wtam_busibillchange";

    /**
     * 出差申请  WTAM实体标识
     */
    String PAGE_BUSITRIPSELF_BILL = "wtam_busitripselfbill";

    /**
     * 出差变更记录 WTAM实体标识
     */
    String PAGE_BUSISELF_BILLCHANGE = "wtam_busiselfbillchange";

    /**
     * 加减班规则 WTAM实体标识
     */
    String PAGE_WTAM_INCDECRULES = "wtam_incdecrules";

    /**
     * 移动端出差申请 WTAM实体标识
     */
    String PAGE_WTAM_MOBBUSITRIPBILL = "wtam_mobbusitripbill";

    /**
     * 出差申请 WTAM实体标识
     */
    String PAGE_WTAM_BUSITRIPAUDITEDBILL = "wtam_busitripauditedbill";

    /**
     * 异动记录 WTAM实体标识
     */
    String PAGE_WTAM_CHANGERECORD = "wtam_changerecord";

    /**
     * 移动端出差申请 WTAM实体标识
     */
    String PAGE_WTAM_MOBBUSITRIPTYPEBILL = "wtam_mobbusitriptypebill";

    /**
     * 出差单列表 WTAM实体标识
     */
    String PAGE_WTAM_BUSITRIPLIST = "wtam_busitriplist";

    /**
     * 移动端审批出差 WTAM实体标识
     */
    String PAGE_WTAM_MOBBUSITRIPTEAM = "wtam_mobbusitripteam";

    /**
     * 出差单PC端详情 WTAM实体标识
     */
    String PAGE_WTAM_BUSITRIPINFO = "wtam_busitripinfo";

    /**
     * 移动端出差申请查看 WTAM实体标识
     */
    String PAGE_WTAM_MOBBUSITRIPVIEW = "wtam_mobbusitripview";

    /**
     * 出差变更明细 WTAM实体标识
     */
    String PAGE_BUSICHANGEDETAIL = "wtam_busichangedetail";

    /**
     * 出差变更明细 WTAM实体标识
     */
    String WTAM_BUSIBILLCHANGDETA = "wtam_busibillchangdeta";
    /**
     * 新建移动端出差申请 WTAM实体标识
     */
    String PAGE_BUSITRIPBILLMOB = "wtam_busitripbillmob";

    /**
     * 出差申请详情 WTAM实体标识
     */
    String PAGE_BUSITRIPDETAIL = "wtam_busitripdetail";

    /**
     * 自助出差申请单详情 WTAM实体标识
     */
    String PAGE_BUSITRIPSELFDETAIL = "wtam_busitripselfdetail";
    /**
     * 自助出差申请单详情 WTAM实体标识
     */
    String PAGE_BUSITRIPSELFBILLMOB = "wtam_busitripselfbillmob";

    /**
     * 自助出差变更明细 WTAM实体标识
     */
    String PAGE_BUCHANGESELFTDETAIL = "wtam_buchangeselfdetail";

    /**
     * 自助出差变更明细 WTAM实体标识
     */
    String PAGE_BUCHANGESELFTMOB = "wtam_buchangeselfmob";

    /**
     * 自助出差变更详情 WTAM实体标识
     */
    String WTAM_BUSITRIPHISTORY = "wtam_busitriphistory";
}
