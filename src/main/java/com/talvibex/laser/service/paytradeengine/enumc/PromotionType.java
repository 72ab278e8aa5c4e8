/*
 * Two promotion kinds whose code equals their constant name, plus a static lookup from code text
 * to description.
 */
package com.talvibex.laser.service.paytradeengine.enumc;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

public enum PromotionType {

    INTERNAL_PURCHASE("INTERNAL_PURCHASE", "内购"),
    FLASH_SALE("FLASH_SALE", "秒杀");

    private final String code;

    private final String dec;

    PromotionType(String code, String dec) {
        this.code = code;
        this.dec = dec;
    }

    /**
     * Blank or null input returns null before any search; matching ignores case, so "flash_sale"
     * yields FLASH_SALE's description, and an unmatched code also returns null.
     */
    public static String getDec(String code) {
        if (StringUtils.isBlank(code)) {
            return null;
        }
        PromotionType promotionType = Arrays.stream(PromotionType.values())
                .filter(e -> e.getCode().equalsIgnoreCase(code)).findFirst().orElse(null);
        return promotionType == null ? null : promotionType.getDec();
    }

    public String getCode() {
        return code;
    }

    public String getDec() {
        return dec;
    }
}
