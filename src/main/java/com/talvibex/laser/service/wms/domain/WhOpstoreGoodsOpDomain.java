/*
 * Holds one goods-level change record as plain mutable state: string codes, a number change and a
 * weight change with separate unit strings, two BigDecimal tolerance values, an Integer state,
 * timestamps and a nested list of WhOpstoreSkuOpDomain records. It is the element type of
 * WhOpstoreOpDomain's whOpstoreGoodsOpDomainList, so a parent owns a list of these and each owns
 * its own nested list. Accessors store and return references unchanged, with no checks.
 */
package com.talvibex.laser.service.wms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/** The WhOpstoreGoodsOp fields as a service call passes them. */
public class WhOpstoreGoodsOpDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version; altering it breaks deserialization of data written with the
	 * current value.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String detailUniqueCode;
	private String goodsNo;
	/**
	 * Change amounts are BigDecimal and may be null. No sign or range check is made, so a negative
	 * change is stored exactly as passed.
	 */
	private BigDecimal skuChangeNum;
	private BigDecimal skuChangeWeight;
	private String opstoreDir;
	private String whPlant;
	private String goodsDeltype;
	private String sapPurchaseNo;
	private String sapPurchaseItemNo;
	private String sapBatchNumber;
	private String goodsName;
	/**
	 * Units are plain strings beside the amounts; nothing ties skuChangeNumUnit to skuChangeNum or
	 * skuChangeWeightUnit to skuChangeWeight.
	 */
	private String skuChangeNumUnit;
	private String skuChangeWeightUnit;
	private String whPlace;
	private String batchNum;
	private String diffRemark;
	/**
	 * Typed as String, not boolean, so any text is accepted, and no code here compares it with
	 * excessTolerance or insufficientTolerance.
	 */
	private String unlimitedExcess;
	/**
	 * Both tolerances are independent BigDecimal values with no range check; null means unset.
	 */
	private BigDecimal excessTolerance;
	private BigDecimal insufficientTolerance;
	/**
	 * Boxed, so it is null until set; unboxing an unset value throws NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * Both Date fields hold the caller's mutable object by reference.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Nested change records; null until set and held by reference, so the caller and this object
	 * share one list.
	 */
	private List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDetailUniqueCode() {
		return detailUniqueCode;
	}

	public void setDetailUniqueCode(String detailUniqueCode) {
		this.detailUniqueCode = detailUniqueCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getSkuChangeNum() {
		return skuChangeNum;
	}

	public void setSkuChangeNum(BigDecimal skuChangeNum) {
		this.skuChangeNum = skuChangeNum;
	}

	public BigDecimal getSkuChangeWeight() {
		return skuChangeWeight;
	}

	public void setSkuChangeWeight(BigDecimal skuChangeWeight) {
		this.skuChangeWeight = skuChangeWeight;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}

	public String getWhPlant() {
		return whPlant;
	}

	public void setWhPlant(String whPlant) {
		this.whPlant = whPlant;
	}

	public String getGoodsDeltype() {
		return goodsDeltype;
	}

	public void setGoodsDeltype(String goodsDeltype) {
		this.goodsDeltype = goodsDeltype;
	}

	public String getSapPurchaseNo() {
		return sapPurchaseNo;
	}

	public void setSapPurchaseNo(String sapPurchaseNo) {
		this.sapPurchaseNo = sapPurchaseNo;
	}

	public String getSapPurchaseItemNo() {
		return sapPurchaseItemNo;
	}

	public void setSapPurchaseItemNo(String sapPurchaseItemNo) {
		this.sapPurchaseItemNo = sapPurchaseItemNo;
	}

	public String getSapBatchNumber() {
		return sapBatchNumber;
	}

	public void setSapBatchNumber(String sapBatchNumber) {
		this.sapBatchNumber = sapBatchNumber;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public String getWhPlace() {
		return whPlace;
	}

	public void setWhPlace(String whPlace) {
		this.whPlace = whPlace;
	}

	public String getBatchNum() {
		return batchNum;
	}

	public void setBatchNum(String batchNum) {
		this.batchNum = batchNum;
	}

	public String getDiffRemark() {
		return diffRemark;
	}

	public void setDiffRemark(String diffRemark) {
		this.diffRemark = diffRemark;
	}

	public String getUnlimitedExcess() {
		return unlimitedExcess;
	}

	public void setUnlimitedExcess(String unlimitedExcess) {
		this.unlimitedExcess = unlimitedExcess;
	}

	public BigDecimal getExcessTolerance() {
		return excessTolerance;
	}

	public void setExcessTolerance(BigDecimal excessTolerance) {
		this.excessTolerance = excessTolerance;
	}

	/**
	 * Returns null when never set, so comparisons against it need a null check first.
	 */
	public BigDecimal getInsufficientTolerance() {
		return insufficientTolerance;
	}

	public void setInsufficientTolerance(BigDecimal insufficientTolerance) {
		this.insufficientTolerance = insufficientTolerance;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public List<WhOpstoreSkuOpDomain> getWhOpstoreSkuOpDomainList() {
		return whOpstoreSkuOpDomainList;
	}

	/**
	 * Replaces the list reference; passing null removes every nested record from this object.
	 */
	public void setWhOpstoreSkuOpDomainList(List<WhOpstoreSkuOpDomain> whOpstoreSkuOpDomainList) {
		this.whOpstoreSkuOpDomainList = whOpstoreSkuOpDomainList;
	}
}
