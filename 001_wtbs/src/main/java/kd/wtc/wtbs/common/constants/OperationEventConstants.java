/*
 * Defines the operation-type codes "1" to "5" for save, add, update, delete and overwrite; they
 * are strings, so compare them with equals.
 */
package kd.wtc.wtbs.common.constants;

public interface OperationEventConstants {

    /**
     * 保存
     */
    String OP_TYPE_SAVE = "1";
    /**
     * 新增记录
     */
    String OP_TYPE_ADD = "2";
    /**
     * 修改记录
     */
    String OP_TYPE_UPDATE = "3";
    /**
     * 删除记录
     */
    String OP_TYPE_DELETE = "4";
    /**
     * 修改覆盖
     */
    String OP_TYPE_COVER = "5";
}
