/*
 * Holds one record's thirty-eight values in private fields behind getter and setter pairs, mostly
 * Strings plus four Integers and two Dates. Every accessor only reads or writes its own field, so
 * nothing keeps related fields consistent, such as provinceName with provinceCode or memberMcode
 * with memberMname. Some fields have the same names and types as fields in CtCustrel,
 * CtCustcluelist and CtCustrelEmp, but values move between these objects only through code outside
 * these types.
 */
package com.talvibex.laser.service.customer.model;

import java.util.Date;

/**
 * Row of the customer service; the properties its callers get and set.
 */
public class CtCustclue {
	private String custclueCode;
	private String tenantCode;
	/**
	 * userinfoOpcode1 and userinfoOpcode2 are separate, unrelated fields; setting one never reads
	 * or changes the other.
	 */
	private String userinfoOpcode1;
	/**
	 * custrelName, custrelPhone and custrelCode have the same names and types as fields of
	 * CtCustrel, but this object holds its own values and does not refer to any CtCustrel
	 * instance.
	 */
	private String custrelName;
	private String custrelPhone;
	/**
	 * provinceName and provinceCode, and likewise the city and area pairs below, are stored
	 * independently, so a caller that changes a code must set the matching name itself.
	 */
	private String provinceName;
	private String provinceCode;
	private String cityName;
	private String cityCode;
	private String areaName;
	private String areaCode;
	private String companyAddress;
	private String custclueGoodstype;
	private String custclueChannelname;
	/**
	 * The memberMcode and memberMname pair also appears in CtCustcluelist; as with every field
	 * here, its setters accept null.
	 */
	private String memberMcode;
	private String memberMname;
	private String userCode;
	private String userName;
	private Integer dataState;
	/**
	 * Both Date fields are returned and stored by reference, so a Date passed to a setter and
	 * later modified by the caller changes this record too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Stored exactly as given; if a caller adds 1 to a value of Integer.MAX_VALUE, that is
	 * 2147483647, int arithmetic wraps it to -2147483648.
	 */
	private Integer custclueNum;
	/**
	 * Boxed Integer, so null is a distinct possible value; a switch on getCustclueStatus() throws
	 * NullPointerException when it is null.
	 */
	private Integer custclueStatus;
	private String appmanageIcode;
	/**
	 * Integer id, so the largest value it can hold is 2147483647; comparing two ids such as 1000
	 * with == may be false, so use equals.
	 */
	private Integer custclueId;
	/**
	 * mschannelCode and mschannelName are set separately, with no check that they match.
	 */
	private String mschannelCode;
	private String mschannelName;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoOpcode2;
	/**
	 * The memberCode, memberPcode and memberUcode fields, each with its own name field, are six
	 * independent Strings; no accessor derives one from another.
	 */
	private String memberCode;
	private String memberName;
	private String memberPcode;
	private String memberPname;
	private String memberUcode;
	private String memberUname;
	/**
	 * Plain String with no set of allowed values enforced here.
	 */
	private String userinfoGroup;
	private String custrelCode;

	public String getCustclueCode() {
		return custclueCode;
	}

	public void setCustclueCode(String custclueCode) {
		this.custclueCode = custclueCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
	}

	public String getCustrelPhone() {
		return custrelPhone;
	}

	public void setCustrelPhone(String custrelPhone) {
		this.custrelPhone = custrelPhone;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getCustclueGoodstype() {
		return custclueGoodstype;
	}

	public void setCustclueGoodstype(String custclueGoodstype) {
		this.custclueGoodstype = custclueGoodstype;
	}

	public String getCustclueChannelname() {
		return custclueChannelname;
	}

	public void setCustclueChannelname(String custclueChannelname) {
		this.custclueChannelname = custclueChannelname;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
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

	public Integer getCustclueNum() {
		return custclueNum;
	}

	public void setCustclueNum(Integer custclueNum) {
		this.custclueNum = custclueNum;
	}

	public Integer getCustclueStatus() {
		return custclueStatus;
	}

	public void setCustclueStatus(Integer custclueStatus) {
		this.custclueStatus = custclueStatus;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getCustclueId() {
		return custclueId;
	}

	public void setCustclueId(Integer custclueId) {
		this.custclueId = custclueId;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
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

	public String getUserinfoOpcode2() {
		return userinfoOpcode2;
	}

	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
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

	public String getMemberPcode() {
		return memberPcode;
	}

	public void setMemberPcode(String memberPcode) {
		this.memberPcode = memberPcode;
	}

	public String getMemberPname() {
		return memberPname;
	}

	public void setMemberPname(String memberPname) {
		this.memberPname = memberPname;
	}

	public String getMemberUcode() {
		return memberUcode;
	}

	public void setMemberUcode(String memberUcode) {
		this.memberUcode = memberUcode;
	}

	public String getMemberUname() {
		return memberUname;
	}

	public void setMemberUname(String memberUname) {
		this.memberUname = memberUname;
	}

	public String getUserinfoGroup() {
		return userinfoGroup;
	}

	public void setUserinfoGroup(String userinfoGroup) {
		this.userinfoGroup = userinfoGroup;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	/**
	 * Accepts any String, including null; nothing checks it against a CtCustrel record.
	 */
	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}
}
