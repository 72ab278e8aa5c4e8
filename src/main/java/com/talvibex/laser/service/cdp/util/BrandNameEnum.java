package com.talvibex.laser.service.cdp.util;

/**
 * Uses the same channel names as BrandEnum, but the second field holds a display label, and there
 * is one extra entry keyed "jt". Lookups scan values() in order and return null when no entry
 * matches.
 */
public enum BrandNameEnum {
    LANCY_CODE("B2Cchannel","品牌甲"),
    LANE_CODE("B2C01channel","品牌乙"),
    SEASON_APP_CODE("B2C02channel","品牌丙"),
    ZOOC_APP_CODE("B2C03channel","品牌丁"),
    MTSUBOMI_APP_CODE("B2C04channel","品牌戊"),
    AGABANG_APP_CODE("B2C05channel","品牌己"),

    /**
     * 集团
     */
    AGABANG_APP_CODES("jt","集团");

    private final String name;

    private final String code;

    /**
     * Compares against the channel name, as getByName does. "B2C02channel" returns
     * SEASON_APP_CODE, and null input returns null.
     */
    public static BrandNameEnum getByValue(String name) {
        for (BrandNameEnum brandEnum : values()) {
            if (brandEnum.getName().equals(name)) {
                return brandEnum;
            }
        }
        return null;
    }


    public static BrandNameEnum getByName(String value) {
        for (BrandNameEnum brandEnum : values()) {
            if (brandEnum.getName().equals(value)) {
                return brandEnum;
            }
        }
        return null;
    }

    /**
     * The code field here is the display label, so this finds an entry by its label: "集团" returns
     * AGABANG_APP_CODES.
     */
    public static BrandNameEnum getByCode(String code) {
        for (BrandNameEnum brandEnum : values()) {
            if (brandEnum.getCode().equals(code)) {
                return brandEnum;
            }
        }
        return null;
    }

    private BrandNameEnum(String name, String code) {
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
