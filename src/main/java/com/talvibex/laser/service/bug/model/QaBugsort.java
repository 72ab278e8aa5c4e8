/*
 * Holds one sort row as plain mutable state: each field is read and written only through its
 * getter and setter, with no checks, defaults or derived values, so every field stays null until a
 * setter runs. Unlike the card beans it does not implement Serializable, so writing it with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.talvibex.laser.service.bug.model;

import java.util.Date;

/**
 * 问答分类（qa_bugsort）：按租户+代码唯一，bugsortPartcode 指向上级分类的代码。
 */
public class QaBugsort {

	private Integer bugsortId;
	private String bugsortCode;
	private String bugsortType;
	private String bugsortName;
	private String bugsortUrl;
	/**
	 * The parent link is only a code string, and nothing here checks that a row with that code
	 * exists or that following the links ever ends, so a chain of parents can loop back on itself.
	 */
	private String bugsortPartcode;
	private String userCode;
	private String tenantCode;
	private String userName;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getBugsortId() {
		return bugsortId;
	}

	public void setBugsortId(Integer bugsortId) {
		this.bugsortId = bugsortId;
	}

	public String getBugsortCode() {
		return bugsortCode;
	}

	public void setBugsortCode(String bugsortCode) {
		this.bugsortCode = bugsortCode;
	}

	public String getBugsortType() {
		return bugsortType;
	}

	public void setBugsortType(String bugsortType) {
		this.bugsortType = bugsortType;
	}

	public String getBugsortName() {
		return bugsortName;
	}

	public void setBugsortName(String bugsortName) {
		this.bugsortName = bugsortName;
	}

	public String getBugsortUrl() {
		return bugsortUrl;
	}

	public void setBugsortUrl(String bugsortUrl) {
		this.bugsortUrl = bugsortUrl;
	}

	public String getBugsortPartcode() {
		return bugsortPartcode;
	}

	public void setBugsortPartcode(String bugsortPartcode) {
		this.bugsortPartcode = bugsortPartcode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * The getter hands out the same Date object the bean holds, and the setter keeps the one
	 * passed in, so calling setTime on either changes this bean too.
	 */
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
