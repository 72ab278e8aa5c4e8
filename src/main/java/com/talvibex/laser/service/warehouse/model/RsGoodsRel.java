/*
 * Holds one row's values as plain fields with a getter and setter each; the setters store their
 * argument unchanged, so a field reads null until it is set.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Model of a RsGoodsRel row (table rs_goods_rel). */
public class RsGoodsRel implements Serializable {

	/**
	 * Fixed serialization id, so serialized copies stay loadable as long as this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String skuCode;
	/**
	 * BigDecimal count that is null until set; compare values with compareTo, since equals also
	 * compares scale, so 2.0 differs from 2.00.
	 */
	private BigDecimal goodsRelNum;
	/**
	 * Held as text, not as a number, so no numeric check happens when it is set.
	 */
	private String pricesetNprice;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getGoodsRelNum() {
		return goodsRelNum;
	}

	public void setGoodsRelNum(BigDecimal goodsRelNum) {
		this.goodsRelNum = goodsRelNum;
	}

	public String getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(String pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
