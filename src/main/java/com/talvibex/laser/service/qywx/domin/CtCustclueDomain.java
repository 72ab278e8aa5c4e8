/*
 * Gathers the fields of one customer clue before it is sent: a region given as three name and code
 * pairs, a contact, a member, a user, a tenant and a list of clue properties. Every property is a
 * plain string or list with a getter and setter, with no defaults and no checks, so each reads
 * null until a caller sets it.
 */
package com.talvibex.laser.service.qywx.domin;

import java.util.List;

/**
 * A customer clue to save through the clue service (ct.channelsendBase.sendSaveCustrelByPone).
 */
public class CtCustclueDomain {

	/**
	 * Each level of the region is a name kept beside its code, and nothing here checks that they
	 * match, so the pair is only as consistent as the caller sets it.
	 */
	private String provinceName;
	private String provinceCode;
	private String cityName;
	private String cityCode;
	private String areaName;
	private String areaCode;
	private String userinfoOpcode1;
	private String companyAddress;
	private String custclueGoodstype;
	private String custclueChannelname;
	/**
	 * The contact's phone and name are set independently, and neither setter trims, formats or
	 * checks its value.
	 */
	private String custrelPhone;
	private String custrelName;
	/**
	 * Member and user each come as a code with a name, set apart with nothing tying the two
	 * together.
	 */
	private String memberMcode;
	private String memberMname;
	private String userCode;
	private String userName;
	private String tenantCode;
	/**
	 * Holds the property list by reference: the getter returns the same list the setter received,
	 * so adding to it changes this clue, and it stays null, not empty, until set.
	 */
	private List<CtCustclueproDomain> ctCustclueproDomainList;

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

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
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

	public String getCustrelPhone() {
		return custrelPhone;
	}

	public void setCustrelPhone(String custrelPhone) {
		this.custrelPhone = custrelPhone;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<CtCustclueproDomain> getCtCustclueproDomainList() {
		return ctCustclueproDomainList;
	}

	public void setCtCustclueproDomainList(List<CtCustclueproDomain> ctCustclueproDomainList) {
		this.ctCustclueproDomainList = ctCustclueproDomainList;
	}
}
