/*
 * Ties each preset supplement reason id from PreDataReason to a pair of attendance item ids,
 * attitem and aboveAttItem. Callers look up a constant by reason id with of, which returns null
 * for an unknown id, then read the two item ids through the getters.
 */
package kd.wtc.wtbs.wtp.enums.supple;

import java.util.Optional;
import java.util.stream.Stream;

import kd.wtc.wtbs.common.predata.wtbd.PreDataAttItem;
import kd.wtc.wtbs.common.predata.wtbd.PreDataReason;

/**
 * 补卡、补签到 对应 原因、考勤项目的 枚举。
 */
public enum SuppleReasonEnum {
    //1010_S	忘签到 类型：系统预制
    forgot_sign(PreDataReason.PD_1010_S, PreDataAttItem.PD_RC_1030_S, PreDataAttItem.PD_RC_1040_S),
    //1020_S	忘刷卡 类型：系统预制
    forgot_card(PreDataReason.PD_1020_S, PreDataAttItem.PD_RC_1050_S, PreDataAttItem.PD_RC_1060_S),
    //1030_S	设备故障 类型：系统预制
    equ_fail(PreDataReason.PD_1030_S, PreDataAttItem.PD_RC_1070_S, PreDataAttItem.PD_RC_1080_S);

    private Long id;
    /**
     * 对应考勤项目
     */
    private Long attitem;
    /**
     * 对应考勤项目
     */
    private Long aboveAttItem;

    /**
     * All three parameters are primitive longs, so none of the boxed fields can hold null.
     */
    private SuppleReasonEnum(long id, long attitem, long aboveAttItem) {
        this.id = id;
        this.attitem = attitem;
        this.aboveAttItem = aboveAttItem;
    }

    public static SuppleReasonEnum of(Long id) {
        SuppleReasonEnum[] enums = SuppleReasonEnum.values();
        // A null argument matches nothing, because equals runs on the non-null constant id.
        Optional<SuppleReasonEnum> optional = Stream.of(enums).filter(type -> type.id.equals(id)).findFirst();
        return optional.orElse(null);
    }

    public Long getId() {
        return id;
    }

    public Long getAttitem() {
        return attitem;
    }

    public Long getAboveAttItem() {
        return aboveAttItem;
    }
}
