/*
 * Pairs each channel name with a fourteen-digit brand code, and looks entries up by scanning
 * values() and returning null when nothing matches.
 */
package com.talvibex.laser.service.oms.utils;

/*
 * 品牌枚举
 *
 */
public enum BrandEnum {
    LANCY_CODE("B2Cchannel", "20000210397025"),
    LANE_CODE("B2C01channel", "20000210397020"),
    SEASON_APP_CODE("B2C02channel", "20000210397030"),
    ZOOC_APP_CODE("B2C03channel", "20000210302103"),
    MTSUBOMI_APP_CODE("B2C04channel", "20000210302104"),
    AGABANG_APP_CODE("B2C05channel", "20000210302105");
    private final String name;
    private final String code;

    /**
     * Compares the argument with each constant's name, not its code, so "B2C01channel" returns
     * LANE_CODE; a null or unknown argument returns null.
     */
    public static BrandEnum getByValue(String name) {
        for (BrandEnum BrandEnum : values()) {
            if (BrandEnum.getName().equals(name)) {
                return BrandEnum;
            }
        }
        return null;
    }

    /**
     * Uses the same name comparison as getByValue, so both return the same constant for any input.
     */
    public static BrandEnum getByName(String value) {
        for (BrandEnum BrandEnum : values()) {
            if (BrandEnum.getName().equals(value)) {
                return BrandEnum;
            }
        }
        return null;
    }

    /**
     * 通过品牌code获取对应品牌名称
     */
    public static String getByCode(String code) {
        for (BrandEnum BrandEnum : values()) {
            if (BrandEnum.getCode().equals(code)) {
                // Returns the name string rather than the constant, so code 20000210302103 yields
                // "B2C03channel".
                return BrandEnum.name;
            }
        }
        return null;
    }

    BrandEnum(String name, String code) {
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
