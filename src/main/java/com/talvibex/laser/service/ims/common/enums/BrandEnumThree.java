package com.talvibex.laser.service.ims.common.enums;

/**
 * Maps a member type (the brand name) to the brand's user info code (its member code, as in
 * BrandEnumFour).
 */
public enum BrandEnumThree {
    LANCY_APP_CODE("朗姿","20000210397025"),
    LANE_APP_CODE("莱茵","20000210397020"),
    SEASON_APP_CODE("第五季","20000210397030"),
    ZOOC_APP_CODE("卓可","20000210302103"),
    MTSUBOMI_APP_CODE("子苞米","20000210302104"),
    AGABANG_APP_CODE("阿咖邦","20000210302105");

    private final String name;
    private final String code;

    public static BrandEnumThree getByValue(String name) {
        for (BrandEnumThree e : BrandEnumThree.values()) {
            if (e.getName().equals(name)) {
                return e;
            }
        }
        return null;
    }

    private BrandEnumThree(final String name, final String code) {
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
