/*
 * Lists promotion codes, each with a Chinese description, a type string and a settlCode that names
 * a ContractSettlType constant. Two static helpers match a raw code string against these
 * constants.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum PbCodeEnum {
    _0001("0001", "满赠", "","PM"),
    _0002("0002", "满减", "3","PM"),
    _0003("0003", "代金券", "3","COP"),
    _0006("0006", "满折", "3","PM"),
    _0007("0007", "秒杀", "","PMS"),
    _0030("0030", "内购", "","PMS"),
    B002("B002", "跨店满减", "8","BPM"),
    B006("B006", "跨店满折", "8","BPM"),
    B0003("B0003", "跨店优惠券", "9","BCOP"),
    ;

    private final String code;
    private final String desc;
    private final String type;

    private final String settlCode;

    PbCodeEnum(String code, String desc, String type, String settlCode) {
        this.code = code;
        this.desc = desc;
        this.type = type;
        this.settlCode = settlCode;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public String getSettlCode() {
        return settlCode;
    }

    /**
     * Linear scan with an exact, case-sensitive match; an unknown or null code returns null, so
     * "B0003" finds B0003 but "B003" returns null.
     */
    public static PbCodeEnum getByCode(String code) {
        for (PbCodeEnum pbCodeEnum : values()) {
            if (pbCodeEnum.getCode().equals(code)) {
                return pbCodeEnum;
            }
        }
        return null;
    }

    /**
     * True only for "B0003", "0007" and "0003"; null gives false because equals is called on the
     * constants' codes, not on the argument.
     */
    public static boolean checkNoCopOrFlashSale(String code){
        return B0003.getCode().equals(code) || _0007.getCode().equals(code)||_0003.getCode().equals(code);
    }
}
