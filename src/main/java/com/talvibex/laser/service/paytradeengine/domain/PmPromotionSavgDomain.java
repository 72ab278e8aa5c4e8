/*
 * A two-field value holder that pairs a BigDecimal promotionSavgRa with a String
 * promotionSavgOtype. Neither is checked or defaulted, so both read null until set.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;

public class PmPromotionSavgDomain {
    private BigDecimal promotionSavgRa;
    private String promotionSavgOtype;

    /**
     * Compare this with compareTo, since BigDecimal equals also compares scale.
     */
    public BigDecimal getPromotionSavgRa() {
        return promotionSavgRa;
    }

    public void setPromotionSavgRa(BigDecimal promotionSavgRa) {
        this.promotionSavgRa = promotionSavgRa;
    }

    public String getPromotionSavgOtype() {
        return promotionSavgOtype;
    }

    public void setPromotionSavgOtype(String promotionSavgOtype) {
        this.promotionSavgOtype = promotionSavgOtype;
    }
}
