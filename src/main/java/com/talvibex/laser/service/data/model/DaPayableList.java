/*
 * Holds one line of a payable as plain mutable properties. These are its own id and code, a
 * payableCode string, contract, SKU, store, barcode and batch references, BigDecimal quantity,
 * weight and money figures with their unit text, and bookkeeping fields. Each getter and setter
 * stores or returns a value unchanged, with no validation and no derived values. Every field is
 * null until set.
 */
package com.talvibex.laser.service.data.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics model; the properties its callers get and set.
 */
public class DaPayableList {

    /**
     * equals and hashCode come from Object, so lines with the same payableListCode are still
     * distinct objects in sets and maps.
     */
    private Integer payableListId;

    private String payableListCode;

    /**
     * payableCode is only a string sharing its name with the field in DaPayable. This class holds
     * no reference to a DaPayable object and does not check that a matching one exists.
     */
    private String payableCode;

    private String contractBillCode;

    private String skuCode;

    private String storeCode;

    private String skuBarCode;

    private String batch;

    /**
     * goodsNum and goodsWeight are separate BigDecimal values, each paired with its own unit
     * string; neither is converted from or derived from the other.
     */
    private BigDecimal goodsNum;

    private String partsNameNumUnit;

    private BigDecimal goodsWeight;

    private String partsNameWeightUnit;

    /**
     * contractGoodsInmoney, contractGoodsMoney and contractGoodsPrice are stored independently. A
     * price of 2.50 with goodsNum 4 leaves contractGoodsMoney null rather than 10.00 until a
     * caller sets it.
     */
    private BigDecimal contractGoodsInmoney;

    private BigDecimal contractGoodsMoney;

    private BigDecimal contractGoodsPrice;

    private String goodsSpec;

    /**
     * type is free text, and no fixed set of allowed values is enforced here; any string or null
     * is accepted.
     */
    private String type;

    private String tenantCode;

    private String appmanageIcode;

    private Integer dataState;

    /**
     * Both Date fields are mutable instances shared with the caller. The setter keeps the object
     * it is passed and the getter returns that same object, so later changes to it show up here.
     */
    private Date gmtCreate;

    private Date gmtModified;

    public Integer getPayableListId() {
        return payableListId;
    }

    public void setPayableListId(Integer payableListId) {
        this.payableListId = payableListId;
    }

    public String getPayableListCode() {
        return payableListCode;
    }

    public void setPayableListCode(String payableListCode) {
        this.payableListCode = payableListCode;
    }

    public String getPayableCode() {
        return payableCode;
    }

    public void setPayableCode(String payableCode) {
        this.payableCode = payableCode;
    }

    public String getContractBillCode() {
        return contractBillCode;
    }

    public void setContractBillCode(String contractBillCode) {
        this.contractBillCode = contractBillCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getSkuBarCode() {
        return skuBarCode;
    }

    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getPartsNameNumUnit() {
        return partsNameNumUnit;
    }

    public void setPartsNameNumUnit(String partsNameNumUnit) {
        this.partsNameNumUnit = partsNameNumUnit;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getPartsNameWeightUnit() {
        return partsNameWeightUnit;
    }

    public void setPartsNameWeightUnit(String partsNameWeightUnit) {
        this.partsNameWeightUnit = partsNameWeightUnit;
    }

    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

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
}
