/*
 * Holds cumulative sold-unit figures for one entry keyed by otherCode. It covers three categories,
 * each with a signed amount, sold area, sold count and average price, plus overall sold area,
 * count, amount, average price and a sold percentage. Every value is a stored field with a getter
 * and setter. No sum, average or percentage is computed or checked here, so callers must fill each
 * field themselves and keep them consistent.
 */
package com.talvibex.laser.html.statistical.bean;

import java.math.BigDecimal;

public class SelledFinanceBean {

    /**
     * Key that ties this row to the other statistical beans, which carry the same otherCode field.
     */
    private String otherCode;//id

    private BigDecimal rcSumPrice;//住宅累计签约金额

    private BigDecimal rgSumPrice;//人才公寓签约累计

    private BigDecimal cjSumPrice;//车间累计签约

    private BigDecimal rcSellArea;//住宅累计签约面积

    private BigDecimal rgSellArea;//人才公寓累计签约面积

    private BigDecimal cjSellArea;//车间累计签约面积

    /**
     * Counts are Integer wrappers, so an unset count is null and throws NullPointerException if
     * unboxed during summing.
     */
    private Integer rcHouseCount;//住宅累计去化数量

    private Integer rgHouseCount;//人才公寓累计去化数量

    private Integer cjHouseCount;//车间累计去化数量


    /**
     * Held independently of the sum, area and count fields of its category; this class neither
     * computes nor checks it.
     */
    private BigDecimal rcAveragePrice;//住宅平均售价

    private BigDecimal rgAveragePrice;//人才公寓平均售价

    private BigDecimal cjAveragePrice;//车间平均售价

    /**
     * Not summed from the three per-category areas here; it is whatever value the caller sets.
     */
    private BigDecimal sellTotalArea;//已售总面积

    /**
     * Set on its own; it is not the total of rcHouseCount, rgHouseCount and cjHouseCount unless
     * the caller makes it so.
     */
    private Integer sellTotalHouse;//已售总套数

    private BigDecimal sellTotalPrice;//已售总金额

    private BigDecimal selledAveragePrice;//已售平均售价

    /**
     * No scale or range is enforced, so whether a half-sold entry reads 0.5 or 50 depends on the
     * code that sets it.
     */
    private BigDecimal selledPercent;//已去化百分比

    public BigDecimal getRcSumPrice() {
        return rcSumPrice;
    }

    public void setRcSumPrice(BigDecimal rcSumPrice) {
        this.rcSumPrice = rcSumPrice;
    }

    public BigDecimal getRgSumPrice() {
        return rgSumPrice;
    }

    public void setRgSumPrice(BigDecimal rgSumPrice) {
        this.rgSumPrice = rgSumPrice;
    }

    public BigDecimal getCjSumPrice() {
        return cjSumPrice;
    }

    public void setCjSumPrice(BigDecimal cjSumPrice) {
        this.cjSumPrice = cjSumPrice;
    }

    public BigDecimal getRcSellArea() {
        return rcSellArea;
    }

    public void setRcSellArea(BigDecimal rcSellArea) {
        this.rcSellArea = rcSellArea;
    }

    public BigDecimal getRgSellArea() {
        return rgSellArea;
    }

    public void setRgSellArea(BigDecimal rgSellArea) {
        this.rgSellArea = rgSellArea;
    }

    public BigDecimal getCjSellArea() {
        return cjSellArea;
    }

    public void setCjSellArea(BigDecimal cjSellArea) {
        this.cjSellArea = cjSellArea;
    }

    public BigDecimal getRcAveragePrice() {
        return rcAveragePrice;
    }

    public void setRcAveragePrice(BigDecimal rcAveragePrice) {
        this.rcAveragePrice = rcAveragePrice;
    }

    public BigDecimal getRgAveragePrice() {
        return rgAveragePrice;
    }

    public void setRgAveragePrice(BigDecimal rgAveragePrice) {
        this.rgAveragePrice = rgAveragePrice;
    }

    public BigDecimal getCjAveragePrice() {
        return cjAveragePrice;
    }

    public void setCjAveragePrice(BigDecimal cjAveragePrice) {
        this.cjAveragePrice = cjAveragePrice;
    }

    /**
     * Returns the stored overall average, which is separate from the three per-category averages.
     */
    public BigDecimal getSelledAveragePrice() {
        return selledAveragePrice;
    }

    public void setSelledAveragePrice(BigDecimal selledAveragePrice) {
        this.selledAveragePrice = selledAveragePrice;
    }

    /**
     * The getter and setter pair for the key sits among the others, but it behaves like every
     * other accessor.
     */
    public String getOtherCode() {
        return otherCode;
    }

    public void setOtherCode(String otherCode) {
        this.otherCode = otherCode;
    }

    public Integer getRcHouseCount() {
        return rcHouseCount;
    }

    public void setRcHouseCount(Integer rcHouseCount) {
        this.rcHouseCount = rcHouseCount;
    }

    public Integer getRgHouseCount() {
        return rgHouseCount;
    }

    public void setRgHouseCount(Integer rgHouseCount) {
        this.rgHouseCount = rgHouseCount;
    }

    public Integer getCjHouseCount() {
        return cjHouseCount;
    }

    public void setCjHouseCount(Integer cjHouseCount) {
        this.cjHouseCount = cjHouseCount;
    }

    public BigDecimal getSelledPercent() {
        return selledPercent;
    }

    public void setSelledPercent(BigDecimal selledPercent) {
        this.selledPercent = selledPercent;
    }

    /**
     * Returns null when the count was never set.
     */
    public Integer getSellTotalHouse() {
        return sellTotalHouse;
    }

    public void setSellTotalHouse(Integer sellTotalHouse) {
        this.sellTotalHouse = sellTotalHouse;
    }

    public BigDecimal getSellTotalArea() {
        return sellTotalArea;
    }

    public void setSellTotalArea(BigDecimal sellTotalArea) {
        this.sellTotalArea = sellTotalArea;
    }

    /**
     * Returns the stored total unchanged; it is not recomputed from the category amounts.
     */
    public BigDecimal getSellTotalPrice() {
        return sellTotalPrice;
    }

    public void setSellTotalPrice(BigDecimal sellTotalPrice) {
        this.sellTotalPrice = sellTotalPrice;
    }
}
