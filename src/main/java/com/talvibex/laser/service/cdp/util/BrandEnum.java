/*
 * A fixed table that pairs each channel name with a code string. Its lookups scan values() in
 * order and return the first match, or null when none matches. The same channel names appear in
 * BrandNameEnum, so a name found here can be looked up there for a display name.
 */
package com.talvibex.laser.service.cdp.util;

public enum  BrandEnum {
    LANCY_CODE("B2Cchannel","20000210397025"),
    LANE_CODE("B2C01channel","20000210397020"),
    SEASON_APP_CODE("B2C02channel","20000210397030"),
    ZOOC_APP_CODE("B2C03channel","20000210302103"),
    MTSUBOMI_APP_CODE("B2C04channel","20000210302104"),
    AGABANG_APP_CODE("B2C05channel","20000210302105");

    private final String name;

    private final String code;

    /**
     * Compares against name, just as getByName does. A null argument matches nothing and returns
     * null, because equals(null) is false.
     */
    public static BrandEnum getByValue(String name) {
        for (BrandEnum brandEnum : values()) {
            if (brandEnum.getName().equals(name)) {
                return brandEnum;
            }
        }
        return null;
    }


    public static BrandEnum getByName(String value) {
        for (BrandEnum brandEnum : values()) {
            if (brandEnum.getName().equals(value)) {
                return brandEnum;
            }
        }
        return null;
    }

    /**
     * Compares against code: "20000210397020" returns LANE_CODE. An unknown or null code returns
     * null.
     */
    public static BrandEnum getByCode(String code) {
        for (BrandEnum brandEnum : values()) {
            if (brandEnum.getCode().equals(code)) {
                return brandEnum;
            }
        }
        return null;
    }

    private BrandEnum(String name, String code) {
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
