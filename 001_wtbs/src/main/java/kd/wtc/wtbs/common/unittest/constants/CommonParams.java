/*
 * Holds JSON payloads for unit tests, each an array of client action objects that give a control
 * key, a method name, its args, and postData as an object plus an array. Most click an item on the
 * tbmain toolbar, passing an item key and an operation key; NEW and DELETE go through toolbarap,
 * and BTNOK and BTNCANCEL click a button directly.
 */
package kd.wtc.wtbs.common.unittest.constants;

public interface CommonParams {

    String NEW = "[{\"key\":\"toolbarap\",\"methodName\":\"itemClick\",\"args\":[\"tblnew\",\"new\"],\"postData\":[{},[]]}]";

    String SAVE = "[{\"key\":\"tbmain\",\"methodName\":\"itemClick\",\"args\":[\"bar_save\",\"save\"],\"postData\":[{},[]]}]";

    String SUBMIT = "[{\"key\":\"tbmain\",\"methodName\":\"itemClick\",\"args\":[\"bar_submit\",\"submit\"],\"postData\":[{},[]]}]";

    String HIS_DISABLE = "[{\"key\":\"tbmain\",\"methodName\":\"itemClick\",\"args\":[\"bar_disable\",\"his_disable\"],"
        + "\"postData\":[{},[]]}]";

    String ENABLE = "[{\"key\":\"tbmain\",\"methodName\":\"itemClick\",\"args\":[\"bar_enable\",\"enable\"],\"postData\":[{},[]]}]";

    String AUDIT = "[{\"key\":\"tbmain\",\"methodName\":\"itemClick\",\"args\":[\"bar_audit\",\"audit\"],\"postData\":[{},[]]}]";

    String INSERTDATA_HIS = "[{\"key\":\"tbmain\",\"methodName\":\"itemClick\","
        + "\"args\":[\"insertdatabtn\",\"insertdata_his\"],\"postData\":[{},[]]}]";

    /**
     * Unlike the other payloads, postData here carries one field change: description set to the
     * same text in two locales, with r -1.
     */
    String CONFIRM_CHANGE = "[{\"key\":\"tbmain\",\"methodName\":\"itemClick\",\"args\":[\"confirmchange\",\"confirmchange\"],"
        + "\"postData\":[{},[{\"k\":\"description\",\"v\":{\"zh_CN\":\"abc\",\"zh_TW\":\"abc\"},\"r\":-1}]]}]";

    String CLOSE = "[{\"key\":\"tbmain\",\"methodName\":\"itemClick\",\"args\":[\"bar_close\",\"close\"],\"postData\":[{},[]]}]";

    /**
     * Uses the same operation key, close, as CLOSE, but a different toolbar item key.
     */
    String TBLCLOSEHIS = "[{\"key\":\"tbmain\",\"methodName\":\"itemClick\",\"args\":[\"tblclosehis\",\"close\"],\"postData\":[{},[]]}]";

    String BTNOK = "[{\"key\":\"btnok\",\"methodName\":\"click\",\"args\":[],\"postData\":[{},[]]}]";

    String BTNCANCEL = "[{\"key\":\"btncancel\",\"methodName\":\"click\",\"args\":[],\"postData\":[{},[]]}]";

    String DELETE = "[{\"key\":\"toolbarap\",\"methodName\":\"itemClick\",\"args\":[\"tbldel\",\"delete\"],\"postData\":[{},[]]}]";

    String CONFIRM = "[{\"key\":\"\",\"methodName\":\"afterConfirm\",\"args\":[\"contentChange\",6,\"\"],\"postData\":[{},[]]}]";

    /**
     * A java.util.Formatter template: it must be filled with two arguments before use, and %2$s
     * fills two cells of the selected row. It sends two actions in order, a row click on row 0 and
     * then a hyperlink click on that row's number field.
     */
    String ENTRY_ROW_CLICK_PARAMS = "[{\"key\":\"billlistap\",\"methodName\":\"entryRowClick\",\"args\":[0],"
        + "\"postData\":[{\"billlistap\":{\"fieldKey\":\"number\",\"row\":0,\"selRows\":[0],\"selDatas\":[[\"%1$s\",\"%2$s\","
        + "\"100000\",\"%2$s\",\"A\"]],\"isClientNewRow\":false,\"clientNewRows\":\"\""
        + "}},[]]},{\"key\":\"billlistap\",\"methodName\":\"hyperLinkClick\",\"args\":[\"number\",0],\"postData\":[{},[]]}]";
}
