/*
 * Field keys of an attendance item, plus two data type code values.
 */
package kd.wtc.wtbs.common.constants.attitem;

public interface AttItemConstants {
    // 数据类型
    String DATATYPE = "datatype";
    /**
     * Both codes are strings, so compare them to the datatype value with equals.
     */
    String DATATYPE_0 = "0";
    String DATATYPE_1 = "1";
    // 计量单位
    String UNIT = "unit";
    // 是否保存明细
    String ISSAVE = "issave";
    // 项目类别
    String ITEMTYPE = "itemtype";
    // 数据精度
    String DATAACCURACY = "dataaccuracy";
    // 精确到
    String PRECISIONTAIL = "precisiontail";
    // 是否组织考勤项目
    String ISORGINATTITEM = "isorginattitem";
    //套版ID
    String SOURCEVID = "sourcevid";
}
