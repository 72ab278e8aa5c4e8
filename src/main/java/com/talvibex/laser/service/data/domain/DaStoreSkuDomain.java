/*
 * Holds one SKU stock row of codes, quantities, weights and time fields, each stored by a setter
 * and returned by a getter with no validation and no derived values. Every field is a wrapper or
 * reference type and starts as null. It declares no equals or hashCode, so two rows with the same
 * values are still distinct objects in sets and maps.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaStoreSkuDomain {

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String storeSkuCode;

    private String tenantCode;

    /**
     * The four quantity and weight fields are independent BigDecimals, none computed from another;
     * equals on them is scale-sensitive, so 3.0 and 3.000 differ under equals while compareTo
     * returns 0.
     */
    private BigDecimal goodsNum;

    private BigDecimal goodsWeight;

    private BigDecimal goodsSupplynum;

    private BigDecimal goodsSupplyweight;

    private Integer storeSkuId;

    /**
     * storeSkuEtime and storeSkuStime are Dates while storeSkuTime is a String; the bean neither
     * orders the two Dates nor parses the string.
     */
    private Date storeSkuEtime;

    private Date storeSkuStime;

    private String storeSkuType;

    private String storeSkuTime;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getStoreSkuCode() {
        return storeSkuCode;
    }

    public void setStoreSkuCode(String storeSkuCode) {
        this.storeSkuCode = storeSkuCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public Integer getStoreSkuId() {
        return storeSkuId;
    }

    public void setStoreSkuId(Integer storeSkuId) {
        this.storeSkuId = storeSkuId;
    }

    /**
     * Returns the held Date itself, not a copy, so changing it changes the bean.
     */
    public Date getStoreSkuEtime() {
        return storeSkuEtime;
    }

    public void setStoreSkuEtime(Date storeSkuEtime) {
        this.storeSkuEtime = storeSkuEtime;
    }

    public Date getStoreSkuStime() {
        return storeSkuStime;
    }

    public void setStoreSkuStime(Date storeSkuStime) {
        this.storeSkuStime = storeSkuStime;
    }

    public String getStoreSkuType() {
        return storeSkuType;
    }

    public void setStoreSkuType(String storeSkuType) {
        this.storeSkuType = storeSkuType;
    }

    public String getStoreSkuTime() {
        return storeSkuTime;
    }

    /**
     * Overwrites without checks; null and empty strings are accepted.
     */
    public void setStoreSkuTime(String storeSkuTime) {
        this.storeSkuTime = storeSkuTime;
    }
}
