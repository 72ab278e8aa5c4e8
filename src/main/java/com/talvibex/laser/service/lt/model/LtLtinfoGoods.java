/*
 * Holds one goods row of a lottery activity as plain mutable fields, each with a getter and setter
 * and no other logic. A read returns exactly what the last setter stored, and every field starts
 * null until it is set.
 */
package com.talvibex.laser.service.lt.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the lottery service; the properties its callers get and set.
 */
public class LtLtinfoGoods {
	private String appmanageIcode;
	/**
	 * An Integer state value; the service's goods state updates take it twice, as a new dataState
	 * and an oldDataState.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The activity code; queryLtinfoGoodsByInfoCode in LtLtinfoService takes a tenant code and a
	 * value of this kind and returns a list of these rows.
	 */
	private String ltinfoCode;
	/**
	 * LtLtuserGoods has a String field with the same name.
	 */
	private String ltinfoGoodsCode;
	private Integer ltinfoGoodsId;
	/**
	 * BigDecimal keeps the exact decimal scale, unlike the Integer ltinfoGoodsVnum below. Compare
	 * values with compareTo, because equals also checks scale and finds 2.0 and 2.00 unequal.
	 */
	private BigDecimal ltinfoGoodsNum;
	private Integer ltinfoGoodsVnum;
	private String memo;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getLtinfoCode() {
		return ltinfoCode;
	}

	public void setLtinfoCode(String ltinfoCode) {
		this.ltinfoCode = ltinfoCode;
	}

	public String getLtinfoGoodsCode() {
		return ltinfoGoodsCode;
	}

	public void setLtinfoGoodsCode(String ltinfoGoodsCode) {
		this.ltinfoGoodsCode = ltinfoGoodsCode;
	}

	public Integer getLtinfoGoodsId() {
		return ltinfoGoodsId;
	}

	public void setLtinfoGoodsId(Integer ltinfoGoodsId) {
		this.ltinfoGoodsId = ltinfoGoodsId;
	}

	public BigDecimal getLtinfoGoodsNum() {
		return ltinfoGoodsNum;
	}

	public void setLtinfoGoodsNum(BigDecimal ltinfoGoodsNum) {
		this.ltinfoGoodsNum = ltinfoGoodsNum;
	}

	public Integer getLtinfoGoodsVnum() {
		return ltinfoGoodsVnum;
	}

	public void setLtinfoGoodsVnum(Integer ltinfoGoodsVnum) {
		this.ltinfoGoodsVnum = ltinfoGoodsVnum;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
