/*
 * Holds one record's values as private fields behind plain getter and setter pairs, with no
 * constructor, validation or derived values, so an object is only as complete as the setters a
 * caller has invoked. Every field is a reference type (String, Integer or Date) and starts as
 * null, and nothing in the class fills it in. The fields share no state and impose no call order:
 * any setter may run any number of times and the last value wins. Without equals or hashCode
 * overrides, two instances holding identical values are still unequal under equals.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so an instance is built empty and populated
 * field by field; a caller that skips a setter gets null back from the matching getter.
 */
public class UmUserinfoSignsealtra {
	private String appmanageIcode;
	/**
	 * Integer rather than int, so it can be null; unboxing a null from getDataState into an int
	 * throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Neither timestamp is set by the class itself; both stay null until setGmtCreate or
	 * setGmtModified is called.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String userinfoSignsealtraCode;
	/**
	 * The numeric id sits beside the String code field above; the two are stored independently and
	 * nothing here keeps them consistent.
	 */
	private Integer userinfoSignsealtraId;
	/**
	 * The plain and "1"-suffixed fields in this group are separate values with no link between
	 * them, so setting one never changes its partner.
	 */
	private String userinfoSignsealtraOcode;
	private String userinfoSignsealtraOcode1;
	private String userinfoSignsealtraTidno;
	private String userinfoSignsealtraTidtype;
	private String userinfoSignsealtraTidurl;
	private String userinfoSignsealtraTidurl1;
	private String userinfoSignsealtraTname;
	private String userinfoSignsealtraTphone;
	/**
	 * memberMcode and the user fields below are set independently of the record's own fields; none
	 * is derived from another.
	 */
	private String memberMcode;
	private String userAucode;
	private String userAumemo;
	private String userAuname;
	private String userCode;
	private String userNickname;
	private String userinfoSignsealCode;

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

	/**
	 * Stores the caller's Date reference without copying it, so a later setTime on that Date also
	 * changes what getGmtCreate returns.
	 */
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

	public String getUserinfoSignsealtraCode() {
		return userinfoSignsealtraCode;
	}

	public void setUserinfoSignsealtraCode(String userinfoSignsealtraCode) {
		this.userinfoSignsealtraCode = userinfoSignsealtraCode;
	}

	public Integer getUserinfoSignsealtraId() {
		return userinfoSignsealtraId;
	}

	public void setUserinfoSignsealtraId(Integer userinfoSignsealtraId) {
		this.userinfoSignsealtraId = userinfoSignsealtraId;
	}

	public String getUserinfoSignsealtraOcode() {
		return userinfoSignsealtraOcode;
	}

	public void setUserinfoSignsealtraOcode(String userinfoSignsealtraOcode) {
		this.userinfoSignsealtraOcode = userinfoSignsealtraOcode;
	}

	public String getUserinfoSignsealtraOcode1() {
		return userinfoSignsealtraOcode1;
	}

	public void setUserinfoSignsealtraOcode1(String userinfoSignsealtraOcode1) {
		this.userinfoSignsealtraOcode1 = userinfoSignsealtraOcode1;
	}

	public String getUserinfoSignsealtraTidno() {
		return userinfoSignsealtraTidno;
	}

	public void setUserinfoSignsealtraTidno(String userinfoSignsealtraTidno) {
		this.userinfoSignsealtraTidno = userinfoSignsealtraTidno;
	}

	public String getUserinfoSignsealtraTidtype() {
		return userinfoSignsealtraTidtype;
	}

	public void setUserinfoSignsealtraTidtype(String userinfoSignsealtraTidtype) {
		this.userinfoSignsealtraTidtype = userinfoSignsealtraTidtype;
	}

	public String getUserinfoSignsealtraTidurl() {
		return userinfoSignsealtraTidurl;
	}

	public void setUserinfoSignsealtraTidurl(String userinfoSignsealtraTidurl) {
		this.userinfoSignsealtraTidurl = userinfoSignsealtraTidurl;
	}

	public String getUserinfoSignsealtraTidurl1() {
		return userinfoSignsealtraTidurl1;
	}

	public void setUserinfoSignsealtraTidurl1(String userinfoSignsealtraTidurl1) {
		this.userinfoSignsealtraTidurl1 = userinfoSignsealtraTidurl1;
	}

	public String getUserinfoSignsealtraTname() {
		return userinfoSignsealtraTname;
	}

	public void setUserinfoSignsealtraTname(String userinfoSignsealtraTname) {
		this.userinfoSignsealtraTname = userinfoSignsealtraTname;
	}

	public String getUserinfoSignsealtraTphone() {
		return userinfoSignsealtraTphone;
	}

	public void setUserinfoSignsealtraTphone(String userinfoSignsealtraTphone) {
		this.userinfoSignsealtraTphone = userinfoSignsealtraTphone;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getUserAucode() {
		return userAucode;
	}

	public void setUserAucode(String userAucode) {
		this.userAucode = userAucode;
	}

	public String getUserAumemo() {
		return userAumemo;
	}

	public void setUserAumemo(String userAumemo) {
		this.userAumemo = userAumemo;
	}

	public String getUserAuname() {
		return userAuname;
	}

	public void setUserAuname(String userAuname) {
		this.userAuname = userAuname;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserinfoSignsealCode() {
		return userinfoSignsealCode;
	}

	public void setUserinfoSignsealCode(String userinfoSignsealCode) {
		this.userinfoSignsealCode = userinfoSignsealCode;
	}
}
