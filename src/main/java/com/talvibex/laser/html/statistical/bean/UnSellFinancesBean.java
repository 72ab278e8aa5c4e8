package com.talvibex.laser.html.statistical.bean;

import java.math.BigDecimal;

/**
 * Holds the remaining sellable unit count, area and amount for one entry keyed by otherCode. All
 * fields are wrappers with plain accessors, so unset values are null.
 */
public class UnSellFinancesBean {

    private String otherCode;

    /**
     * Integer wrapper: null until set, so check it before unboxing.
     */
    private Integer unTotalHouse;//剩余可售套数

    private BigDecimal unTotalArea;//剩余可售面积

    /**
     * Stored as given; it is not derived from the unit count or the area.
     */
    private BigDecimal unsellPrice;//剩余可售金额

    public String getOtherCode() {
        return otherCode;
    }

    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
    }

    public Integer getUnTotalHouse() {
        return unTotalHouse;
    }

    public void setUnTotalHouse(Integer unTotalHouse) {
        this.unTotalHouse = unTotalHouse;
    }

    public BigDecimal getUnTotalArea() {
        return unTotalArea;
    }

    public void setUnTotalArea(BigDecimal unTotalArea) {
        this.unTotalArea = unTotalArea;
    }

    public BigDecimal getUnsellPrice() {
        return unsellPrice;
    }

    /**
     * Replaces the amount without any check on sign or scale.
     */
    public void setUnsellPrice(BigDecimal unsellPrice) {
        this.unsellPrice = unsellPrice;
    }
}
