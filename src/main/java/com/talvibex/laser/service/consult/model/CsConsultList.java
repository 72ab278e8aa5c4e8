/*
 * Holds one consult-list record as flat mutable fields: a numeric id and a string code, a
 * consultCode, content, a file URL, a show value, member and user details, an app-manage code,
 * tenant and audit fields, a memo and a data state. Accessors read and write the fields directly
 * with no validation, so nothing here enforces that consultCode names an existing CsConsult.
 */
package com.talvibex.laser.service.consult.model;

import java.util.Date;

/**
 * 咨询留言回复（cs_consult_list）：经 tenantCode+consultCode 归属主表的一条回复。
 */
public class CsConsultList {

	/**
	 * This is a boxed Integer that stays null until set. consultListCode is a separate string
	 * identifier.
	 */
	private Integer consultListId;
	private String consultListCode;
	/**
	 * Holds the same kind of value as CsConsult's consultCode field. The field itself carries no
	 * link, so keeping the two equal is up to whoever fills both records.
	 */
	private String consultCode;
	private String consultListCont;
	private String consultListFileurl;
	/**
	 * This is a boxed Integer that is null until set, and unboxing a null value throws
	 * NullPointerException.
	 */
	private Integer consultListShow;
	private String memberCode;
	private String memberName;
	private String userCode;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * The Date is held by reference through the setter and getter, so changing the returned object
	 * changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getConsultListId() {
		return consultListId;
	}

	public void setConsultListId(Integer consultListId) {
		this.consultListId = consultListId;
	}

	public String getConsultListCode() {
		return consultListCode;
	}

	public void setConsultListCode(String consultListCode) {
		this.consultListCode = consultListCode;
	}

	public String getConsultCode() {
		return consultCode;
	}

	public void setConsultCode(String consultCode) {
		this.consultCode = consultCode;
	}

	public String getConsultListCont() {
		return consultListCont;
	}

	public void setConsultListCont(String consultListCont) {
		this.consultListCont = consultListCont;
	}

	public String getConsultListFileurl() {
		return consultListFileurl;
	}

	public void setConsultListFileurl(String consultListFileurl) {
		this.consultListFileurl = consultListFileurl;
	}

	public Integer getConsultListShow() {
		return consultListShow;
	}

	public void setConsultListShow(Integer consultListShow) {
		this.consultListShow = consultListShow;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
