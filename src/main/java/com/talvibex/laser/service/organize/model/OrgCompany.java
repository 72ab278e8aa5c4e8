/*
 * Mutable row bean of thirty-seven fields with no logic: an Integer id, thirty-three strings, an
 * Integer dataState and two Dates. Every field is null until set, and no setter checks or converts
 * its value. Many names and types match OrgDepart (companyCode, companyName, userinfoCode,
 * appmanageIcode, tenantCode, userinfoSort, goodsClass, channelName, channelCode, memberMname,
 * memberMcode and the state, timestamp and memo fields), so a by-name property copy between the
 * two carries those values.
 */
package com.talvibex.laser.service.organize.model;

import java.util.Date;

/**
 * 公司（org_company），按租户与代码查找。
 */
public class OrgCompany {

	/**
	 * Boxed, so an unsaved company can hold null; reading it into an int while it is null throws
	 * NullPointerException.
	 */
	private Integer companyId;
	/**
	 * Plain string key, so compare codes with equals, since == on Strings tests identity and can
	 * differ for equal text.
	 */
	private String companyCode;
	private String companyShortcode;
	private String companyType;
	private String companyOrgin;
	/**
	 * companyPcode, companyOcode and companyShortcode are three independent strings beside
	 * companyCode; the bean never derives one from another.
	 */
	private String companyPcode;
	private String companyOcode;
	/**
	 * companyPname is not kept in step with any other field and changes only through its own
	 * setter.
	 */
	private String companyPname;
	private String companyName;
	private String companyShortname;
	/**
	 * companyCards and companyLicense are plain strings held as given, with no format or length
	 * check.
	 */
	private String companyCards;
	private String companyLicense;
	private String companyContacts;
	/**
	 * companyContactsPhone and companyTel are separate fields, and one is never copied into the
	 * other.
	 */
	private String companyContactsPhone;
	private String companyLegal;
	private String companyTel;
	/**
	 * companyAddress matches UmUserinfoReDomainBean's companyAddress by name and type, and
	 * companyType likewise matches that bean's companyType.
	 */
	private String companyAddress;
	private String companyEmail;
	/**
	 * Has the same name and type as in UmUserinfoReDomainBean and OrgDepart, so values pass
	 * through same-named accessors without mapping.
	 */
	private String userinfoCode;
	private String appmanageIcode;
	private String tenantCode;
	private String userinfoSort;
	private String goodsClass;
	/**
	 * Channel and member fields are stored independently: setting channelCode does not fill
	 * channelName, memberMcode or memberMname.
	 */
	private String channelName;
	private String channelCode;
	/**
	 * memberMname and memberMcode differ in name from DisChannel's memberName and memberCode, so a
	 * by-name property copy from DisChannel leaves them null.
	 */
	private String memberMname;
	private String memberMcode;
	/**
	 * Each identity type and number pair (company, tel, legal) is two unrelated strings, and
	 * nothing checks that a number is set when its type is.
	 */
	private String companyIdentType;
	private String companyIdentNo;
	private String companyTelIdentType;
	private String companyTelIdentNo;
	private String companyLegalIdentType;
	private String companyLegalIdentNo;
	/**
	 * Integer, so null is possible. Compare with equals rather than ==, which checks identity for
	 * values outside -128 to 127.
	 */
	private Integer dataState;
	/**
	 * The setters store the given Date objects themselves, so later changes to those objects show
	 * through this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortcode() {
		return companyShortcode;
	}

	public void setCompanyShortcode(String companyShortcode) {
		this.companyShortcode = companyShortcode;
	}

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public String getCompanyOrgin() {
		return companyOrgin;
	}

	public void setCompanyOrgin(String companyOrgin) {
		this.companyOrgin = companyOrgin;
	}

	public String getCompanyPcode() {
		return companyPcode;
	}

	public void setCompanyPcode(String companyPcode) {
		this.companyPcode = companyPcode;
	}

	public String getCompanyOcode() {
		return companyOcode;
	}

	public void setCompanyOcode(String companyOcode) {
		this.companyOcode = companyOcode;
	}

	public String getCompanyPname() {
		return companyPname;
	}

	public void setCompanyPname(String companyPname) {
		this.companyPname = companyPname;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getCompanyCards() {
		return companyCards;
	}

	public void setCompanyCards(String companyCards) {
		this.companyCards = companyCards;
	}

	public String getCompanyLicense() {
		return companyLicense;
	}

	public void setCompanyLicense(String companyLicense) {
		this.companyLicense = companyLicense;
	}

	public String getCompanyContacts() {
		return companyContacts;
	}

	public void setCompanyContacts(String companyContacts) {
		this.companyContacts = companyContacts;
	}

	public String getCompanyContactsPhone() {
		return companyContactsPhone;
	}

	public void setCompanyContactsPhone(String companyContactsPhone) {
		this.companyContactsPhone = companyContactsPhone;
	}

	public String getCompanyLegal() {
		return companyLegal;
	}

	public void setCompanyLegal(String companyLegal) {
		this.companyLegal = companyLegal;
	}

	public String getCompanyTel() {
		return companyTel;
	}

	public void setCompanyTel(String companyTel) {
		this.companyTel = companyTel;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getCompanyEmail() {
		return companyEmail;
	}

	public void setCompanyEmail(String companyEmail) {
		this.companyEmail = companyEmail;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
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

	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getCompanyIdentType() {
		return companyIdentType;
	}

	public void setCompanyIdentType(String companyIdentType) {
		this.companyIdentType = companyIdentType;
	}

	public String getCompanyIdentNo() {
		return companyIdentNo;
	}

	public void setCompanyIdentNo(String companyIdentNo) {
		this.companyIdentNo = companyIdentNo;
	}

	public String getCompanyTelIdentType() {
		return companyTelIdentType;
	}

	public void setCompanyTelIdentType(String companyTelIdentType) {
		this.companyTelIdentType = companyTelIdentType;
	}

	public String getCompanyTelIdentNo() {
		return companyTelIdentNo;
	}

	public void setCompanyTelIdentNo(String companyTelIdentNo) {
		this.companyTelIdentNo = companyTelIdentNo;
	}

	public String getCompanyLegalIdentType() {
		return companyLegalIdentType;
	}

	public void setCompanyLegalIdentType(String companyLegalIdentType) {
		this.companyLegalIdentType = companyLegalIdentType;
	}

	public String getCompanyLegalIdentNo() {
		return companyLegalIdentNo;
	}

	public void setCompanyLegalIdentNo(String companyLegalIdentNo) {
		this.companyLegalIdentNo = companyLegalIdentNo;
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
