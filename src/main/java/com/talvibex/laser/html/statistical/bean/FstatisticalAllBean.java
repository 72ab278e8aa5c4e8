/*
 * Holds aggregate sales figures for one entry identified by otherCode and otherName: sold and
 * sellable counts, sellable total price, total area, and received and required payment amounts.
 * All fields are wrapper types, so unset values are null. Nothing here computes or cross-checks
 * them.
 */
package com.talvibex.laser.html.statistical.bean;

import java.math.BigDecimal;

public class FstatisticalAllBean {

    /**
     * Identifier that pairs this row with otherName; nothing here enforces uniqueness.
     */
    private String otherCode;

    private String otherName;

    /**
     * Integer wrapper: null when unset, and unboxing it in arithmetic then throws
     * NullPointerException.
     */
    private Integer sellCount;//去化数量

    private Integer totalCount;//可售套数

    private BigDecimal totalPrice;//可售总金额

    private BigDecimal totalArea;//总面积

    /**
     * Stored independently of shouldReceivables; any outstanding balance between the two must be
     * worked out by the caller.
     */
    private BigDecimal alreadyReceivables;//回款金额

    private BigDecimal shouldReceivables;//所需回款金额

    public String getOtherCode() {
        return otherCode;
    }

    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public Integer getSellCount() {
        return sellCount;
    }

    public void setSellCount(Integer sellCount) {
        this.sellCount = sellCount;
    }

    /**
     * Returns the stored BigDecimal reference as is, and it may be null.
     */
    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getAlreadyReceivables() {
        return alreadyReceivables;
    }

    public void setAlreadyReceivables(BigDecimal alreadyReceivables) {
        this.alreadyReceivables = alreadyReceivables;
    }

    public BigDecimal getShouldReceivables() {
        return shouldReceivables;
    }

    public void setShouldReceivables(BigDecimal shouldReceivables) {
        this.shouldReceivables = shouldReceivables;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public BigDecimal getTotalArea() {
        return totalArea;
    }

    public void setTotalArea(BigDecimal totalArea) {
        this.totalArea = totalArea;
    }
}
