/*
 * Fixed table of promotion subtype codes, each paired with a Chinese label such as full-reduction,
 * voucher or flash sale. getDesc turns a stored code string back into its label.
 */
package com.talvibex.laser.service.pm.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>营销细类枚举</p>
 * 
 */
public enum  PbCodeEnum {

    _0001("0001", "满赠"),
    _0002("0002", "满减"),
    _0003("0003", "代金券"),
    _0006("0006", "满折"),
    _0007("0007", "秒杀"),
    _0030("0030", "内购"),
    B002("B002", "跨店满减"),
    B006("B006", "跨店满折"),
    B0003("B0003", "跨店优惠券"),;

    /**
     * Scans values() for an exact, case-sensitive match. Null, empty or whitespace-only input
     * returns null before the scan, as does any code with no match. For example, "0006" gives "满折"
     * while "6" gives null.
     */
    public static String getDesc(String code){
        if (StringUtils.isBlank(code)){
            return null;
        }
        for (PbCodeEnum pbCodeEnum:values()){
            if (pbCodeEnum.getCode().equals(code)){
                return pbCodeEnum.getDesc();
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

    PbCodeEnum(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }
}
