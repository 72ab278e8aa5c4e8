/*
 * Holds one rs_dis_list row as a mutable bean whose fields are each reached only through a plain
 * getter and setter pair with no checks, conversion or copying; equals and hashCode are not
 * overridden, so two instances holding the same column values still count as different objects.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_dis_list; properties are its columns.
 */
public class RsDisList {
	/**
	 * Integer rather than int, so a new instance reads null here, not 0, until setDisListId is
	 * called, and callers can tell an unset id from a stored zero; RsDisListbak declares
	 * disListCode but has no field for this id.
	 */
	private Integer disListId;
	private String disListCode;
	private String batchCode;
	private String disListFlag;
	private String druleCode;
	private String druleName;
	/**
	 * Boxed as well, so getDruleSort returns null on an unset row, and unboxing that result, as in
	 * int s = row.getDruleSort(), throws NullPointerException.
	 */
	private Integer druleSort;
	private String druleTermCode;
	private String disListType;
	private String channelCode;
	private String channelName;
	private String disListMsg;
	private String goodsCode;
	private String skuCode;
	private String skuNo;
	private String tenantCode;
	private String appmanageIcode;

	public Integer getDisListId() {
		return disListId;
	}

	public void setDisListId(Integer disListId) {
		this.disListId = disListId;
	}

	public String getDisListCode() {
		return disListCode;
	}

	public void setDisListCode(String disListCode) {
		this.disListCode = disListCode;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getDisListFlag() {
		return disListFlag;
	}

	public void setDisListFlag(String disListFlag) {
		this.disListFlag = disListFlag;
	}

	public String getDruleCode() {
		return druleCode;
	}

	public void setDruleCode(String druleCode) {
		this.druleCode = druleCode;
	}

	public String getDruleName() {
		return druleName;
	}

	public void setDruleName(String druleName) {
		this.druleName = druleName;
	}

	public Integer getDruleSort() {
		return druleSort;
	}

	public void setDruleSort(Integer druleSort) {
		this.druleSort = druleSort;
	}

	public String getDruleTermCode() {
		return druleTermCode;
	}

	public void setDruleTermCode(String druleTermCode) {
		this.druleTermCode = druleTermCode;
	}

	public String getDisListType() {
		return disListType;
	}

	public void setDisListType(String disListType) {
		this.disListType = disListType;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getDisListMsg() {
		return disListMsg;
	}

	public void setDisListMsg(String disListMsg) {
		this.disListMsg = disListMsg;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}


	/**
	 * These fields are declared after the accessors above but are columns of the same row; where a
	 * field is declared changes nothing about how it is stored or read.
	 */
	private Date disListDate;
	private Date disListEditdate;
	private Date disListEsdate;
	/**
	 * Boxed like the id, so an unset state reads null rather than defaulting to 0.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * RsDisListbak declares no redata field, so this value has no matching property there when a
	 * row's values are moved into that type.
	 */
	private String redata;

	/**
	 * Returns the stored Date object itself, so a caller that calls setTime on it also changes
	 * this row; the same holds for the other Date getters and for the Date passed to each setter.
	 */
	public Date getDisListDate() {
		return disListDate;
	}

	public void setDisListDate(Date disListDate) {
		this.disListDate = disListDate;
	}

	public Date getDisListEditdate() {
		return disListEditdate;
	}

	public void setDisListEditdate(Date disListEditdate) {
		this.disListEditdate = disListEditdate;
	}

	public Date getDisListEsdate() {
		return disListEsdate;
	}

	public void setDisListEsdate(Date disListEsdate) {
		this.disListEsdate = disListEsdate;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRedata() {
		return redata;
	}

	public void setRedata(String redata) {
		this.redata = redata;
	}
}
