/*
 * Holds one pick statistics row as a mutable bean: an Integer id, a code, a date kept as text, a
 * free String field, an Integer outputList, app, user and tenant fields, and audit values. Each
 * setter stores its argument and each getter returns it, so nothing is checked, defaulted or
 * derived here.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of da_pick_statistics: one pick event (an output of a condition) of a user.
 */
public class DaPickStatistics {

	private Integer pistId;
	private String pistCode;
	/**
	 * pistDate is a String, not a Date, so its layout is whatever the writer used; comparing or
	 * sorting it as text only follows time order when every value shares one fixed-width layout
	 * such as yyyy-MM-dd.
	 */
	private String pistDate;
	private String pistField1;
	/**
	 * outputList holds a single Integer or null, not a collection.
	 */
	private Integer outputList;
	private String appmanageIcode;
	private String userCode;
	private String userName;
	private String tenantCode;
	/**
	 * The Date fields keep the caller's object, not a copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPistId() {
		return pistId;
	}

	public void setPistId(Integer pistId) {
		this.pistId = pistId;
	}

	public String getPistCode() {
		return pistCode;
	}

	public void setPistCode(String pistCode) {
		this.pistCode = pistCode;
	}

	public String getPistDate() {
		return pistDate;
	}

	public void setPistDate(String pistDate) {
		this.pistDate = pistDate;
	}

	public String getPistField1() {
		return pistField1;
	}

	public void setPistField1(String pistField1) {
		this.pistField1 = pistField1;
	}

	public Integer getOutputList() {
		return outputList;
	}

	public void setOutputList(Integer outputList) {
		this.outputList = outputList;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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
