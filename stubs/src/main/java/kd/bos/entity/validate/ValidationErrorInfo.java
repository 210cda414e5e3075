// Stand-in for the host platform (not part of the product): one validation message on one row.
package kd.bos.entity.validate;

public class ValidationErrorInfo {
    private final Object pkValue;
    private final int dataEntityIndex;
    private final String message;
    private final ErrorLevel level;

    /**
     * Unlike the platform class, this stub discards billPkId, rowIndex, errorCode and title.
     */
    public ValidationErrorInfo(String billPkId, Object pkValue, int dataEntityIndex, int rowIndex, String errorCode,
                               String title, String message, ErrorLevel level) {
        this.pkValue = pkValue;
        this.dataEntityIndex = dataEntityIndex;
        this.message = message;
        this.level = level;
    }

    public Object getPkValue() {
        return pkValue;
    }

    public int getDataEntityIndex() {
        return dataEntityIndex;
    }

    public String getMessage() {
        return message;
    }

    public ErrorLevel getLevel() {
        return level;
    }
}
