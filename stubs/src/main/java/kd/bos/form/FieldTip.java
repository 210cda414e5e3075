// Stand-in for the host platform (not part of the product): a tip shown next to a field.
package kd.bos.form;

public class FieldTip {
    public enum FieldTipsLevel {
        Error
    }

    public enum FieldTipsTypes {
        notNull
    }

    private FieldTipsLevel level;
    private FieldTipsTypes tipsType;
    private kd.bos.form.fieldtip.DeleteRule deleteRule;
    private String fieldKey;
    private String tip;

    public FieldTip() {
    }

    public FieldTipsLevel getLevel() {
        return level;
    }

    public void setLevel(FieldTipsLevel level) {
        this.level = level;
    }

    public void setTipsType(FieldTipsTypes tipsType) {
        this.tipsType = tipsType;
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
}
