/*
 * Holds one abnormality record to be handled: its date, a method id, a list of time-range strings,
 * the selected AbnormalDetail and the other details. Three static maps, filled once in static
 * blocks with text from ResManager, turn raw codes into display names. One map covers status
 * codes; the other two give two wordings for the card type codes "on" and "off". AbnormalDetail
 * reads these maps directly.
 */
package kd.wtc.wtbs.common.model.mobile;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;

public class AbnormalDealModel implements Serializable {

    private static final long serialVersionUID = -2026169880676737315L;

    /**
     * Keyed by six status codes such as "1010_S" and sized for exactly those six. It is private
     * and final and is only written in the static block, so it does not change after class
     * initialization.
     */
    private static final Map<String, String> typeMap = Maps.newHashMapWithExpectedSize(6);

    private static final Map<String, String> onoffMap;

    private static final Map<String, String> onoffCardMap;

    // 异常类型编码与显示名称
    static {
        // Each value is loaded by its resource key in the "wtc-wtbs-common" project once, at class
        // initialization. For example, status "1020_S" later shows the text stored under
        // AbnormalDealModel_1.
        typeMap.put("1010_S", ResManager.loadKDString("迟到", "AbnormalDealModel_0", "wtc-wtbs-common", new Object[0]));
        typeMap.put("1020_S", ResManager.loadKDString("早退", "AbnormalDealModel_1", "wtc-wtbs-common", new Object[0]));
        typeMap.put("1030_S", ResManager.loadKDString("旷工", "AbnormalDealModel_2", "wtc-wtbs-common", new Object[0]));
        typeMap.put("1040_S", ResManager.loadKDString("缺卡", "AbnormalDealModel_3", "wtc-wtbs-common", new Object[0]));
        typeMap.put("1050_S", ResManager.loadKDString("早到", "AbnormalDealModel_4", "wtc-wtbs-common", new Object[0]));
        typeMap.put("1060_S", ResManager.loadKDString("晚走", "AbnormalDealModel_5", "wtc-wtbs-common", new Object[0]));
    }

    static {
        onoffMap = Maps.newHashMapWithExpectedSize(2);
        onoffMap.put("on", ResManager.loadKDString("上班", "AbnormalDealModel_6", "wtc-wtbs-common", new Object[0]));
        onoffMap.put("off", ResManager.loadKDString("下班", "AbnormalDealModel_7", "wtc-wtbs-common", new Object[0]));
    }

    static {
        // Uses the same "on" and "off" keys as onoffMap with a second wording, so one card type
        // code yields two labels.
        onoffCardMap = Maps.newHashMapWithExpectedSize(2);
        onoffCardMap.put("on", ResManager.loadKDString("进", "AbnormalDealModel_8", "wtc-wtbs-common", new Object[0]));
        onoffCardMap.put("off", ResManager.loadKDString("出", "AbnormalDealModel_9", "wtc-wtbs-common", new Object[0]));
    }

    private String abnormalDate;

    private String methodId;

    /**
     * Stored as plain strings; no format is checked here.
     */
    private List<String> allTimeRange;

    private AbnormalDetail selectedAbnormal;

    private List<AbnormalDetail> otherAbnormal;

    public String getAbnormalDate() {
        return abnormalDate;
    }

    public void setAbnormalDate(String abnormalDate) {
        this.abnormalDate = abnormalDate;
    }

    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public List<String> getAllTimeRange() {
        return allTimeRange;
    }

    public void setAllTimeRange(List<String> allTimeRange) {
        this.allTimeRange = allTimeRange;
    }

    public AbnormalDetail getSelectedAbnormal() {
        return selectedAbnormal;
    }

    public void setSelectedAbnormal(AbnormalDetail selectedAbnormal) {
        this.selectedAbnormal = selectedAbnormal;
    }

    public List<AbnormalDetail> getOtherAbnormal() {
        return otherAbnormal;
    }

    public void setOtherAbnormal(List<AbnormalDetail> otherAbnormal) {
        this.otherAbnormal = otherAbnormal;
    }

    /**
     * One abnormal entry holding its time range, card type, time, status code and expected card
     * time, all as strings. Three extra getters derive display names from the outer class's static
     * maps.
     */
    public static class AbnormalDetail implements Serializable {

        private static final long serialVersionUID = 1311274505563965328L;

        private String timeRange;

        private String cardType;

        private String abnormalTime;

        private String abnormalStatus;

        private String shouldCardTime;

        public String getTimeRange() {
            return timeRange;
        }

        public void setTimeRange(String timeRange) {
            this.timeRange = timeRange;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getAbnormalTime() {
            return abnormalTime;
        }

        public void setAbnormalTime(String abnormalTime) {
            this.abnormalTime = abnormalTime;
        }

        public String getAbnormalStatus() {
            return abnormalStatus;
        }

        public void setAbnormalStatus(String abnormalStatus) {
            this.abnormalStatus = abnormalStatus;
        }

        /**
         * Looks up the status code in typeMap. A null status or any code outside the six keys
         * returns null. For example, "1030_S" gives the AbnormalDealModel_2 text, while "9999"
         * gives null.
         */
        public String getAbnormalStatusName() {
            return typeMap.get(this.getAbnormalStatus());
        }

        /**
         * Maps cardType "on" or "off" through onoffMap; any other value, including null, gives
         * null.
         */
        public String getCardTypeName() {
            return onoffMap.get(this.getCardType());
        }

        /**
         * The same cardType lookup against onoffCardMap, giving the second label for the same
         * code.
         */
        public String getCardTypePointName() {
            return onoffCardMap.get(this.getCardType());
        }

        public String getShouldCardTime() {
            return shouldCardTime;
        }

        public void setShouldCardTime(String shouldCardTime) {
            this.shouldCardTime = shouldCardTime;
        }
    }
}
