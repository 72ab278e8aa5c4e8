/*
 * Converts between the long app codes used in BrandEnumFour and the short codes used in
 * BrandEnumTwo. Each side is unique here, so lookup works in both directions.
 */
package com.talvibex.laser.service.ims.common.enums;

public enum LancyWithB2cAppCodeMapEnum {
    // C 端接口使用的品牌信息
    LANCY_APP_CODE("20000210397025","021"),
    LANE_APP_CODE("20000210397020","02101"),
    SEASON_APP_CODE("20000210397030","02102"),
    ZOOC_APP_CODE("20000210302103","02103"),
    MTSUBOMI_APP_CODE("20000210302104","02104"),
    ZIBAOMI_APP_CODE("20000210302105","02105");

    private final String name;
    private final String code;

    //按name获取枚举
    public static LancyWithB2cAppCodeMapEnum getByValue(String name) {
        for (LancyWithB2cAppCodeMapEnum lancyWithB2cMapEnum : LancyWithB2cAppCodeMapEnum.values()) {
            if (lancyWithB2cMapEnum.getName().equals(name)) {
                return lancyWithB2cMapEnum;
            }
        }
        return null;
    }

    //按code获取枚举
    public static LancyWithB2cAppCodeMapEnum getByCode(String code) {
        for (LancyWithB2cAppCodeMapEnum lancyWithB2cMapEnum : LancyWithB2cAppCodeMapEnum.values()) {
            if (lancyWithB2cMapEnum.getCode().equals(code)) {
                return lancyWithB2cMapEnum;
            }
        }
        return null;
    }

    private LancyWithB2cAppCodeMapEnum(final String name, final String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }
    public String getCode() {
        return code;
    }
}
