/*
 * Holds one record's nine values, each a String, Integer or Date reachable through its own getter
 * and setter, with nothing computed or validated.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.util.Date;

/** Model of a WhGoodsno row (table wh_goodsno). */
public class WhGoodsno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * goodsnoName and goodsnoNo are both free text; this class enforces no uniqueness or format
	 * rule, so duplicates and nulls pass through unchanged.
	 */
	private String goodsnoName;
	private String goodsnoNo;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsnoCode;
	private String tenantCode;
	/**
	 * Integer id, null until set; use equals to compare ids, since == on boxed Integers is only
	 * reliable from -128 to 127.
	 */
	private Integer goodsnoId;
	private String memo;

	public String getGoodsnoName() {
		return goodsnoName;
	}

	public void setGoodsnoName(String goodsnoName) {
		this.goodsnoName = goodsnoName;
	}

	public String getGoodsnoNo() {
		return goodsnoNo;
	}

	public void setGoodsnoNo(String goodsnoNo) {
		this.goodsnoNo = goodsnoNo;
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

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGoodsnoCode() {
		return goodsnoCode;
	}

	public void setGoodsnoCode(String goodsnoCode) {
		this.goodsnoCode = goodsnoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGoodsnoId() {
		return goodsnoId;
	}

	public void setGoodsnoId(Integer goodsnoId) {
		this.goodsnoId = goodsnoId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
