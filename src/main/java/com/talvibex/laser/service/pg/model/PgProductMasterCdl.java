/*
 * Plain mutable holder for one pg_product_master_cdl record: fifteen private fields with direct
 * getters and setters and no logic, so nothing is validated, converted or defaulted and each field
 * stays null until set. Every value other than id, dataState and the two Date stamps is a String.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_product_master_cdl, unique per tenantCode + code.
 */
public class PgProductMasterCdl {

	/**
	 * Integer row key, kept apart from the String code.
	 */
	private Integer id;
	private String code;
	private String brandCn;
	private String categoryCn;
	/**
	 * fpcCode and fpcItemBarcode are independent fields; setting one leaves the other untouched,
	 * so any relation between them is up to the caller.
	 */
	private String fpcCode;
	private String fpcItemBarcode;
	/**
	 * gtinCode is a String, so leading zeros survive, and no length or check digit is verified
	 * here.
	 */
	private String gtinCode;
	/**
	 * rpcCode and rpcProductName are likewise unrelated as far as this class goes.
	 */
	private String rpcCode;
	private String rpcProductName;
	private String sellBarcode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getBrandCn() {
		return brandCn;
	}

	public void setBrandCn(String brandCn) {
		this.brandCn = brandCn;
	}

	public String getCategoryCn() {
		return categoryCn;
	}

	public void setCategoryCn(String categoryCn) {
		this.categoryCn = categoryCn;
	}

	public String getFpcCode() {
		return fpcCode;
	}

	public void setFpcCode(String fpcCode) {
		this.fpcCode = fpcCode;
	}

	public String getFpcItemBarcode() {
		return fpcItemBarcode;
	}

	public void setFpcItemBarcode(String fpcItemBarcode) {
		this.fpcItemBarcode = fpcItemBarcode;
	}

	public String getGtinCode() {
		return gtinCode;
	}

	public void setGtinCode(String gtinCode) {
		this.gtinCode = gtinCode;
	}

	public String getRpcCode() {
		return rpcCode;
	}

	public void setRpcCode(String rpcCode) {
		this.rpcCode = rpcCode;
	}

	public String getRpcProductName() {
		return rpcProductName;
	}

	public void setRpcProductName(String rpcProductName) {
		this.rpcProductName = rpcProductName;
	}

	public String getSellBarcode() {
		return sellBarcode;
	}

	public void setSellBarcode(String sellBarcode) {
		this.sellBarcode = sellBarcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
