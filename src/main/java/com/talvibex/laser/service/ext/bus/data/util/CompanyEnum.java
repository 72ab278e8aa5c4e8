/*
 * Maps company codes to descriptions. getCodeByName scans the constants in declaration order and
 * returns the code of the first one whose description exactly equals the argument, or null when
 * none matches.
 */
package com.talvibex.laser.service.ext.bus.data.util;

/**
 * 公司枚举
 */
public enum CompanyEnum {
    xinxi("1000","广州麦和信息科技有限公司"),
    riyongpin("2000","广州麦和日用品有限公司"),
    chongwu("4000","广州喂来宠物科技有限公司");

    private String code;

    private String desc;

    public String getCode() {
        return code;
    }

    /**
     * The setters change the shared enum constant for the whole JVM, so later lookups see the new
     * value.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    CompanyEnum(String code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public static String getCodeByName(String desc){
        for (CompanyEnum companyEnum : values()) {
            if(desc.equals(companyEnum.getDesc())){
                return companyEnum.getCode();
            }
        }

        return null;
    }
}
