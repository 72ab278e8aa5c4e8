/*
 * Lists the order period types, each with a code string, a length in days (num) and a description.
 * getEnumByCode resolves a period code, and the caller can then take its day count from getNum.
 */
package com.talvibex.laser.service.hw.saas.common.constant;

import java.util.stream.Stream;

/**
 * 周期类型
 */
public enum PeriodTypeEnum {

    /**
     * The num values 365, 30 and 15 match the YEAR, MONTH and DAY constants in HwSaasConstants.
     */
    YEAR("year", 365,"按周期购买，一年，备注：暂时不会创建次类型的产品"),
    MONTH("month", 30,"按周期购买，一个月"),
    DAY("day", 15,"按周期购买，15天，备注：暂时不会创建次类型的产品"),
    ;
    private String code;
    private Integer num;
    private String desc;

    PeriodTypeEnum(String code, Integer num, String desc) {
        this.code = code;
        this.num = num;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public Integer getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Matching is case-sensitive: "year" gives YEAR, while "Year" or null gives null.
     */
    public static PeriodTypeEnum getEnumByCode(String code){
        return Stream.of(PeriodTypeEnum.values()).filter(b -> b.code.equals(code)).findFirst().orElse(null);
    }


    public static void main(String[] args) {
        PeriodTypeEnum enumByCode = getEnumByCode("year");
        System.out.println(enumByCode.getCode());
        System.out.println(enumByCode.getNum());
    }
}
