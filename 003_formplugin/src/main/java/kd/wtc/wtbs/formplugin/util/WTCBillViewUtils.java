/*
 * Static helpers for bill forms that share no state. dateCheckSuccess tests whether a period's end
 * lies within a configured span from its start, and returns a pass flag plus a localized message.
 * requireMutex takes a non-strict data lock and, when that fails, writes the lock holder into a
 * buffer the caller supplies. setEntryCellVisible hides chosen grid cells by sending
 * Base64-encoded CSS to a container control.
 */
package kd.wtc.wtbs.formplugin.util;

import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.form.FormMetadataCache;
import kd.bos.form.IFormView;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mutex.DataMutex;
import kd.bos.mutex.impl.MutexLockInfo;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.wtc.wtbs.common.constants.WTCBaseKDString;
import kd.wtc.wtbs.common.model.bill.BillSystemParamRange;
import kd.wtc.wtbs.common.util.Tuple;
import kd.wtc.wtbs.common.util.WTCDateUtils;

public class WTCBillViewUtils {

    private static final Log LOG = LogFactory.getLog(WTCBillViewUtils.class);


    /**
     * 校验周期日期是否在有效范围内
     */
    public static Tuple<Boolean, String> dateCheckSuccess(BillSystemParamRange systemParamRange, Date cycleStartDate, Date cycleEndDate) {
        // Any missing input counts as a pass with an empty message, so a caller with no configured
        // limit is not blocked.
        if (systemParamRange == null || cycleStartDate == null || cycleEndDate == null) {
            return Tuple.of(Boolean.TRUE, "");
        }
        // The limit is the start date moved forward by the range in its unit, and an unknown unit
        // leaves the limit at the start date. Example: unit month, range 3 and a start of 15
        // January give a limit of 15 April.
        Calendar c = Calendar.getInstance();
        c.setTime(cycleStartDate);
        switch (systemParamRange.getUnit()) {
            case "year": {
                c.add(Calendar.YEAR, systemParamRange.getRange());
                break;
            }
            case "month": {
                c.add(Calendar.MONTH, systemParamRange.getRange());
                break;
            }
            case "day": {
                c.add(Calendar.DAY_OF_YEAR, systemParamRange.getRange());
                break;
            }
            default:
                break;
        }
        // The end may equal the limit: against a limit of 15 April, an end of 15 April passes and
        // an end of 16 April fails.
        boolean flag = !WTCDateUtils.addDays(cycleEndDate, 0).after(c.getTime());
        String timeStr = null;
        if (!flag) {
            switch (systemParamRange.getUnit()) {
                case "year": {
                    timeStr = ResManager.loadKDString("年", "WTCBillViewUtils_0", "wtc-wtbs-formplugin");
                    break;
                }
                case "month": {
                    timeStr = ResManager.loadKDString("个月", "WTCBillViewUtils_1", "wtc-wtbs-formplugin");
                    break;
                }
                case "day": {
                    timeStr = ResManager.loadKDString("日", "WTCBillViewUtils_2", "wtc-wtbs-formplugin");
                    break;
                }
                default:
                    timeStr = "";
                    break;
            }
        }
        // The failure message joins the range number to the unit word, so an unknown unit shows
        // the bare number.
        return Tuple.of(flag, flag ? "" : String.format(Locale.ROOT, ResManager.loadKDString("最大可查询日期范围为%1$s。", "WTCBillViewUtils_3", "wtc-wtbs-formplugin"), systemParamRange.getRange() + timeStr));
    }

    /**
     * 数据信息锁定逻辑
     */
    public static boolean requireMutex(String pkId, String entityNumber, String opNumber, StringBuilder errMsg) {
        boolean success = false;
        // An IOException from the mutex is logged and rethrown as KDBizException, so callers get
        // either a boolean or a business exception.
        try (DataMutex dataMutex = DataMutex.create()) {
            MutexLockInfo mutexLockInfo = new MutexLockInfo();
            mutexLockInfo.setDataObjId(pkId);
            mutexLockInfo.setGroupId(opNumber);
            mutexLockInfo.setEntityNumber(entityNumber);
            mutexLockInfo.setOperationKey(opNumber);
            mutexLockInfo.setStrict(false);
            // 加锁
            success = dataMutex.require(mutexLockInfo);
            if (success) {
                return true;
            }
            // 加锁失败获取数据锁定信息
            Map<String, String> info = dataMutex.getLockInfo(mutexLockInfo.getDataObjId(), opNumber, mutexLockInfo.getEntityNumber());
            if (info != null) {
                final String userid = info.get("userid");
                DynamicObject user = UserServiceHelper.getUserInfoByID(Long.valueOf(userid), "name");
                AbstractOperate operate = (AbstractOperate) FormMetadataCache.getFormOperation(entityNumber, opNumber);
                errMsg.append(String.format(WTCBaseKDString.getDataMutexTip(), user.getString("name"),
                        operate.getOperateName().getLocaleValue()));
            }
        } catch (IOException e) {
            LOG.error("WTCBillViewUtils.requireMutex.error");
            throw new KDBizException(ResManager.loadKDString("数据信息锁定失败", "WTCBillViewUtils_4", "wtc-wtbs-formplugin"));
        }
        return success;
    }

    /**
     * Every listed cell gets one display:none rule per column key and row index, so {qty: [0, 2]}
     * yields rules for rows 0 and 2 of column qty. The quotes are escaped because the rules sit
     * inside a JSON string.
     */
    public static void setEntryCellVisible(IFormView fromView, String parentFlexKey, String entryKey, Map<String, List<Integer>> colKeyRowMap) {
        String csStyleFmt = "{\"type\":0,\"content\":\"%s\"}";
        Map<String, Object> csStyleMap = Maps.newHashMapWithExpectedSize(1);
        StringBuilder rowViSb = new StringBuilder();
        for (Map.Entry<String, List<Integer>> colKeyRow : colKeyRowMap.entrySet()) {
            if (colKeyRow.getValue() != null) {
                for (int row : colKeyRow.getValue()) {
                    rowViSb.append(String.format("$ #%s div[row-index=\\\"%d\\\"] div[col-id=\\\"%s\\\"] > div {display:none;}", entryKey, row, colKeyRow.getKey()));
                }
            }
        }
        // The JSON wrapper is Base64-encoded from default-charset bytes and sent under cstyles. An
        // empty map still sends the wrapper, with empty content.
        csStyleMap.put("cstyles", Base64.getEncoder().encodeToString(String.format(Locale.ROOT, csStyleFmt, rowViSb).getBytes()));
        fromView.updateControlMetadata(parentFlexKey, csStyleMap);
    }
}
