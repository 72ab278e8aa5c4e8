/*
 * Mutable data holder for one customer record, with getters and setters that pass values through
 * unchanged. All fields are Strings except orgId, which is a boxed Integer, and none is validated,
 * trimmed or defaulted, so each is null until set. Because no field depends on another, callers
 * may set the properties in any order.
 */
package com.talvibex.laser.service.ext.channel.crm.unv.erp.model;

/**
 * CrmCustomerInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class CrmCustomerInfo {

	/**
	 * Plain String with no length or format rule applied here.
	 */
	private String border;
	private String country;
	private String currencyCode;
	private String customerClass;
	private String customerClassCode;
	private String customerName;
	private String customerType;
	/**
	 * Only stored and returned, and nothing in this class sets it from the other fields.
	 */
	private String errorMessage;
	/**
	 * Free-form String, so the class itself enforces no allowed set of values.
	 */
	private String flag;
	private String major;
	/**
	 * orgCode and orgId are stored independently, so nothing keeps the two consistent.
	 */
	private String orgCode;
	/**
	 * Boxed Integer, so it can be null, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer orgId;
	private String productLine;
	private String province;
	private String siteUseCode;
	/**
	 * A String rather than a number, so no arithmetic or rounding happens on it here.
	 */
	private String tax;

	public String getBorder() {
		return border;
	}

	public void setBorder(String border) {
		this.border = border;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCustomerClass() {
		return customerClass;
	}

	public void setCustomerClass(String customerClass) {
		this.customerClass = customerClass;
	}

	public String getCustomerClassCode() {
		return customerClassCode;
	}

	public void setCustomerClassCode(String customerClassCode) {
		this.customerClassCode = customerClassCode;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getProductLine() {
		return productLine;
	}

	public void setProductLine(String productLine) {
		this.productLine = productLine;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getSiteUseCode() {
		return siteUseCode;
	}

	public void setSiteUseCode(String siteUseCode) {
		this.siteUseCode = siteUseCode;
	}

	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}
}
