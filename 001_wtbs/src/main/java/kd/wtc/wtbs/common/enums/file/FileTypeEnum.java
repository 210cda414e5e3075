/*
 * Defines three file-type codes, each tied to a page identifier and a multilingual description.
 * Two static lookups are offered: from a page identifier to a list of type codes, and from a code
 * back to a constant. ALLFILE is the combined type; its page identifier is empty and it is the
 * fallback for unknown codes.
 */
package kd.wtc.wtbs.common.enums.file;

import java.util.ArrayList;
import java.util.List;

import kd.wtc.wtbs.common.MultiLangEnumBridge;

public enum FileTypeEnum {
    /*
     * 档案类型
     */
    ATTFILE("3", "wtp_attfilebase", new MultiLangEnumBridge("考勤档案", "FileF7Enum_1", "wtc-wtbs-common")),
    VCFILE("2", "wtp_vafilebase", new MultiLangEnumBridge("假期档案", "FileF7Enum_2", "wtc-wtbs-common")),
    ALLFILE("1", "", new MultiLangEnumBridge("考勤档案和假期档案", "FileF7Enum_3", "wtc-wtbs-common"));

    private String fileType;
    private String pageId;
    private MultiLangEnumBridge description;

    FileTypeEnum(String fileType, String pageId, MultiLangEnumBridge description) {
        this.fileType = fileType;
        this.pageId = pageId;
        this.description = description;
    }

    public String getFileType() {
        return fileType;
    }

    public MultiLangEnumBridge getDescription() {
        return description;
    }

    public String getPageId() {
        return pageId;
    }

    /**
     * The list always starts with the ATTFILE code "3". For example, "wtp_attfilebase" yields
     * ["3", "1"], "wtp_vafilebase" yields ["3", "2"], and any other page identifier yields only
     * ["3"]. A null pageId throws NullPointerException from the string switch.
     */
    public static List<String> getFileTypeByPageId(String pageId) {
        List<String> fileTypeList = new ArrayList<>(10);
        fileTypeList.add(ATTFILE.getFileType());
        switch (pageId) {
            case "wtp_attfilebase":
                fileTypeList.add(ALLFILE.getFileType());
                break;
            case "wtp_vafilebase":
                fileTypeList.add(VCFILE.getFileType());
                break;
            default:
                break;
        }
        return fileTypeList;
    }

    /**
     * 通过档案将类型查枚举值，默认返回考勤档案+假期档案
     *
     * @param fileType
     * @return
     */
    public static FileTypeEnum of(String fileType) {
        // Each constant's stored code is compared with equals against the argument. A null or
        // unrecognised fileType therefore matches nothing and returns ALLFILE rather than null.
        FileTypeEnum[] fileTypeEnums = FileTypeEnum.values();
        for (FileTypeEnum fileTypeEnum : fileTypeEnums) {
            if (fileTypeEnum.getFileType().equals(fileType)) {
                return fileTypeEnum;
            }
        }
        return ALLFILE;
    }


}
