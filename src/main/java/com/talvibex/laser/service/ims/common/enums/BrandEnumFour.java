/*
 * Maps brand display names to long digit app codes. Lookup is by name only, through a linear scan
 * of the constants in declaration order.
 */
package com.talvibex.laser.service.ims.common.enums;

public enum BrandEnumFour {

    /**
     * The first two constants share one code, and so do the last two. A code can therefore belong
     * to several names, while each name appears once.
     */
    LANCY_APP_CODE("朗姿","20000210397025"),
    LANCY_APP_CODE1("悦朗姿","20000210397025"),
    LANE_APP_CODE("莱茵","20000210397020"),
    SEASON_APP_CODE("第五季","20000210397030"),
    ZOOC_APP_CODE("卓可","20000210302103"),
    MTSUBOMI_APP_CODE("子苞米","20000210302104"),
    AGABANG_APP_CODE01("阿咖邦","20000210302105"),
    AGABANG_APP_CODE02("爱多娃","20000210302105");

    private final String name;
    private final String code;
    // 按name获取枚举
    public static BrandEnumFour getByValue(String name) {
        for (BrandEnumFour brandEnumFour : BrandEnumFour.values()) {
            if (brandEnumFour.getName().equals(name)) {
                return brandEnumFour;
            }
        }
        return null;
    }

    private BrandEnumFour(final String name, final String code) {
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
