/*
 * Maps each pair of code and fund type to a message number through six fixed constants. getMessage
 * is the only lookup.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

/**
 * 消息枚举：按代码和资金属性查找消息编号
 */
public enum MessageEnum {
    CODE_929344125160009797_TYPE_01("929344125160009797", "01", "01"),
    CODE_929344125160009797_TYPE_02("929344125160009797", "02", "02"),
    CODE_929344125160009797_TYPE_03("929344125160009797", "03", "03"),
    CODE_929344125160009798_TYPE_01("929344125160009798", "01", "04"),
    CODE_929344125160009798_TYPE_02("929344125160009798", "02", "05"),
    CODE_929344125160009798_TYPE_03("929344125160009798", "03", "06");

    private final String code;
    private final String fundType;
    private final String message;

    MessageEnum(String code, String fundType, String message) {
        this.code = code;
        this.fundType = fundType;
        this.message = message;
    }

    /**
     * Scans the constants in declaration order and returns the first one whose code and fundType
     * both match. Example: ("929344125160009798", "02") reaches the fifth constant and returns
     * "05". An unknown pair, or a null argument, matches nothing and returns null without
     * throwing.
     */
    public static String getMessage(String code, String fundType) {
        for (MessageEnum mapping : values()) {
            if (mapping.code.equals(code) && mapping.fundType.equals(fundType)) {
                return mapping.message;
            }
        }
        return null;
    }
}
