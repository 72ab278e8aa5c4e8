/*
 * Holds one SKU stock-change record as a mutable bean: the change quantity and weight with their
 * units, goods, supplier, brand, category, batch, dates, location and tenant values. Each field
 * has a plain getter and setter with no validation, and no field is derived from or checked
 * against another. It extends BaseDomain and implements Serializable, so instances can be passed
 * wherever either type is expected. Fields never set read back as null, except brand name and
 * brand code, which start with fixed defaults.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WhOpstoreSkuOpDomain extends BaseDomain implements Serializable{
	/**
	 * Fixed so that serialized instances can still be read after a recompile; changing it makes
	 * previously serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 6580511012105905166L;
	/**
	 * Exact decimal quantity; neither sign nor scale is enforced, so a decrease and an increase
	 * are both just values held here.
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
    @ColumnName("品牌名称")
    private String brandName= "Swift";
    @ColumnName("大类名称")
    private String pntreeName;
    @ColumnName("品牌CODE")
    private String brandCode = "2021082900000001";
    @ColumnName("货号编码")
    private String skuNo;
    @ColumnName("SKU名称")
    private String skuName;
    /**
     * Unlike the change quantity, the weight carries no ColumnName label; its unit is held
     * separately in skuChangeWeightUnit.
     */
    private BigDecimal skuChangeWeight;
    private String goodsEocode;
    private String whPlace;
    private Date produceDate;
    private Date expireDate;
    private String batchNum;
    /**
     * Units are free-form strings and are not linked to the values they describe, so setting a
     * quantity does not set or check its unit.
     */
    private String skuChangeNumUnit;
    private String skuChangeWeightUnit;
    private String supplierBatchNumber;
    private String whPlant;
    private String opstoreDir;
    private String opstoreRemark;
    /**
     * Boxed Boolean, so it has three states, with null meaning never set.
     */
    private Boolean checkFlag;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Unboxing this result into a primitive boolean throws NullPointerException while the flag is
	 * still null.
	 */
	public Boolean getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(Boolean checkFlag) {
		this.checkFlag = checkFlag;
	}

	public String getOpstoreRemark() {
		return opstoreRemark;
	}

	public void setOpstoreRemark(String opstoreRemark) {
		this.opstoreRemark = opstoreRemark;
	}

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




	/**
	 * Returns the stored Date reference itself, so a caller that mutates the returned Date also
	 * changes this record.
	 */
	public Date getProduceDate() {
		return produceDate;
	}




	public void setProduceDate(Date produceDate) {
		this.produceDate = produceDate;
	}




	public Date getExpireDate() {
		return expireDate;
	}




	/**
	 * Nothing here compares the expiry date with the production date, so an expiry earlier than
	 * production is accepted.
	 */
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




	/**
	 * Stores the caller's reference as given; null is accepted and is what the getter then
	 * returns.
	 */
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




	public String getBrandName() {
		return brandName;
	}




	public void setBrandName(String brandName) {
		this.brandName = brandName;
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
	 * Stored as given, with no format check.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}


	public String getBrandCode() {
		return brandCode;
	}


	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
}
