/*
 * Holds one record's forty-two values in private fields, nearly all Strings, behind getter and
 * setter pairs that read and write a single field each. There is no constructor logic, validation
 * or derived value, so a new instance has every field null and related fields such as a code and
 * its name can be set independently. Many of its fields have the same names as fields in
 * CtCustclue and CtCustrelEmp, but this type holds no references to either.
 */
package com.talvibex.laser.service.customer.model;

import java.util.Date;

/**
 * Row of the customer service; the properties its callers get and set.
 */
public class CtCustrel {
	private String custrelCode;
	/**
	 * companyCode and companyShortname, and the depart and employee pairs after them, are separate
	 * fields; changing a code leaves the matching name as it was.
	 */
	private String companyCode;
	private String companyShortname;
	private String departCode;
	private String departName;
	private String employeeCode;
	private String employeeName;
	private String tenantCode;
	/**
	 * Dates are stored and returned as the same object, so changing a returned Date changes this
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed; unboxing a null dataState throws NullPointerException, and values above 127 should be
	 * compared with equals rather than ==.
	 */
	private Integer dataState;
	private String custrelName;
	/**
	 * custrelConPhone and custrelConQq are Strings, so leading zeros and any formatting characters
	 * are kept exactly as set.
	 */
	private String custrelConPhone;
	private String custrelConQq;
	private String userinfoCode;
	/**
	 * Integer id with a maximum of 2147483647; null is possible until a caller sets it.
	 */
	private Integer custrelId;
	private String userCode;
	/**
	 * custrelPhone, custrelTel and custrelFax are three independent Strings, none derived from
	 * another.
	 */
	private String custrelPhone;
	private String custrelShortname;
	private String custrelType;
	private String custrelTel;
	private String custrelCorp;
	private String custrelCoid;
	private String custrelEmail;
	private String custrelTaun;
	private String custrelCon;
	/**
	 * The three certificate number fields and the three URL fields after them are unrelated to one
	 * another in this type; setting a number does not set or clear its URL.
	 */
	private String custrelCertNo;
	private String custrelCert1No;
	private String custrelCert2No;
	private String custrelCertUrl;
	private String custrelCert1Url;
	private String custrelCert2Url;
	/**
	 * Has the same name and type as a field of CtCustrelEmp, which keeps its own separate copy.
	 */
	private String custrelUicode;
	private String custrelFax;
	private String qualityQtypeName;
	/**
	 * The code and name pair here is updated by two separate setters, so both must be set to stay
	 * in step.
	 */
	private String userinfoDischannelcode;
	private String userinfoDischannelname;
	/**
	 * userinfoOpcode, userinfoOpcode1 and userinfoOpcode2 are three separate Strings; none falls
	 * back to another when null.
	 */
	private String userinfoOpcode;
	private String userinfoOpcode1;
	private String userinfoOpcode2;
	/**
	 * A String, so if values are compared as text, "10" comes before "9" under String.compareTo.
	 */
	private String userinfoSort;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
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

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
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

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
	}

	public String getCustrelConPhone() {
		return custrelConPhone;
	}

	public void setCustrelConPhone(String custrelConPhone) {
		this.custrelConPhone = custrelConPhone;
	}

	public String getCustrelConQq() {
		return custrelConQq;
	}

	public void setCustrelConQq(String custrelConQq) {
		this.custrelConQq = custrelConQq;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public Integer getCustrelId() {
		return custrelId;
	}

	public void setCustrelId(Integer custrelId) {
		this.custrelId = custrelId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getCustrelPhone() {
		return custrelPhone;
	}

	public void setCustrelPhone(String custrelPhone) {
		this.custrelPhone = custrelPhone;
	}

	public String getCustrelShortname() {
		return custrelShortname;
	}

	public void setCustrelShortname(String custrelShortname) {
		this.custrelShortname = custrelShortname;
	}

	public String getCustrelType() {
		return custrelType;
	}

	public void setCustrelType(String custrelType) {
		this.custrelType = custrelType;
	}

	public String getCustrelTel() {
		return custrelTel;
	}

	public void setCustrelTel(String custrelTel) {
		this.custrelTel = custrelTel;
	}

	public String getCustrelCorp() {
		return custrelCorp;
	}

	public void setCustrelCorp(String custrelCorp) {
		this.custrelCorp = custrelCorp;
	}

	public String getCustrelCoid() {
		return custrelCoid;
	}

	public void setCustrelCoid(String custrelCoid) {
		this.custrelCoid = custrelCoid;
	}

	public String getCustrelEmail() {
		return custrelEmail;
	}

	public void setCustrelEmail(String custrelEmail) {
		this.custrelEmail = custrelEmail;
	}

	public String getCustrelTaun() {
		return custrelTaun;
	}

	public void setCustrelTaun(String custrelTaun) {
		this.custrelTaun = custrelTaun;
	}

	public String getCustrelCon() {
		return custrelCon;
	}

	public void setCustrelCon(String custrelCon) {
		this.custrelCon = custrelCon;
	}

	public String getCustrelCertNo() {
		return custrelCertNo;
	}

	public void setCustrelCertNo(String custrelCertNo) {
		this.custrelCertNo = custrelCertNo;
	}

	public String getCustrelCert1No() {
		return custrelCert1No;
	}

	public void setCustrelCert1No(String custrelCert1No) {
		this.custrelCert1No = custrelCert1No;
	}

	public String getCustrelCert2No() {
		return custrelCert2No;
	}

	public void setCustrelCert2No(String custrelCert2No) {
		this.custrelCert2No = custrelCert2No;
	}

	public String getCustrelCertUrl() {
		return custrelCertUrl;
	}

	public void setCustrelCertUrl(String custrelCertUrl) {
		this.custrelCertUrl = custrelCertUrl;
	}

	public String getCustrelCert1Url() {
		return custrelCert1Url;
	}

	public void setCustrelCert1Url(String custrelCert1Url) {
		this.custrelCert1Url = custrelCert1Url;
	}

	public String getCustrelCert2Url() {
		return custrelCert2Url;
	}

	public void setCustrelCert2Url(String custrelCert2Url) {
		this.custrelCert2Url = custrelCert2Url;
	}

	public String getCustrelUicode() {
		return custrelUicode;
	}

	public void setCustrelUicode(String custrelUicode) {
		this.custrelUicode = custrelUicode;
	}

	public String getCustrelFax() {
		return custrelFax;
	}

	public void setCustrelFax(String custrelFax) {
		this.custrelFax = custrelFax;
	}

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}

	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}

	public String getUserinfoOpcode() {
		return userinfoOpcode;
	}

	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}

	public String getUserinfoOpcode2() {
		return userinfoOpcode2;
	}

	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
	}

	public String getUserinfoSort() {
		return userinfoSort;
	}

	/**
	 * Stores the argument as given, with no conversion to a number.
	 */
	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}
}
