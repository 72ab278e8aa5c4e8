/*
 * Carries one warehouse stock change for a goods code: the warehouse number, the change quantity,
 * the operation direction and code, several store and goods type codes, a WMS type and a tenant.
 * It is a plain mutable bean with paired getters and setters and no logic, so any field left unset
 * reads as null. Unlike WhOpstoreSkuOpDomain, it neither extends BaseDomain nor implements
 * Serializable. Only whNo and skuChangeNum carry ColumnName labels.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

public class WhSoreWHSku {
	/**
	 * 仓库号
	 */
	@ColumnName("仓库号")
	private String whNo;
	/**
	 * 更改数量
	 */
	@ColumnName("库存变更数量")
	private BigDecimal skuChangeNum;

	private String goodsEocode;
	
	/**
	 * The field starts with a capital letter, but its accessors are named getWmsType and
	 * setWmsType, so code that looks up the accessors from the field name will not find them.
	 */
	private String WmsType;
	
	private String storeGoodsBtype;
	
	private String opstoreDir;
	private String opstoreOcode;

	private String tenantCode;
	private String StoreTyep;
	private String storeGoodsType;

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	public String getWmsType() {
		return WmsType;
	}

	public void setWmsType(String wmsType) {
		// The parameter differs from the field only in case, so the bare assignment reaches the
		// field without needing this.
		WmsType = wmsType;
	}

	public String getOpstoreOcode() {
		return opstoreOcode;
	}

	public void setOpstoreOcode(String opstoreOcode) {
		this.opstoreOcode = opstoreOcode;
	}

	public String getStoreTyep() {
		return StoreTyep;
	}

	public void setStoreTyep(String storeTyep) {
		// As with setWmsType, the parameter name differs only in case from the field, so the bare
		// name refers to the field.
		StoreTyep = storeTyep;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}

	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}

	public String getOpstoreDir() {
		return opstoreDir;
	}

	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}

	public String getWhNo() {
		return whNo;
	}

	public void setWhNo(String whNo) {
		this.whNo = whNo;
	}

	/**
	 * Returns null until the quantity is set; no zero default is applied.
	 */
	public BigDecimal getSkuChangeNum() {
		return skuChangeNum;
	}

	public void setSkuChangeNum(BigDecimal skuChangeNum) {
		this.skuChangeNum = skuChangeNum;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

}
