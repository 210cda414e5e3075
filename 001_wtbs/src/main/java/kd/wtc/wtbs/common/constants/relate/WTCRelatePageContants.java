/*
 * Collects the fixed keys, control names and codes used by the related-page tab panel. These
 * include panel and arrow-image control keys, page and entity-type identifiers, and parameter and
 * cache keys for the page, the current object and custom filters. They also include a series of
 * four-digit codes and the codes for how a page is opened. The class is final with a private
 * constructor, so it is never instantiated or subclassed and serves only to hold static String
 * constants.
 */
package kd.wtc.wtbs.common.constants.relate;

/**
 * 页签常量类
 */
public final class WTCRelatePageContants {
    // 私有化构造器
    private WTCRelatePageContants() {
    }
    public static final String CURR_SHOW_PAGE_NUMBER = "currShowPageNumber";

    /**
     * Same text as CURR_SHOW_PAGE_NUMBER, so a value stored under either constant is found under
     * the other.
     */
    public static final String APP_CACHE_KEY_CURR_SHOW_PAGE_NUMBER = "currShowPageNumber";

    public static final String PANEL_RELATE_INFO = "flexpanelrelateinfo";
    public static final String PANEL_PART_TWO = "flexpanelparttwo";
    public static final String PANEL_DOWN_ARROW = "flexpaneldownarrow";
    public static final String PANEL_PART_ONE_RIGHT = "flexpanelpartoneright";

    public static final String IMG_UP = "imgup";
    public static final String IMG_DOWN = "imgdown";
    public static final String PAGE_ENTITYTYPE = "wtbs_entitytype";
    public static final String WTBS_RELATEPANELSET = "wtbs_relatepanelset";
    //编码
    public static final String STRING_NUMBER_1010 = "1010";
    /**
     * The series runs from 1010 to 1080 in steps of ten, and each value is the digits of its own
     * name, held as a String.
     */
    public static final String STRING_NUMBER_1020 = "1020";
    public static final String STRING_NUMBER_1030 = "1030";
    public static final String STRING_NUMBER_1040 = "1040";
    public static final String STRING_NUMBER_1050 = "1050";
    public static final String STRING_NUMBER_1060 = "1060";
    public static final String STRING_NUMBER_1070 = "1070";
    public static final String STRING_NUMBER_1080 = "1080";

    public static final String WTBS_ENTITYTYPE_ID = "wtbs_entitytype_id";
    public static final String APP_NUMBER = "appName"; //页面标识
    public static final String CURRENT_OBJECT_ID = "currentObjectPKId"; //当前对象ID
    public static final String PERSON = "person";
    public static final String CURRENT_RELATE_PAGE = "currentRelatePage";
    public static final String IS_SHOW_TOP_COMMON_SEARCH = "is_show_top_common_search";
    public static final String CURRENT_RELATE_PAGE_CUSTOMER_PARA = "currentRelatePageCustomerPara";
    public static final String IS_NOT_GROUP_PAGE = "IS_NOT_GROUP_PAGE";
    //页签信息
    public static final String RELATE_PAGE_INFO = "relatepageinfo";

    //页面打开方式
    public static final String PAGE_EDIT = "1"; // 单据
    /**
     * Open-mode codes are single-character Strings, not ints, so compare them with equals against
     * the stored text.
     */
    public static final String PAGE_LIST = "2"; // 列表
    public static final String PAGE_FORM = "3"; // 表单
    public static final String PAGE_CARD = "4"; // 卡片

    public static final String CAPTION = "caption";
    public static final String HR_LIST = "hr_list";

    public static final String ICON_PAGE = "pageIcons";
    public static final String CUSTOM_VARIABLES = "customvariables";
    public static final String CUSTOM_PKFILTER = "customPKFilter";
    public static final String RELATION_PAGE = "relationPage"; //记录当前跳转的是哪一个页面
    public static final String CUSTOM_BASE_PARAMS = "custom_base_params";
    //是否显标题
    public static final String IS_SHOW_TITLE = "isShowTitle";
}
