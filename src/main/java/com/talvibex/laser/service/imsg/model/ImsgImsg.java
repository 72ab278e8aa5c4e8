/*
 * Holds one in-site message row as a mutable bean. Every field starts null through the implicit
 * no-argument constructor, each setter stores its argument unchecked, and each getter returns the
 * field as it is. The class declares no equals, hashCode or toString, so two instances compare by
 * identity even when all their fields are equal.
 */
package com.talvibex.laser.service.imsg.model;

import java.util.Date;

/**
 * 站内信（imsg_imsg）。
 */
public class ImsgImsg {

	/**
	 * imsgId is an Integer rather than an int, so a bean not yet given an id returns null from
	 * getImsgId, and unboxing that null into an int throws NullPointerException.
	 */
	private Integer imsgId;
	private String imsgCode;
	private String imsgSubject;
	private String imsgType;
	/**
	 * imsgSuserCode/imsgSuserName and imsgAuserCode/imsgAuserName are two code-and-name pairs kept
	 * in separate fields. Nothing here keeps a code and its name in step, so setting one leaves
	 * the other as it was.
	 */
	private String imsgSuserCode;
	private String imsgSuserName;
	private String imsgAuserCode;
	private String imsgAuserName;
	private String imsgCheckFlag;
	private String manualmsgCode;
	private String imsgContent;
	private String imsgExp;
	private String tenantCode;
	private String appmanageIcode;
	/**
	 * dataState is a bare Integer, and setDataState accepts any value, including null and
	 * negatives, without a check.
	 */
	private Integer dataState;
	/**
	 * The two Date fields hold whatever reference was passed in, and the getters hand the same
	 * object back. Changing a Date after passing it to setGmtCreate, or after reading it from
	 * getGmtModified, also changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getImsgId() {
		return imsgId;
	}

	public void setImsgId(Integer imsgId) {
		this.imsgId = imsgId;
	}

	public String getImsgCode() {
		return imsgCode;
	}

	public void setImsgCode(String imsgCode) {
		this.imsgCode = imsgCode;
	}

	public String getImsgSubject() {
		return imsgSubject;
	}

	public void setImsgSubject(String imsgSubject) {
		this.imsgSubject = imsgSubject;
	}

	public String getImsgType() {
		return imsgType;
	}

	public void setImsgType(String imsgType) {
		this.imsgType = imsgType;
	}

	public String getImsgSuserCode() {
		return imsgSuserCode;
	}

	public void setImsgSuserCode(String imsgSuserCode) {
		this.imsgSuserCode = imsgSuserCode;
	}

	public String getImsgSuserName() {
		return imsgSuserName;
	}

	public void setImsgSuserName(String imsgSuserName) {
		this.imsgSuserName = imsgSuserName;
	}

	public String getImsgAuserCode() {
		return imsgAuserCode;
	}

	public void setImsgAuserCode(String imsgAuserCode) {
		this.imsgAuserCode = imsgAuserCode;
	}

	public String getImsgAuserName() {
		return imsgAuserName;
	}

	public void setImsgAuserName(String imsgAuserName) {
		this.imsgAuserName = imsgAuserName;
	}

	public String getImsgCheckFlag() {
		return imsgCheckFlag;
	}

	public void setImsgCheckFlag(String imsgCheckFlag) {
		this.imsgCheckFlag = imsgCheckFlag;
	}

	public String getManualmsgCode() {
		return manualmsgCode;
	}

	public void setManualmsgCode(String manualmsgCode) {
		this.manualmsgCode = manualmsgCode;
	}

	public String getImsgContent() {
		return imsgContent;
	}

	public void setImsgContent(String imsgContent) {
		this.imsgContent = imsgContent;
	}

	public String getImsgExp() {
		return imsgExp;
	}

	public void setImsgExp(String imsgExp) {
		this.imsgExp = imsgExp;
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
}
