/*
 * Maps brand codes, written in letter form, to display names. Lookup goes from code to name
 * through a linear scan that stops at the first match.
 */
package com.talvibex.laser.service.ims.common.enums;

public enum PicBrandEnum {


    /**
     * LANCY and LANCY2 share the code "LANCY". getNameBycode("LANCY") therefore always returns
     * LANCY's name, and LANCY2's name is never returned by that lookup.
     */
    LANCY("LANCY","朗姿"),
    LANCY2("LANCY","悦朗姿"),
    LIME("LIME","莱茵"),
    SEASON("5SEASON","第五季"),
    ZOOC("ZOOC","卓可"),
    MTSUBOMI("M.TSUBOMI","子苞米"),
    AGABANG("AGABANG","阿咖邦");


    private final String code;
    private final String name;


    private PicBrandEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /*
     * 根据品牌code获取品牌名称
     * */
    public static String getNameBycode(String code) {
        for (PicBrandEnum lancyWithB2cMapEnum : PicBrandEnum.values()) {
            if (lancyWithB2cMapEnum.getCode().equals(code)) {
                return lancyWithB2cMapEnum.getName();
            }
        }
        return null;
    }


}
