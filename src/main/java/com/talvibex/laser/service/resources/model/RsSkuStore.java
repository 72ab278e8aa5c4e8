/*
 * Holds one stock record for a SKU as plain mutable state: private boxed fields, each reached only
 * through a public getter and setter pair, with no constructor logic, validation, defaults or
 * derived values. Every field starts as null, so callers must treat null as unset rather than as
 * zero or empty. Setters store exactly what they are given and getters return the stored
 * reference, so no method depends on another and calls may come in any order.
 */
package com.talvibex.laser.service.resources.model;

import java.util.Date;

/**
 * One row of the table rs_sku_store; properties are its columns.
 */
public class RsSkuStore {

	/**
	 * Integer rather than int, so a record that has no id yet can hold null; nothing in this class
	 * assigns or checks the id.
	 */
	private Integer storeId;

	private String storeCode;

	private Integer storeType;

	private String skuCode;

	private String skuNo;

	/**
	 * The two Date fields share their Date object with the caller: the setter keeps the reference
	 * it is passed and the getter hands the same one back, so changing that Date later also
	 * changes this record.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	/**
	 * Each of the eight stock and supply counts from here down is stored on its own. The class
	 * never computes one count from another or keeps them in step, so any consistency between
	 * origin, update, update value and last is up to the code that sets them.
	 */
	private Integer storeNumOrigin;

	private Integer storeNumUpdate;

	private Integer storeNumLast;

	private Integer storeNumUpdateValue;

	private Integer supplyNumOrigin;

	private Integer supplyNumUpdate;

	/**
	 * The property name is supplyNumUpdateVallue, spelled the same way in its getter and setter,
	 * so bean- or reflection-based mapping finds it only under that exact name.
	 */
	private Integer supplyNumUpdateVallue;

	private Integer supplyNumLast;

	private String memo;

	private String contractBillcode;

	private String contractGoodsCode;

	private String storeDesc;

	/**
	 * The five storeExtend strings are free-form; nothing here parses, trims or limits their
	 * length.
	 */
	private String storeExtend1;

	private String storeExtend2;

	private String tenantCode;

	private String storeExtend3;

	private String storeExtend4;

	private String storeExtend5;

	/**
	 * dataState is stored exactly as given; this class attaches no meaning to its values and does
	 * not range-check them.
	 */
	private Integer dataState;

	public Integer getStoreId() {
		return storeId;
	}

	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public Integer getStoreType() {
		return storeType;
	}

	public void setStoreType(Integer storeType) {
		this.storeType = storeType;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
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

	public Integer getStoreNumOrigin() {
		return storeNumOrigin;
	}

	public void setStoreNumOrigin(Integer storeNumOrigin) {
		this.storeNumOrigin = storeNumOrigin;
	}

	public Integer getStoreNumUpdate() {
		return storeNumUpdate;
	}

	public void setStoreNumUpdate(Integer storeNumUpdate) {
		this.storeNumUpdate = storeNumUpdate;
	}

	public Integer getStoreNumLast() {
		return storeNumLast;
	}

	public void setStoreNumLast(Integer storeNumLast) {
		this.storeNumLast = storeNumLast;
	}

	public Integer getStoreNumUpdateValue() {
		return storeNumUpdateValue;
	}

	public void setStoreNumUpdateValue(Integer storeNumUpdateValue) {
		this.storeNumUpdateValue = storeNumUpdateValue;
	}

	public Integer getSupplyNumOrigin() {
		return supplyNumOrigin;
	}

	public void setSupplyNumOrigin(Integer supplyNumOrigin) {
		this.supplyNumOrigin = supplyNumOrigin;
	}

	public Integer getSupplyNumUpdate() {
		return supplyNumUpdate;
	}

	public void setSupplyNumUpdate(Integer supplyNumUpdate) {
		this.supplyNumUpdate = supplyNumUpdate;
	}

	public Integer getSupplyNumUpdateVallue() {
		return supplyNumUpdateVallue;
	}

	public void setSupplyNumUpdateVallue(Integer supplyNumUpdateVallue) {
		this.supplyNumUpdateVallue = supplyNumUpdateVallue;
	}

	public Integer getSupplyNumLast() {
		return supplyNumLast;
	}

	public void setSupplyNumLast(Integer supplyNumLast) {
		this.supplyNumLast = supplyNumLast;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getStoreDesc() {
		return storeDesc;
	}

	public void setStoreDesc(String storeDesc) {
		this.storeDesc = storeDesc;
	}

	public String getStoreExtend1() {
		return storeExtend1;
	}

	public void setStoreExtend1(String storeExtend1) {
		this.storeExtend1 = storeExtend1;
	}

	public String getStoreExtend2() {
		return storeExtend2;
	}

	public void setStoreExtend2(String storeExtend2) {
		this.storeExtend2 = storeExtend2;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getStoreExtend3() {
		return storeExtend3;
	}

	public void setStoreExtend3(String storeExtend3) {
		this.storeExtend3 = storeExtend3;
	}

	public String getStoreExtend4() {
		return storeExtend4;
	}

	public void setStoreExtend4(String storeExtend4) {
		this.storeExtend4 = storeExtend4;
	}

	public String getStoreExtend5() {
		return storeExtend5;
	}

	public void setStoreExtend5(String storeExtend5) {
		this.storeExtend5 = storeExtend5;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
