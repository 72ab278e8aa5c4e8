/*
 * Maps customer channel codes to descriptions, with the same exact-text reverse lookup that
 * returns null on no match.
 */
package com.talvibex.laser.service.ext.bus.data.util;

/**
 * 客户渠道枚举
 */
public enum CustomerChannelEnum {
    xiankuanhouhuo("20", "经销(线上)"),
    yuejie("21", " 经销(线下)"),
    shouxin("22", "经销(KA)"),
    qita("23", " 经销(门店)");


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

    CustomerChannelEnum(String code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public static String getCodeByName(String desc){
        for (CustomerChannelEnum companyEnum : values()) {
            // equals is called on the argument, so a null desc throws NullPointerException.
            // Matching is exact, so for "21" and "23" the input must include the leading space
            // held in their descriptions.
            if(desc.equals(companyEnum.getDesc())){
                return companyEnum.getCode();
            }
        }

        return null;
    }
}
