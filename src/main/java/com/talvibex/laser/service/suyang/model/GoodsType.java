/*
 * Represents one goods-type row with a traded amount as a serializable bean. The class has no
 * separate row code field: besides id, the record is identified only by the type code and name.
 * Getters and setters pass values through unchanged, with no validation, and unset fields read as
 * null.
 */
package com.talvibex.laser.service.suyang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品类目分析: one row of table goods_type.
 */
public class GoodsType implements Serializable {

	/**
	 * Fixed serialization version, compared on deserialization. It does not change when fields are
	 * added or removed.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private String tenantcode;
	private String dimCode;
	private String dimValue;
	private String storeCode;
	private String platform;
	/**
	 * Both bounds are unparsed Strings. No format or start-before-end rule is applied here.
	 */
	private String startDate;
	private String endDate;
	private String goodsTypeCode;
	private String goodsTypeName;
	/**
	 * The traded amount is kept as text with no rounding or scale. Summing it across types
	 * requires the caller to convert each value.
	 */
	private String tradeGoodsAmt;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}

	public String getDimCode() {
		return dimCode;
	}

	public void setDimCode(String dimCode) {
		this.dimCode = dimCode;
	}

	public String getDimValue() {
		return dimValue;
	}

	public void setDimValue(String dimValue) {
		this.dimValue = dimValue;
	}

	public String getStoreCode() {
		return storeCode;
	}

	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getGoodsTypeCode() {
		return goodsTypeCode;
	}

	public void setGoodsTypeCode(String goodsTypeCode) {
		this.goodsTypeCode = goodsTypeCode;
	}

	public String getGoodsTypeName() {
		return goodsTypeName;
	}

	public void setGoodsTypeName(String goodsTypeName) {
		this.goodsTypeName = goodsTypeName;
	}

	public String getTradeGoodsAmt() {
		return tradeGoodsAmt;
	}

	public void setTradeGoodsAmt(String tradeGoodsAmt) {
		this.tradeGoodsAmt = tradeGoodsAmt;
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

	/**
	 * Stores the reference passed in, without copying it, so later changes to that Date through
	 * the caller's reference affect this object.
	 */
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
