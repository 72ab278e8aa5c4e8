/*
 * Maps fixed promotion and marketing type codes to Chinese display names. Each constant holds a
 * code string and a description, and the static getDesc looks a description up by code.
 */
package com.talvibex.laser.service.pm.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 优惠券类型枚举
 *
 */
public enum PbCodeEnum {

    /**
     * 优惠类型
     */
    _0001("0001", "满赠"),
    _0002("0002", "满减"),
    _0003("0003", "代金券"),
    _0006("0006", "满折"),
    _0007("0007", "秒杀"),
    _0030("0030", "内购"),
    //跨店满减
    B002("B002", "跨店满减"),

    B006("B006", "跨店满折"),

    B0003("B0003", "跨店优惠券"),
    /**
     * 营销类型
     */
    _0022("0022", "特价"),
    _0031("0031", "直降"),
    _0032("0032", "任选"),
   ;

    private final String code;
    private final String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    PbCodeEnum(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in declaration order, comparing codes with case-sensitive equals. A blank
     * argument, or a code no constant carries, yields null; "0003" returns the voucher
     * description.
     */
    public static String getDesc(final String code) {
        if (StringUtils.isBlank(code)) {
            return null;
        }

        for (final PbCodeEnum pbCodeEnum : values()) {
            if (pbCodeEnum.getCode().equals(code)) {
                return pbCodeEnum.getDesc();
            }
        }
        return null;
    }

}
