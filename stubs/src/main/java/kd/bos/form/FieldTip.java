// Stand-in for the host platform (not part of the product): a tip shown next to a field.
package kd.bos.form;

import java.util.List;

public class FieldTip {
    public enum FieldTipsLevel {
        Info, Warning, Error
    }

    public enum FieldTipsTypes {
        others, mustInput, notNull
    }

    private FieldTipsLevel level;
    private FieldTipsTypes tipsType;
    private kd.bos.form.fieldtip.DeleteRule deleteRule;
    private String fieldKey;
    private String tip;
    private List<String> rowKeys;
    private boolean success;

    public FieldTip() {
    }

    public FieldTip(FieldTipsLevel level, FieldTipsTypes type, String fieldKey, String tip) {
        this.level = level;
        this.tipsType = type;
        this.fieldKey = fieldKey;
        this.tip = tip;
    }

    public FieldTipsLevel getLevel() {
        return level;
    }

    public void setLevel(FieldTipsLevel level) {
        this.level = level;
    }

    public FieldTipsTypes getTipsType() {
        return tipsType;
    }

    public void setTipsType(FieldTipsTypes tipsType) {
        this.tipsType = tipsType;
    }

    public kd.bos.form.fieldtip.DeleteRule getDeleteRule() {
        return deleteRule;
    }

    public void setDeleteRule(kd.bos.form.fieldtip.DeleteRule deleteRule) {
        this.deleteRule = deleteRule;
    }

    public String getFieldKey() {
        return fieldKey;
    }

    public void setFieldKey(String fieldKey) {
        this.fieldKey = fieldKey;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<String> getRowKeys() {
        return rowKeys;
    }

    public void setRowKeys(List<String> rowKeys) {
        this.rowKeys = rowKeys;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
