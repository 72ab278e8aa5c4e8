/*
 * Maps brand display names to short numeric codes. Lookup is by name through a linear scan; codes
 * are returned as strings.
 */
package com.talvibex.laser.service.ims.common.enums;

public enum BrandEnumTwo {
    // C 端接口使用的品牌信息
    LANCY_APP_CODE("朗姿","021"),
    LANE_APP_CODE("莱茵","02101"),
    LANE_APP_CODE2("悦朗姿","021"),
    SEASON_APP_CODE("第五季","02102"),
    ZOOC_APP_CODE("卓可","02103"),
    MTSUBOMI_APP_CODE("子苞米","02104"),
    AGABANG_APP_CODE01("阿咖邦","02105"),
    AGABANG_APP_CODE02("爱多娃","02105");

    private final String name;
    private final String code;
    // 按name获取枚举
    public static BrandEnumTwo getByValue(String name) {
        for (BrandEnumTwo brandEnumTwo : BrandEnumTwo.values()) {
            if (brandEnumTwo.getName().equals(name)) {
                return brandEnumTwo;
            }
        }
        return null;
    }

    private BrandEnumTwo(final String name, final String code) {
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
