/*
 * Holds one consult record as flat mutable fields: a numeric id and a string code, a name, type,
 * content and file URL, an operator code and name, a URL, a show value, and member, user and
 * company details. It also has a contact name with two phone fields, an app-manage code, tenant
 * and audit fields, a memo, a data state, and a list of CsConsultList entries. Each accessor reads
 * or writes its field directly, with no validation or defaults.
 */
package com.talvibex.laser.service.consult.model;

import java.util.Date;
import java.util.List;

/**
 * 咨询留言主表（cs_consult）；csConsultListReDomainList 为查询时带出的回复（cs_consult_list），不是表列。
 */
public class CsConsult {

	/**
	 * This is a boxed Integer that stays null until set. consultCode is a separate string
	 * identifier, and CsConsultList rows carry a field with the same name.
	 */
	private Integer consultId;
	private String consultCode;
	private String consultName;
	private String consultType;
	/**
	 * Content is stored as given, with no length limit or trimming in this class.
	 */
	private String consultCont;
	private String consultFileurl;
	private String consultOpcode;
	private String consultOpname;
	private String consultUrl;
	/**
	 * This is a boxed Integer, so an unset value is null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer consultShow;
	private String memberCode;
	private String memberName;
	private String userCode;
	private String userinfoCode;
	private String userinfoCompname;
	private String consultMan;
	/**
	 * There are two separate phone fields, and nothing here checks their format or requires either
	 * one to be present.
	 */
	private String consultTel;
	private String consultPhone;
	private String appmanageIcode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * This is a boxed Integer with no default and no range check, so it is null until set.
	 */
	private Integer dataState;
	/**
	 * The property name matches the one in CsConsultReDomain, but here the elements are
	 * CsConsultList rather than CsConsultListReDomain. Because of this, the two lists are not
	 * assignable to each other.
	 */
	private List<CsConsultList> csConsultListReDomainList;

	public Integer getConsultId() {
		return consultId;
	}

	public void setConsultId(Integer consultId) {
		this.consultId = consultId;
	}

	public String getConsultCode() {
		return consultCode;
	}

	public void setConsultCode(String consultCode) {
		this.consultCode = consultCode;
	}

	public String getConsultName() {
		return consultName;
	}

	public void setConsultName(String consultName) {
		this.consultName = consultName;
	}

	public String getConsultType() {
		return consultType;
	}

	public void setConsultType(String consultType) {
		this.consultType = consultType;
	}

	public String getConsultCont() {
		return consultCont;
	}

	public void setConsultCont(String consultCont) {
		this.consultCont = consultCont;
	}

	public String getConsultFileurl() {
		return consultFileurl;
	}

	public void setConsultFileurl(String consultFileurl) {
		this.consultFileurl = consultFileurl;
	}

	public String getConsultOpcode() {
		return consultOpcode;
	}

	public void setConsultOpcode(String consultOpcode) {
		this.consultOpcode = consultOpcode;
	}

	public String getConsultOpname() {
		return consultOpname;
	}

	public void setConsultOpname(String consultOpname) {
		this.consultOpname = consultOpname;
	}

	public String getConsultUrl() {
		return consultUrl;
	}

	public void setConsultUrl(String consultUrl) {
		this.consultUrl = consultUrl;
	}

	public Integer getConsultShow() {
		return consultShow;
	}

	public void setConsultShow(Integer consultShow) {
		this.consultShow = consultShow;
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

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getConsultMan() {
		return consultMan;
	}

	public void setConsultMan(String consultMan) {
		this.consultMan = consultMan;
	}

	public String getConsultTel() {
		return consultTel;
	}

	public void setConsultTel(String consultTel) {
		this.consultTel = consultTel;
	}

	public String getConsultPhone() {
		return consultPhone;
	}

	public void setConsultPhone(String consultPhone) {
		this.consultPhone = consultPhone;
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

	/**
	 * Keeps the caller's Date object, not a copy, so later changes to that object alter this
	 * record's creation time.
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored list itself, or null when none was set, so callers that add to the list
	 * change this record.
	 */
	public List<CsConsultList> getCsConsultListReDomainList() {
		return csConsultListReDomainList;
	}

	public void setCsConsultListReDomainList(List<CsConsultList> csConsultListReDomainList) {
		this.csConsultListReDomainList = csConsultListReDomainList;
	}

}
