/*
 * Holds twenty-one private fields behind getters and setters: all are Strings except the boxed
 * Integers dataState and userinfoSignId and the Dates gmtCreate and gmtModified. No method reads
 * or writes more than one field, so the class enforces no relationship between fields, and a
 * caller sees exactly what it last stored, or null if nothing was stored.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUserinfoSign {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String userinfoSignCode;
	private Integer userinfoSignId;
	/**
	 * The Id-prefixed and Tid-prefixed fields are each written separately; nothing requires Idno
	 * to be set when Idtype is, so readers may meet any mix of null and non-null values.
	 */
	private String userinfoSignIdno;
	private String userinfoSignIdtype;
	private String userinfoSignIdurl;
	private String userinfoSignName;
	private String userinfoSignOcode;
	/**
	 * Phone and Tphone are distinct fields, and setting one leaves the other unchanged.
	 */
	private String userinfoSignPhone;
	private String userinfoSignTidno;
	private String userinfoSignTidtype;
	private String userinfoSignTidurl;
	private String userinfoSignTidurl1;
	private String userinfoSignTname;
	private String userinfoSignTphone;
	private String userinfoSignType;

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

	/**
	 * Returns the stored Date itself rather than a copy, so calling setTime on the returned object
	 * rewrites this record's value too.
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoSignCode() {
		return userinfoSignCode;
	}

	public void setUserinfoSignCode(String userinfoSignCode) {
		this.userinfoSignCode = userinfoSignCode;
	}

	public Integer getUserinfoSignId() {
		return userinfoSignId;
	}

	/**
	 * Takes an Integer, so a primitive argument is autoboxed and null clears the id; no uniqueness
	 * or positivity check is made.
	 */
	public void setUserinfoSignId(Integer userinfoSignId) {
		this.userinfoSignId = userinfoSignId;
	}

	public String getUserinfoSignIdno() {
		return userinfoSignIdno;
	}

	public void setUserinfoSignIdno(String userinfoSignIdno) {
		this.userinfoSignIdno = userinfoSignIdno;
	}

	public String getUserinfoSignIdtype() {
		return userinfoSignIdtype;
	}

	public void setUserinfoSignIdtype(String userinfoSignIdtype) {
		this.userinfoSignIdtype = userinfoSignIdtype;
	}

	public String getUserinfoSignIdurl() {
		return userinfoSignIdurl;
	}

	public void setUserinfoSignIdurl(String userinfoSignIdurl) {
		this.userinfoSignIdurl = userinfoSignIdurl;
	}

	public String getUserinfoSignName() {
		return userinfoSignName;
	}

	public void setUserinfoSignName(String userinfoSignName) {
		this.userinfoSignName = userinfoSignName;
	}

	public String getUserinfoSignOcode() {
		return userinfoSignOcode;
	}

	public void setUserinfoSignOcode(String userinfoSignOcode) {
		this.userinfoSignOcode = userinfoSignOcode;
	}

	public String getUserinfoSignPhone() {
		return userinfoSignPhone;
	}

	public void setUserinfoSignPhone(String userinfoSignPhone) {
		this.userinfoSignPhone = userinfoSignPhone;
	}

	public String getUserinfoSignTidno() {
		return userinfoSignTidno;
	}

	public void setUserinfoSignTidno(String userinfoSignTidno) {
		this.userinfoSignTidno = userinfoSignTidno;
	}

	public String getUserinfoSignTidtype() {
		return userinfoSignTidtype;
	}

	public void setUserinfoSignTidtype(String userinfoSignTidtype) {
		this.userinfoSignTidtype = userinfoSignTidtype;
	}

	public String getUserinfoSignTidurl() {
		return userinfoSignTidurl;
	}

	public void setUserinfoSignTidurl(String userinfoSignTidurl) {
		this.userinfoSignTidurl = userinfoSignTidurl;
	}

	public String getUserinfoSignTidurl1() {
		return userinfoSignTidurl1;
	}

	public void setUserinfoSignTidurl1(String userinfoSignTidurl1) {
		this.userinfoSignTidurl1 = userinfoSignTidurl1;
	}

	public String getUserinfoSignTname() {
		return userinfoSignTname;
	}

	public void setUserinfoSignTname(String userinfoSignTname) {
		this.userinfoSignTname = userinfoSignTname;
	}

	public String getUserinfoSignTphone() {
		return userinfoSignTphone;
	}

	public void setUserinfoSignTphone(String userinfoSignTphone) {
		this.userinfoSignTphone = userinfoSignTphone;
	}

	/**
	 * The type is a free String rather than an enum, so any text is accepted, including values
	 * that differ only in case, such as "A" and "a", which String.equals treats as different.
	 */
	public String getUserinfoSignType() {
		return userinfoSignType;
	}

	public void setUserinfoSignType(String userinfoSignType) {
		this.userinfoSignType = userinfoSignType;
	}
}
