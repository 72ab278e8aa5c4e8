/*
 * Maps promotion type codes to their display descriptions; each constant holds one code string and
 * one description, and getDesc looks a description up by code.
 */
package com.talvibex.laser.service.pm.enums;

import org.apache.commons.lang3.StringUtils;

public enum PbCodeEnum {


    _0001("0001","满赠"),
    _0002("0002","满减"),
    _0003("0003","代金券"),
    _0006("0006","现返"),
    _0007("0007","秒杀"),
    _0030("0030","内购"),
    B002("B002","跨店满减"),
    B006("B006","跨店现返"),
    B0003("B0003","跨店优惠券"),
    _0022("0022","特价"),
    _0031("0031","直降"),
    _0032("0032","任选"),

    ;

    /**
     * Scans every constant in declaration order and compares codes with case-sensitive equals,
     * returning the first match's description; a blank code or a code with no match returns null,
     * so callers must handle null. For example "0002" yields the description of _0002, while "2"
     * yields null.
     */
    public static String  getDesc(String code){
        if(StringUtils.isBlank(code)) return null;
        PbCodeEnum pbCodeEnum[]= PbCodeEnum.values();
        for (PbCodeEnum item:pbCodeEnum){
            if(item.getCode().equals(code)){
                return item.getDesc();
            }
        }
        return null;
    }

    private final String code;
    private final String desc;

    public String getCode() {
        return code;
    }
    public String getDesc() {
        return desc;
    }
    private PbCodeEnum(String code, String desc){
        this.code = code;
        this.desc = desc;
    }



}
