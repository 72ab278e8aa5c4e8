package com.talvibex.laser.service.ims.common.enums;

/**
 * Maps a store's division (the brand code of areaDomain.xlsx, as in PicBrandEnum) to the app code of
 * its brand (as in BrandEnumTwo).
 */
public enum BrandEnumOne {
    LANCY_APP_CODE("LANCY","021"),
    LIME_APP_CODE("LIME","02101"),
    SEASON_APP_CODE("5SEASON","02102"),
    ZOOC_APP_CODE("ZOOC","02103"),
    MTSUBOMI_APP_CODE("M.TSUBOMI","02104"),
    AGABANG_APP_CODE("AGABANG","02105");

    private final String name;
    private final String code;

    public static BrandEnumOne getByValue(String name) {
        for (BrandEnumOne e : BrandEnumOne.values()) {
            if (e.getName().equals(name)) {
                return e;
            }
        }
        return null;
    }

    private BrandEnumOne(final String name, final String code) {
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
