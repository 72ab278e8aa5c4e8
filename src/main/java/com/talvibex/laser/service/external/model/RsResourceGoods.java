/*
 * Plain serializable bean of goods fields, one getter and setter per field, with no checks or
 * logic.
 */
package com.talvibex.laser.service.external.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A goods record of the resource service as the ERP pull sends it (rs.resourceGoods.saveResourceGoodsBatch).
 */
public class RsResourceGoods implements Serializable {

	/**
	 * Fixed at 1L, so the version id does not change when fields are added or removed; serialized
	 * copies stay compatible only while the field layout does.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * No field has a default or validation, so any of them may be null until set.
	 */
	private String goodsName;
	private String goodsEocode;
	private String goodsRemark;
	private String goodsType;
	private String goodsOrigin;
	/**
	 * BigDecimal keeps the price as an exact decimal instead of a binary floating value.
	 */
	private BigDecimal pricesetMakeprice;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	/**
	 * Boxed Integer, so an unset state stays null rather than reading as 0.
	 */
	private Integer dataState;
	/**
	 * Set per record, so every goods record carries its own tenant code.
	 */
	private String tenantCode;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
