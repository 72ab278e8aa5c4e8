/*
 * Carries one stock-change record between service calls as plain get/set pairs: tenant, direction,
 * batch, goods identity, changed count and weight with their units, warehouse plant and place,
 * production and expiry dates, state and timestamps. Every getter returns the field as stored and
 * every setter assigns it with no check or conversion, so nulls are kept and no field depends on
 * another.
 */
package com.talvibex.laser.service.wms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The WhOpstoreSkuOp fields as a service call passes them. */
public class WhOpstoreSkuOpDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1L; changing it makes instances serialized under the old value fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String opstoreDir;
	private String batchNum;
	private String goodsEocode;
	/**
	 * Count and weight each travel as a BigDecimal with a separate unit string, and nothing here
	 * ties a value to its unit, so a value set without its unit reaches the receiver with a null
	 * unit.
	 */
	private BigDecimal skuChangeNum;
	private BigDecimal skuChangeWeight;
	private String skuChangeNumUnit;
	private String skuChangeWeightUnit;
	private String whPlant;
	private String whPlace;
	private String goodsNo;
	private String goodsName;
	private String opstoreRemark;
	/**
	 * Both dates are mutable java.util.Date objects stored and returned by reference, so a caller
	 * that changes a Date it passed in or got back changes this record too.
	 */
	private Date expireDate;
	private Date produceDate;
	private String supplierBatchNumber;
	/**
	 * Boxed and unchecked, so it may be null, and unboxing a null to an int throws a
	 * NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * Creation and modification times are not stamped here; they hold only what a caller sets.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}

	public String getBatchNum() {
		return batchNum;
	}

	public void setBatchNum(String batchNum) {
		this.batchNum = batchNum;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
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

	public String getWhPlant() {
		return whPlant;
	}

	public void setWhPlant(String whPlant) {
		this.whPlant = whPlant;
	}

	public String getWhPlace() {
		return whPlace;
	}

	public void setWhPlace(String whPlace) {
		this.whPlace = whPlace;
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

	public String getOpstoreRemark() {
		return opstoreRemark;
	}

	public void setOpstoreRemark(String opstoreRemark) {
		this.opstoreRemark = opstoreRemark;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public Date getProduceDate() {
		return produceDate;
	}

	public void setProduceDate(Date produceDate) {
		this.produceDate = produceDate;
	}

	public String getSupplierBatchNumber() {
		return supplierBatchNumber;
	}

	public void setSupplierBatchNumber(String supplierBatchNumber) {
		this.supplierBatchNumber = supplierBatchNumber;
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
}
