/*
 * Holds two constants whose code strings match their names, so getCode equals name() for each
 * constant.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

public enum PromotionSavgEnum {
    PLAT("PLAT"), MERCHANT("MERCHANT");

    private String code;

    PromotionSavgEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
