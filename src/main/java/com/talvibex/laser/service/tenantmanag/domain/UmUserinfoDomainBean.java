/*
 * Serializable bean of user info fields, declared in alphabetical order: dataState and memo, three
 * cert No and Url pairs, code, company and contact strings, email, phone and tel strings, and a
 * fee status with its date. It extends no base class, and each accessor reads or replaces its
 * field directly, so every value is null until set. Many names echo the tenant bean's fields (cert
 * slots, Coid, Corp, Con, fee status and date) with a userinfo prefix, yet nothing here copies
 * values between the two.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import java.io.Serializable;
import java.util.Date;

public class UmUserinfoDomainBean implements Serializable {

	/**
	 * Fixed stream id; changing it breaks deserializing instances written earlier.
	 */
	private static final long serialVersionUID = 229980224332338655L;

	/**
	 * Boxed Integer with no range check; null until set.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * userinfoCertNo, userinfoCert1No and userinfoCert2No each sit beside a Url field with the
	 * same suffix; no code links or validates the pairs.
	 */
	private String userinfoCert1No;
	private String userinfoCert1Url;
	private String userinfoCert2No;
	private String userinfoCert2Url;
	private String userinfoCertNo;
	private String userinfoCertUrl;
	/**
	 * A plain string; nothing here generates it or checks that it is unique.
	 */
	private String userinfoCode;
	private String userinfoCoid;
	private String userinfoCompname;
	private String userinfoCon;
	private String userinfoConPhone;
	private String userinfoCorp;
	private String userinfoEmail;
	/**
	 * A mutable java.util.Date held by reference, not copied.
	 */
	private Date userinfoFeeedate;
	/**
	 * Integer, so == between two boxed values outside -128 to 127 compares identity; use equals.
	 */
	private Integer userinfoFeestatus;
	private String userinfoPhone;
	private String userinfoTel;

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

	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}

	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}

	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}

	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}

	public String getUserinfoCert2Url() {
		return userinfoCert2Url;
	}

	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}

	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoCon() {
		return userinfoCon;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public Date getUserinfoFeeedate() {
		return userinfoFeeedate;
	}

	/**
	 * Keeps the caller's Date object; changing that object afterwards changes what
	 * getUserinfoFeeedate returns.
	 */
	public void setUserinfoFeeedate(Date userinfoFeeedate) {
		this.userinfoFeeedate = userinfoFeeedate;
	}

	public Integer getUserinfoFeestatus() {
		return userinfoFeestatus;
	}

	public void setUserinfoFeestatus(Integer userinfoFeestatus) {
		this.userinfoFeestatus = userinfoFeestatus;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoTel() {
		return userinfoTel;
	}

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}
}
