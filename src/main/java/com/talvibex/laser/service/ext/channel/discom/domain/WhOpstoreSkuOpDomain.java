/*
 * Holds one record as a mutable JavaBean that extends BaseDomain and is Serializable. Each private
 * field has a plain getter and setter with no validation, conversion or defaulting, so any value,
 * including null, is accepted. Nine fields carry @ColumnName labels that pair them with named
 * columns for code that reads the annotation, while the rest have no label. No method depends on
 * another, so calls may come in any order.
 */
package com.talvibex.laser.service.ext.channel.discom.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WhOpstoreSkuOpDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version: changing it makes data serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 6580511012105905166L;

    /**
     * Kept as BigDecimal so fractional quantities stay exact; compare values with compareTo,
     * because equals also checks scale, so 2.0 and 2.00 are not equal.
     */
    @ColumnName("库存变更数量")
    private BigDecimal skuChangeNum;
    @ColumnName("商品编号")
    private String goodsNo;
    @ColumnName("商品名称")
    private String goodsName;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    @ColumnName("大类名称")
    private String pntreeName;
    @ColumnName("货号编码")
    private String skuNo;
    @ColumnName("SKU名称")
    private String skuName;
    private BigDecimal skuChangeWeight;
    private String goodsEocode;
    private String whPlace;
    /**
     * The Date accessors store and return the caller's own mutable object without copying it, so
     * changing a returned Date also changes this record.
     */
    private Date produceDate;
    private Date expireDate;
    private String batchNum;
    /**
     * The unit strings are separate from the amounts they describe: setting skuChangeNum or
     * skuChangeWeight leaves the matching unit unchanged, so callers must keep each amount and its
     * unit in step.
     */
    private String skuChangeNumUnit;
    private String skuChangeWeightUnit;
    private String supplierBatchNumber;//供应商批号
    private String whPlant;//工厂
    private String opstoreDir;
    public String getOpstoreRemark() {
        return opstoreRemark;
    }

    public void setOpstoreRemark(String opstoreRemark) {
        this.opstoreRemark = opstoreRemark;
    }

    /**
     * This field is declared after its accessors, which is legal because instance fields are
     * visible throughout the class wherever they are declared.
     */
    private String opstoreRemark;

    public String getOpstoreDir() {
        return opstoreDir;
    }

    public void setOpstoreDir(String opstoreDir) {
        this.opstoreDir = opstoreDir;
    }

    public String getSupplierBatchNumber() {
        return supplierBatchNumber;
    }

    public void setSupplierBatchNumber(String supplierBatchNumber) {
        this.supplierBatchNumber = supplierBatchNumber;
    }

    public String getWhPlant() {
        return whPlant;
    }

    public void setWhPlant(String whPlant) {
        this.whPlant = whPlant;
    }

    public String getSkuChangeNumUnit() {
        return skuChangeNumUnit;
    }

    public void setSkuChangeNumUnit(String skuChangeNumUnit) {
        this.skuChangeNumUnit = skuChangeNumUnit;
    }

    public String getSkuChangeWeightUnit() {
        return skuChangeWeightUnit;
    }

    public void setSkuChangeWeightUnit(String skuChangeWeightUnit) {
        this.skuChangeWeightUnit = skuChangeWeightUnit;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getWhPlace() {
        return whPlace;
    }

    public void setWhPlace(String whPlace) {
        this.whPlace = whPlace;
    }

    public Date getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(Date produceDate) {
        this.produceDate = produceDate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode;
    }

    public BigDecimal getSkuChangeWeight() {
        return skuChangeWeight;
    }

    public void setSkuChangeWeight(BigDecimal skuChangeWeight) {
        this.skuChangeWeight = skuChangeWeight;
    }

    /**
     * Declared mid-class but still one of the nine labelled fields, so its label must be kept if
     * the field is moved or renamed.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public BigDecimal getSkuChangeNum() {
        return skuChangeNum;
    }

    public void setSkuChangeNum(BigDecimal skuChangeNum) {
        this.skuChangeNum = skuChangeNum;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Like every setter here, this simply replaces the stored value; null clears the tenant code,
     * and nothing checks its format.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
