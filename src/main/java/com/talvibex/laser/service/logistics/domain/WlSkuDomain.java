/*
 * Carries the freight, discount and price values for one SKU as a plain bean of fields with
 * matching getters and setters. It extends BaseDomain and is Serializable, but declares no
 * serialVersionUID, so the JVM derives one from the class shape and any change to the fields can
 * make older serialized data unreadable.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WlSkuDomain extends BaseDomain implements Serializable {
	
	@ColumnName("营销Code")
    private String freightExpCode;
    private String freightExpName;
    private String freightSort;
    
    private String freightType;
    private String expressCode;    
    private String discName;
    /**
     * BigDecimal keeps its scale, so 5.0 and 5.00 are not equal under equals(); compare amounts
     * with compareTo.
     */
    private BigDecimal disAmout;
    /**
     * Every price here is a nullable BigDecimal, and no setter rounds or checks sign, so the scale
     * and precision are whatever the caller supplies.
     */
    @ColumnName("原价")
    private BigDecimal skuPrice;
    @ColumnName("色号价")
    private BigDecimal colorPrice;
    @ColumnName("OA的SKU出厂价")
    private BigDecimal exfactorypriceNew;
    @ColumnName("OA的SKU出厂价")
    private BigDecimal contractGoodsRemoney;
    @ColumnName("出厂价")
    private BigDecimal exfactoryprice;
    private String freightExpRemark;

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    public BigDecimal getDisAmout() {
        return disAmout;
    }

    public void setDisAmout(BigDecimal disAmout) {
        this.disAmout = disAmout;
    }

    public String getFreightExpRemark() {
        return freightExpRemark;
    }

    public void setFreightExpRemark(String freightExpRemark) {
        this.freightExpRemark = freightExpRemark;
    }

    public BigDecimal getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(BigDecimal skuPrice) {
        this.skuPrice = skuPrice;
    }

    public BigDecimal getColorPrice() {
        return colorPrice;
    }

    public void setColorPrice(BigDecimal colorPrice) {
        this.colorPrice = colorPrice;
    }

    public BigDecimal getExfactorypriceNew() {
        return exfactorypriceNew;
    }

    public void setExfactorypriceNew(BigDecimal exfactorypriceNew) {
        this.exfactorypriceNew = exfactorypriceNew;
    }

    public BigDecimal getContractGoodsRemoney() {
        return contractGoodsRemoney;
    }

    public void setContractGoodsRemoney(BigDecimal contractGoodsRemoney) {
        this.contractGoodsRemoney = contractGoodsRemoney;
    }

    public BigDecimal getExfactoryprice() {
        return exfactoryprice;
    }

    public void setExfactoryprice(BigDecimal exfactoryprice) {
        this.exfactoryprice = exfactoryprice;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getFreightExpName() {
        return freightExpName;
    }

    public void setFreightExpName(String freightExpName) {
        this.freightExpName = freightExpName;
    }

    public String getFreightSort() {
        return freightSort;
    }

    public void setFreightSort(String freightSort) {
        this.freightSort = freightSort;
    }
}
