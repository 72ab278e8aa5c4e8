/*
 * Plain mutable bean for one SKU: its identity, owning goods and SPU codes, two price values,
 * weight, count and spec values. Every getter returns the field as stored, and every setter
 * assigns it unchanged, with no trimming, check or copy. All fields start null, so a caller fills
 * in each value it needs. Money, weight and count use BigDecimal, so decimal amounts keep their
 * exact scale and are not rounded as binary floating point.
 */
package com.talvibex.laser.service.adapter.resource.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * A SKU of a goods, as rs.sku.saveSku takes it (the properties YyTouccInvokeServiceImpl sets).
 */
public class RsSkuDomain {
    private String skuNo;
    private String skuName;
    private String skuBarcode;
    /**
     * Held as given; nothing here ties the tenant to the goods or SPU codes below, so the caller
     * keeps them consistent.
     */
    private String tenantCode;
    private String goodsNo;
    private String goodsCode;
    private String spuCode;
    /**
     * The two price fields are separate BigDecimals, with no rule between them, and either may be
     * null.
     */
    private BigDecimal pricesetNprice;
    private BigDecimal pricesetAsprice;
    private BigDecimal goodsWeight;
    /**
     * goodsNum is a BigDecimal rather than an integer, so a fractional count such as 1.5 can be
     * held.
     */
    private BigDecimal goodsNum;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getSpecList; null means no list was set.
     */
    private List<RsSpecValueDomain> specList;

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public List<RsSpecValueDomain> getSpecList() {
        return specList;
    }

    public void setSpecList(List<RsSpecValueDomain> specList) {
        this.specList = specList;
    }
}
