/*
 * Lifecycle states of a promotion activity, keyed by codes equal to the constant names, with
 * getDescByCode mapping a code to its Chinese label.
 */
package com.talvibex.laser.service.pm.enums;

/**
 * <p> 活动状态枚举</p>
 * 
 */
public enum  ActivityStatusEnum {
    /**
     * 预热中
     */
    WARMING("WARMING","预热中"),
    /**
     *未开始
     */
    NOT_START("NOT_START","未开始"),
    /**
     * 进行中
     */
    STARTED("STARTED","进行中"),
    /**
     * 已结束
     */
    END("END","已结束"),
    /**
     * 已暂停
     */
    SUSPEND("SUSPEND","已暂停");


    private String code;
    private String desc;

    /**
     * There is no blank check here, unlike PbCodeEnum.getDesc. A null, unknown or differently
     * cased code such as "end" returns null, because getCode() is never null and equals(null) is
     * false.
     */
    public  static String getDescByCode(String code){
        for (ActivityStatusEnum enums:values()){
            if (enums.getCode().equals(code)){
                return enums.getDesc();
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    ActivityStatusEnum(final String code, final String desc) {
        this.code = code;
        this.desc = desc;
    }
}
