package com.talvibex.laser.service.ims.common.enums;

/**
 * Maps the brand of an IMS goods (its brand name) to the member code of the brand (as in
 * BrandEnumFour); goods of other brands are not synchronised.
 */
public enum LancyWithB2cMapEnum {
    LANCY_APP_CODE("朗姿","20000210397025"),
    LANE_APP_CODE("莱茵","20000210397020"),
    SEASON_APP_CODE("第五季","20000210397030"),
    ZOOC_APP_CODE("卓可","20000210302103"),
    MTSUBOMI_APP_CODE("子苞米","20000210302104"),
    AGABANG_APP_CODE("阿咖邦","20000210302105");

    private final String name;
    private final String code;

    public static LancyWithB2cMapEnum getByValue(String name) {
        for (LancyWithB2cMapEnum e : LancyWithB2cMapEnum.values()) {
            if (e.getName().equals(name)) {
                return e;
            }
        }
        return null;
    }

    private LancyWithB2cMapEnum(final String name, final String code) {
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
