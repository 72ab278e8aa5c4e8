/*
 * Plain mutable holder for one pg_product_price_cdl record: thirteen private fields with direct
 * getters and setters and no logic. listPriceForSalesUnitVat200, srp and topDmSppTax are Strings,
 * not numeric types, so no arithmetic, rounding or format check happens here and a caller must
 * parse them before computing with them.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_product_price_cdl, unique per tenantCode + code.
 */
public class PgProductPriceCdl {

	/**
	 * Integer row key, separate from code.
	 */
	private Integer id;
	private String code;
	/**
	 * fpcCode and itemBarcode are plain Strings; no link to any other record is enforced here.
	 */
	private String fpcCode;
	private String itemBarcode;
	/**
	 * Held verbatim as text: a value such as "19.90" stays a String, and a blank or non-numeric
	 * value is accepted without complaint.
	 */
	private String listPriceForSalesUnitVat200;
	private String productNature1;
	private String srp;
	private String tenantCode;
	private String topDmSppTax;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Nullable Integer, so an unset state is null rather than 0.
	 */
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

	public String getFpcCode() {
		return fpcCode;
	}

	public void setFpcCode(String fpcCode) {
		this.fpcCode = fpcCode;
	}

	public String getItemBarcode() {
		return itemBarcode;
	}

	public void setItemBarcode(String itemBarcode) {
		this.itemBarcode = itemBarcode;
	}

	public String getListPriceForSalesUnitVat200() {
		return listPriceForSalesUnitVat200;
	}

	public void setListPriceForSalesUnitVat200(String listPriceForSalesUnitVat200) {
		this.listPriceForSalesUnitVat200 = listPriceForSalesUnitVat200;
	}

	public String getProductNature1() {
		return productNature1;
	}

	public void setProductNature1(String productNature1) {
		this.productNature1 = productNature1;
	}

	public String getSrp() {
		return srp;
	}

	public void setSrp(String srp) {
		this.srp = srp;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTopDmSppTax() {
		return topDmSppTax;
	}

	public void setTopDmSppTax(String topDmSppTax) {
		this.topDmSppTax = topDmSppTax;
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
