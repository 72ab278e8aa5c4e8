/*
 * Converts a settlement-method description to its code; for example, getCodeByName("月结") returns
 * "Z502", and any unmatched text returns null.
 */
package com.talvibex.laser.service.ext.bus.data.util;

/**
 * 结算方式转换
 */
public enum SettleEnum {

    xiankuanhouhuo("Z501", "先款后货"),
    yuejie("Z502", "月结"),
    shouxin("Z503", "授信"),
    qita("Z504", "其他");

    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    SettleEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static String getCodeByName(String desc) {
        for (SettleEnum companyEnum : values()) {
            // The description is compared by exact string equality, and a null argument throws
            // NullPointerException here.
            if (desc.equals(companyEnum.getDesc())) {
                return companyEnum.getCode();
            }
        }

        return null;
    }
}
