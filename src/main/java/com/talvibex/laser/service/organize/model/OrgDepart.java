/*
 * Mutable row bean of thirty fields and no logic: an Integer id, twenty-six strings, an Integer
 * dataState and two Dates, all null until set. Every OrgDepartYigo field appears here with the
 * same name and type. A by-name property copy from a Yigo row therefore fills those sixteen values
 * and leaves the other fourteen null on a new instance. The bean also carries companyCode and
 * companyName under the same names as OrgCompany, and departCode as in UmUserinfoReDomainBean.
 */
package com.talvibex.laser.service.organize.model;

import java.util.Date;

/**
 * 部门（org_depart），按租户与代码查找。
 */
public class OrgDepart {

	/**
	 * Boxed, so it is null on an unsaved row; auto-unboxing null into an int throws
	 * NullPointerException.
	 */
	private Integer departId;
	private String departCode;
	/**
	 * departOcode, departShortcode and departPcode are independent strings next to departCode, and
	 * none is derived from another.
	 */
	private String departOcode;
	/**
	 * companyCode and companyName are stored separately and never looked up from an OrgCompany, so
	 * they can disagree unless they are set together.
	 */
	private String companyCode;
	private String departShortcode;
	private String departName;
	private String departShortname;
	private String departPcode;
	/**
	 * departPname is not kept in step with departPcode; each changes only through its own setter.
	 */
	private String departPname;
	private String departOrgin;
	private String departContacts;
	/**
	 * departContactsPhone and departTel are separate strings, and neither is filled from the
	 * other.
	 */
	private String departContactsPhone;
	private String departTel;
	private String departAddress;
	private String departEmail;
	/**
	 * Shares name and type with OrgCompany and UmUserinfoReDomainBean, so the value passes through
	 * same-named accessors unchanged.
	 */
	private String userinfoCode;
	/**
	 * appmanageIcode is held as given, with the same name and type as in OrgCompany and
	 * OrgDepartYigo.
	 */
	private String appmanageIcode;
	private String tenantCode;
	private String userinfoSort;
	private String companyName;
	private String goodsClass;
	private String channelName;
	/**
	 * Setting channelCode does not set channelName, memberMcode or memberMname; each must be
	 * assigned on its own.
	 */
	private String channelCode;
	private String memberMname;
	private String memberMcode;
	/**
	 * dealerChannel exists here but not in OrgCompany or OrgDepartYigo, so a by-name copy from
	 * either leaves it null.
	 */
	private String dealerChannel;
	/**
	 * Integer, so compare with equals; == checks identity and fails for equal values outside -128
	 * to 127.
	 */
	private Integer dataState;
	/**
	 * The setters keep the given Date objects rather than copies, so mutating them later changes
	 * this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getDepartId() {
		return departId;
	}

	public void setDepartId(Integer departId) {
		this.departId = departId;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartOcode() {
		return departOcode;
	}

	public void setDepartOcode(String departOcode) {
		this.departOcode = departOcode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getDepartShortcode() {
		return departShortcode;
	}

	public void setDepartShortcode(String departShortcode) {
		this.departShortcode = departShortcode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getDepartPcode() {
		return departPcode;
	}

	public void setDepartPcode(String departPcode) {
		this.departPcode = departPcode;
	}

	public String getDepartPname() {
		return departPname;
	}

	public void setDepartPname(String departPname) {
		this.departPname = departPname;
	}

	public String getDepartOrgin() {
		return departOrgin;
	}

	public void setDepartOrgin(String departOrgin) {
		this.departOrgin = departOrgin;
	}

	public String getDepartContacts() {
		return departContacts;
	}

	public void setDepartContacts(String departContacts) {
		this.departContacts = departContacts;
	}

	public String getDepartContactsPhone() {
		return departContactsPhone;
	}

	public void setDepartContactsPhone(String departContactsPhone) {
		this.departContactsPhone = departContactsPhone;
	}

	public String getDepartTel() {
		return departTel;
	}

	public void setDepartTel(String departTel) {
		this.departTel = departTel;
	}

	public String getDepartAddress() {
		return departAddress;
	}

	public void setDepartAddress(String departAddress) {
		this.departAddress = departAddress;
	}

	public String getDepartEmail() {
		return departEmail;
	}

	public void setDepartEmail(String departEmail) {
		this.departEmail = departEmail;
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

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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

	public String getDealerChannel() {
		return dealerChannel;
	}

	public void setDealerChannel(String dealerChannel) {
		this.dealerChannel = dealerChannel;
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
