/*
 * Plain mutable holder for one pg_product_cdl record: 26 private fields with direct getters and
 * setters and no logic, so nothing is checked, converted or defaulted here and every field stays
 * null until set. Apart from the Integer id and dataState and the two Date stamps, each value is
 * kept as a String, sizes and dimensions included, so any parsing or unit handling falls to the
 * code that reads it.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_product_cdl, unique per tenantCode + code.
 */
public class PgProductCdl {

	/**
	 * Integer row key, kept apart from the String code; both start null on a new instance.
	 */
	private Integer id;
	private String code;
	private String brandCn;
	/**
	 * Brand is held twice, as brandCn and brandCode, and the two setters are independent, so
	 * nothing here keeps them consistent.
	 */
	private String brandCode;
	private String categoryCn;
	/**
	 * cnSizeTotal and cnSizeUnit are stored independently; nothing here checks that one is set
	 * when the other is.
	 */
	private String cnSizeTotal;
	private String cnSizeUnit;
	/**
	 * dimUnit is a single String alongside height, length and width, which are Strings too, so a
	 * value such as "12.5" is kept verbatim and never parsed or range-checked.
	 */
	private String dimUnit;
	private String flag;
	private String fpcCode;
	private String fullVariantCn;
	private String height;
	/**
	 * itemBarcode and sellBarcode are two distinct barcode fields with no link between them in
	 * this class.
	 */
	private String itemBarcode;
	private String length;
	private String memberName;
	private String productFormCn;
	private String productFormCode;
	private String productNameCn;
	private String sellBarcode;
	private String skuCode;
	private String tenantCode;
	private String width;
	/**
	 * Both timestamps are Date references stored as given, without a copy, so later mutation of
	 * the passed Date shows through the getter.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Nullable Integer rather than int, so an unset state reads as null, not 0.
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

	public String getBrandCn() {
		return brandCn;
	}

	public void setBrandCn(String brandCn) {
		this.brandCn = brandCn;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getCategoryCn() {
		return categoryCn;
	}

	public void setCategoryCn(String categoryCn) {
		this.categoryCn = categoryCn;
	}

	public String getCnSizeTotal() {
		return cnSizeTotal;
	}

	public void setCnSizeTotal(String cnSizeTotal) {
		this.cnSizeTotal = cnSizeTotal;
	}

	public String getCnSizeUnit() {
		return cnSizeUnit;
	}

	public void setCnSizeUnit(String cnSizeUnit) {
		this.cnSizeUnit = cnSizeUnit;
	}

	public String getDimUnit() {
		return dimUnit;
	}

	public void setDimUnit(String dimUnit) {
		this.dimUnit = dimUnit;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFpcCode() {
		return fpcCode;
	}

	public void setFpcCode(String fpcCode) {
		this.fpcCode = fpcCode;
	}

	public String getFullVariantCn() {
		return fullVariantCn;
	}

	public void setFullVariantCn(String fullVariantCn) {
		this.fullVariantCn = fullVariantCn;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getItemBarcode() {
		return itemBarcode;
	}

	public void setItemBarcode(String itemBarcode) {
		this.itemBarcode = itemBarcode;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getProductFormCn() {
		return productFormCn;
	}

	public void setProductFormCn(String productFormCn) {
		this.productFormCn = productFormCn;
	}

	public String getProductFormCode() {
		return productFormCode;
	}

	public void setProductFormCode(String productFormCode) {
		this.productFormCode = productFormCode;
	}

	public String getProductNameCn() {
		return productNameCn;
	}

	public void setProductNameCn(String productNameCn) {
		this.productNameCn = productNameCn;
	}

	public String getSellBarcode() {
		return sellBarcode;
	}

	public void setSellBarcode(String sellBarcode) {
		this.sellBarcode = sellBarcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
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
