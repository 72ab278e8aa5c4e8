/*
 * Holds one row of goods-level traffic and conversion figures for a tenant, narrowed by dimension,
 * store, platform and a start-to-end date range. It is a plain bean with no annotations: each
 * private field has a getter and setter that store the value unchanged, and nothing is validated
 * or computed. Apart from the Integer id, every field is a String, the dates and rates included,
 * so numeric work needs parsing first. Its property names are camel case, for example getDimCode,
 * while GeneralStatDomain uses getDimcode, so code reading properties by name cannot treat the two
 * the same.
 */
package com.talvibex.laser.service.suyang.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class GoodsGeneralDomain extends BaseDomain implements Serializable {
    /**
     * Boxed Integer, so it reads null until set.
     */
    private Integer id;

    private String tenantcode;

    private String dimCode;

    private String dimValue;

    private String storeCode;

    private String platform;

    /**
     * Dates are held as text, so comparing startDate with endDate as strings matches calendar
     * order only when both use the same fixed-width, zero-padded layout.
     */
    private String startDate;

    private String endDate;

    private String skuspu;

    /**
     * Counts like this one are text, so summing two rows means parsing each value first; joining
     * "5" and "3" as strings gives "53", not 8.
     */
    private String onGoodsCount;

    private String viewGoodsCount;

    private String goodsExposure;

    private String goodsUv;

    private String goodsPv;

    private String favoriteCount;

    private String addcartGoodsCount;

    /**
     * Stored as supplied and not derived from addcartGoodsCount or any other field, so it can
     * disagree with them.
     */
    private String addcartRate;

    private String addcartGoodsQty;

    private String addcartUserCount;

    private String tradeGoodsCount;

    /**
     * Like addcartRate, set independently of tradeGoodsCount and onGoodsCount; the class does not
     * keep them consistent.
     */
    private String tradeGoodsTypePercent;

    private String tradeGoodsQty;

    private String tradeGoodsAmt;

    /**
     * Set and read as plain text like the other metrics; no value range is enforced.
     */
    private String tradeGoodsCr;

    public Integer getId() {
        return id;
    }

    /**
     * Setters here make no null or format checks, so a blank or non-numeric metric string passes
     * through to whatever reads it.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getTenantcode() {
        return tenantcode;
    }

    public void setTenantcode(String tenantcode) {
        this.tenantcode = tenantcode;
    }

    public String getDimCode() {
        return dimCode;
    }

    public void setDimCode(String dimCode) {
        this.dimCode = dimCode;
    }

    public String getDimValue() {
        return dimValue;
    }

    public void setDimValue(String dimValue) {
        this.dimValue = dimValue;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSkuspu() {
        return skuspu;
    }

    public void setSkuspu(String skuspu) {
        this.skuspu = skuspu;
    }

    public String getOnGoodsCount() {
        return onGoodsCount;
    }

    public void setOnGoodsCount(String onGoodsCount) {
        this.onGoodsCount = onGoodsCount;
    }

    public String getViewGoodsCount() {
        return viewGoodsCount;
    }

    public void setViewGoodsCount(String viewGoodsCount) {
        this.viewGoodsCount = viewGoodsCount;
    }

    public String getGoodsExposure() {
        return goodsExposure;
    }

    public void setGoodsExposure(String goodsExposure) {
        this.goodsExposure = goodsExposure;
    }

    public String getGoodsUv() {
        return goodsUv;
    }

    public void setGoodsUv(String goodsUv) {
        this.goodsUv = goodsUv;
    }

    public String getGoodsPv() {
        return goodsPv;
    }

    public void setGoodsPv(String goodsPv) {
        this.goodsPv = goodsPv;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getAddcartGoodsCount() {
        return addcartGoodsCount;
    }

    public void setAddcartGoodsCount(String addcartGoodsCount) {
        this.addcartGoodsCount = addcartGoodsCount;
    }

    public String getAddcartRate() {
        return addcartRate;
    }

    public void setAddcartRate(String addcartRate) {
        this.addcartRate = addcartRate;
    }

    public String getAddcartGoodsQty() {
        return addcartGoodsQty;
    }

    public void setAddcartGoodsQty(String addcartGoodsQty) {
        this.addcartGoodsQty = addcartGoodsQty;
    }

    public String getAddcartUserCount() {
        return addcartUserCount;
    }

    public void setAddcartUserCount(String addcartUserCount) {
        this.addcartUserCount = addcartUserCount;
    }

    public String getTradeGoodsCount() {
        return tradeGoodsCount;
    }

    public void setTradeGoodsCount(String tradeGoodsCount) {
        this.tradeGoodsCount = tradeGoodsCount;
    }

    public String getTradeGoodsTypePercent() {
        return tradeGoodsTypePercent;
    }

    public void setTradeGoodsTypePercent(String tradeGoodsTypePercent) {
        this.tradeGoodsTypePercent = tradeGoodsTypePercent;
    }

    public String getTradeGoodsQty() {
        return tradeGoodsQty;
    }

    public void setTradeGoodsQty(String tradeGoodsQty) {
        this.tradeGoodsQty = tradeGoodsQty;
    }

    public String getTradeGoodsAmt() {
        return tradeGoodsAmt;
    }

    public void setTradeGoodsAmt(String tradeGoodsAmt) {
        this.tradeGoodsAmt = tradeGoodsAmt;
    }

    public String getTradeGoodsCr() {
        return tradeGoodsCr;
    }

    public void setTradeGoodsCr(String tradeGoodsCr) {
        this.tradeGoodsCr = tradeGoodsCr;
    }
}
