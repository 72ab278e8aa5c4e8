/*
 * Mutable bean for one employee record: codes, names, contacts, login links, tenant, channel,
 * member, card and audit fields, each reached only through its own getter and setter pair. No
 * method reads or changes any field but its own, so the bean keeps no rule between fields and sets
 * no defaults. Every field starts null, including the Integer and Date ones. A setter keeps the
 * very reference it is given, and a getter hands that same reference back.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.util.Date;

/**
 * The platform's OrgEmployee as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class OrgEmployee {

	/**
	 * Boxed Integer, so an unset id is null rather than 0; callers that unbox it must check for
	 * null first.
	 */
	private Integer employeeId;
	private String employeeCode;
	private String companyCode;
	private String companyShortname;
	private String employeeShortcode;
	private String employeeName;
	private String employeeShortname;
	private String employeeOrgin;
	private String employeeDp;
	private String employeeGdp;
	private String employeeRole;
	private String employeeOcode;
	private String employeeLevel;
	private String employeePhone;
	private String employeeTel;
	private String employeeAddress;
	private String employeeEmail;
	private String positionCode;
	private String positionName;
	private String orgUsercode;
	private String userCode;
	private String userinfoCode;
	private String appmanageIcode;
	/**
	 * The field and its accessors keep the spelling userPwsswd. A property name is derived from
	 * the accessor names, so renaming them changes the name under which bean or JSON mapping sees
	 * this value.
	 */
	private String userPwsswd;
	private String tenantCode;
	private String phoneStatus;
	private String goodsClass;
	private String channelName;
	private String channelCode;
	private String memberMname;
	private String memberMcode;
	private String employeeCardType;
	private String employeeCardNum;
	private String businessType;
	/**
	 * Integer, so null is distinct from any state number; nothing here limits the range of values.
	 */
	private Integer dataState;
	/**
	 * Both timestamps are java.util.Date, which is mutable and stored by reference: changing the
	 * Date after setting it also changes what this bean returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	/**
	 * Returns the boxed value as stored; unboxing a null here throws NullPointerException.
	 */
	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getEmployeeShortcode() {
		return employeeShortcode;
	}

	public void setEmployeeShortcode(String employeeShortcode) {
		this.employeeShortcode = employeeShortcode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getEmployeeShortname() {
		return employeeShortname;
	}

	public void setEmployeeShortname(String employeeShortname) {
		this.employeeShortname = employeeShortname;
	}

	public String getEmployeeOrgin() {
		return employeeOrgin;
	}

	public void setEmployeeOrgin(String employeeOrgin) {
		this.employeeOrgin = employeeOrgin;
	}

	public String getEmployeeDp() {
		return employeeDp;
	}

	public void setEmployeeDp(String employeeDp) {
		this.employeeDp = employeeDp;
	}

	public String getEmployeeGdp() {
		return employeeGdp;
	}

	public void setEmployeeGdp(String employeeGdp) {
		this.employeeGdp = employeeGdp;
	}

	public String getEmployeeRole() {
		return employeeRole;
	}

	public void setEmployeeRole(String employeeRole) {
		this.employeeRole = employeeRole;
	}

	public String getEmployeeOcode() {
		return employeeOcode;
	}

	public void setEmployeeOcode(String employeeOcode) {
		this.employeeOcode = employeeOcode;
	}

	public String getEmployeeLevel() {
		return employeeLevel;
	}

	public void setEmployeeLevel(String employeeLevel) {
		this.employeeLevel = employeeLevel;
	}

	public String getEmployeePhone() {
		return employeePhone;
	}

	public void setEmployeePhone(String employeePhone) {
		this.employeePhone = employeePhone;
	}

	public String getEmployeeTel() {
		return employeeTel;
	}

	public void setEmployeeTel(String employeeTel) {
		this.employeeTel = employeeTel;
	}

	public String getEmployeeAddress() {
		return employeeAddress;
	}

	public void setEmployeeAddress(String employeeAddress) {
		this.employeeAddress = employeeAddress;
	}

	public String getEmployeeEmail() {
		return employeeEmail;
	}

	public void setEmployeeEmail(String employeeEmail) {
		this.employeeEmail = employeeEmail;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getOrgUsercode() {
		return orgUsercode;
	}

	public void setOrgUsercode(String orgUsercode) {
		this.orgUsercode = orgUsercode;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPhoneStatus() {
		return phoneStatus;
	}

	public void setPhoneStatus(String phoneStatus) {
		this.phoneStatus = phoneStatus;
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

	public String getEmployeeCardType() {
		return employeeCardType;
	}

	public void setEmployeeCardType(String employeeCardType) {
		this.employeeCardType = employeeCardType;
	}

	public String getEmployeeCardNum() {
		return employeeCardNum;
	}

	public void setEmployeeCardNum(String employeeCardNum) {
		this.employeeCardNum = employeeCardNum;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Hands out the stored Date itself, so a caller that changes it changes this bean's creation
	 * time.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the given reference without a copy; passing null clears the value.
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

	/**
	 * Like every setter here, it accepts any string, including null or empty, without trimming or
	 * a length check.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

}
