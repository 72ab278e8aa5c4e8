/*
 * Enumerates four delivery types, each pairing a fixed integer code from 1 to 4 with a Chinese
 * display label, and offers a static lookup from code back to label.
 */
package com.talvibex.laser.service.contract.enumc;

/**
 * @Description: 送货类型
 */

public enum DeliveryTypeEnum {


    CHANNEL_PROMOTION(1,"渠道地推"),

    PROPAGANDA(2,"客户日常宣传"),

    VISIT(3,"客户拜访"),

    ACTIVITY(4,"客户活动");

    /**
     * code
     */
    private final Integer code;

    /**
     * value
     */
    private final String value;

    /**
     * 全参
     *
     */
    DeliveryTypeEnum(Integer code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * code
     *
     */
    public Integer getCode() {
        return code;
    }

    /**
     * value
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Scans values() in declaration order and returns the first matching label, so getValue(3)
     * gives the customer-visit label. A null, 0 or 5 matches nothing and yields null.
     */
    public static String getValue(Integer  code){
        for (DeliveryTypeEnum imageFormatType : DeliveryTypeEnum.values()) {
            if(imageFormatType.getCode().equals(code)){
                return imageFormatType.getValue();
            }
        }
        return null;
    }
}
