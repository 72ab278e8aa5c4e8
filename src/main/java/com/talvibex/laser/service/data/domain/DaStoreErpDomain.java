/*
 * Holds one stock row as private fields with matching getters and setters that neither validate
 * nor convert anything. Unlike DaStoreSkuDomain and DaStoreWmsDomain it has no dataState,
 * gmtCreate or gmtModified, so code expecting those on every row cannot treat it the same way.
 * Quantities and weights are BigDecimal and may carry fractions, and the time fields mix one
 * String with two Dates. It defines no constructor, equals or hashCode of its own, so instances
 * compare by identity.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set (the rows the SAP warehouse query sends).
 */
public class DaStoreErpDomain {

    /**
     * storeErpId is an Integer and stays null until set, so unboxing it early throws
     * NullPointerException.
     */
    private Integer storeErpId;

    private String storeErpCode;

    private String storeErpType;

    /**
     * storeErpTime is a String while storeErpStime and storeErpEtime are Dates; nothing here
     * parses the string or enforces any order between the two Dates.
     */
    private String storeErpTime;

    /**
     * The getter returns this Date object itself, so a caller's change to it alters the bean.
     */
    private Date storeErpStime;

    private Date storeErpEtime;

    /**
     * goodsCode, skuCode, skuNo and goodsNo are separate strings; the bean neither derives one
     * from another nor keeps them consistent.
     */
    private String goodsCode;

    private String skuCode;

    private String storeType;

    private String storeWhlocal;

    private String skuName;

    private String skuBarcode;

    private String skuNo;

    private String goodsNo;

    private String warehouseCode;

    private String warehouseName;

    /**
     * goodsNum and goodsWeight are BigDecimal, so a value such as 2.5 is kept exactly; compare
     * them with compareTo, since equals treats 2.5 and 2.50 as different.
     */
    private BigDecimal goodsNum;

    private BigDecimal goodsWeight;

    /**
     * goodsSnum and goodsSweight sit beside goodsNum and goodsWeight with no computed relation;
     * each holds only what its setter last received.
     */
    private BigDecimal goodsSnum;

    private BigDecimal goodsSweight;

    /**
     * The two unit fields are free text that this class does not link to any number field, so
     * pairing a unit with a quantity is left to the caller.
     */
    private String partsnameNumunit;

    private String partsnameWeightunit;

    private String tenantCode;

    public Integer getStoreErpId() {
        return storeErpId;
    }

    public void setStoreErpId(Integer storeErpId) {
        this.storeErpId = storeErpId;
    }

    public String getStoreErpCode() {
        return storeErpCode;
    }

    public void setStoreErpCode(String storeErpCode) {
        this.storeErpCode = storeErpCode;
    }

    public String getStoreErpType() {
        return storeErpType;
    }

    public void setStoreErpType(String storeErpType) {
        this.storeErpType = storeErpType;
    }

    public String getStoreErpTime() {
        return storeErpTime;
    }

    public void setStoreErpTime(String storeErpTime) {
        this.storeErpTime = storeErpTime;
    }

    public Date getStoreErpStime() {
        return storeErpStime;
    }

    public void setStoreErpStime(Date storeErpStime) {
        this.storeErpStime = storeErpStime;
    }

    public Date getStoreErpEtime() {
        return storeErpEtime;
    }

    public void setStoreErpEtime(Date storeErpEtime) {
        this.storeErpEtime = storeErpEtime;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getStoreWhlocal() {
        return storeWhlocal;
    }

    public void setStoreWhlocal(String storeWhlocal) {
        this.storeWhlocal = storeWhlocal;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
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

    public BigDecimal getGoodsSnum() {
        return goodsSnum;
    }

    public void setGoodsSnum(BigDecimal goodsSnum) {
        this.goodsSnum = goodsSnum;
    }

    public BigDecimal getGoodsSweight() {
        return goodsSweight;
    }

    public void setGoodsSweight(BigDecimal goodsSweight) {
        this.goodsSweight = goodsSweight;
    }

    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Like every setter here it overwrites without checks, accepting null and empty strings.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
