/*
 * Holds one reply row as a mutable bean, with a getter and setter per field and no logic. It
 * carries the same reply fields as QaBuglistDomainBean plus gmtCreate, gmtModified, memo and
 * dataState.
 */
package com.talvibex.laser.service.bug.model;

import java.util.Date;

/**
 * 问题回复（qa_buglist）：一条对 qa_bug 的回答，经 bugId 归属问题；dataState 记审核与评价的结果。
 */
public class QaBuglist {

	private Integer buglistId;
	/**
	 * bugId is the link to the owning qa_bug row; the bean does not check that such a bug exists.
	 */
	private Integer bugId;
	private String buglistContent;
	private String buglistUrl;
	/**
	 * userCode and userName are independent values with no cross-check.
	 */
	private String userCode;
	private String userName;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer rather than int, so null is a possible value distinct from 0; reading it into an int
	 * without a null check throws NullPointerException.
	 */
	private Integer dataState;

	public Integer getBuglistId() {
		return buglistId;
	}

	public void setBuglistId(Integer buglistId) {
		this.buglistId = buglistId;
	}

	public Integer getBugId() {
		return bugId;
	}

	public void setBugId(Integer bugId) {
		this.bugId = bugId;
	}

	public String getBuglistContent() {
		return buglistContent;
	}

	public void setBuglistContent(String buglistContent) {
		this.buglistContent = buglistContent;
	}

	public String getBuglistUrl() {
		return buglistUrl;
	}

	public void setBuglistUrl(String buglistUrl) {
		this.buglistUrl = buglistUrl;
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
