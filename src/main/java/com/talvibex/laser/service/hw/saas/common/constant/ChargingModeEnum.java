/*
 * Defines the two purchase types, each pairing a string code with a text description;
 * getEnumByCode maps an incoming code back to its constant, and main runs that lookup for code
 * "3".
 */
package com.talvibex.laser.service.hw.saas.common.constant;

import java.util.stream.Stream;

/**
 * 计费方式
 */
public enum ChargingModeEnum {

    CYCLE("1", "表示包周期购买"),
    NUMBER("3", "表示按次购买"),
    ;
    private String code;
    private String desc;

    ChargingModeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Linear scan over values(): "1" gives CYCLE and "3" gives NUMBER. An unknown code, or null,
     * matches nothing and returns null, so callers must null-check.
     */
    public static ChargingModeEnum getEnumByCode(String code){
        return Stream.of(ChargingModeEnum.values()).filter(b -> b.code.equals(code)).findFirst().orElse(null);
    }


    public static void main(String[] args) {
        ChargingModeEnum enumByCode = getEnumByCode("3");
        System.out.println(enumByCode.getCode());
        System.out.println(enumByCode.getDesc());
    }
}
