/*
 * Maps the bill payment states, codes 1 to 3, to constants with Chinese labels. Lombok's @Getter
 * adds getCode and getDesc. of resolves a boxed code, possibly null, to a constant, and descOf
 * builds on of to return just the label.
 */
package com.talvibex.laser.service.potential.enums;

import lombok.Getter;

@Getter
public enum MarginBillPayStatusEnum {
    WAIT_PAY(1, "待支付"),
    PART_PAY(2, "部分支付"),
    FULL_PAY(3, "完全支付");

    private final int code;

    private final String desc;

    public static MarginBillPayStatusEnum of(Integer code) {
        // The guard is needed because e.code == code unboxes the Integer; without it, a null code
        // would throw NullPointerException instead of returning null.
        if (code == null) {
            return null;
        }
        for (MarginBillPayStatusEnum e : MarginBillPayStatusEnum.values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }

    public static String descOf(Integer code) {
        MarginBillPayStatusEnum e = of(code);
        // Null for both a null code and an unknown one such as 4, so callers cannot tell these two
        // cases apart.
        return e != null ? e.desc : null;
    }

    MarginBillPayStatusEnum(final int code, final String desc) {
        this.code = code;
        this.desc = desc;
    }
}
