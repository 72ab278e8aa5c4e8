/*
 * Four constants whose code string equals the constant's own name, so name() and getCode() give
 * the same text; the description is a separate final field, with no reverse lookup.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

/**
 * @Program: laser
 * @ClassName: DicPaypdCodeEnum
 * @Description: 财务帐目码
 *
 **/
public enum DicPaypdCodeEnum {

    PD20("PD20", "分账记录"),
    PD21("PD21", "取消分账记录"),
    PD01("PD01", "付款记录"),
    PD09("PD09", "退款单");

    private final String code;
    private final String dec;

    DicPaypdCodeEnum(String code, String dec) {
        this.code = code;
        this.dec = dec;
    }

    public String getCode() {
        return code;
    }

    public String getDec() {
        return dec;
    }
}
