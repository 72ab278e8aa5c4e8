/*
 * Holds one customer record as fifteen String properties with direct getters and setters and no
 * validation; all start null. It contains both camel-case and underscore forms of the customer id
 * and number, stored in separate fields that never update each other.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.model;

/**
 * ErpCustomerInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class ErpCustomerInfo {

	private String address;
	private String contactor;
	private String contactorFirstName;
	private String country;
	private String currencyCode;
	/**
	 * customerId and customer_id are separate fields: setting one leaves the other null or
	 * unchanged, so code reading a record must know which form the source filled.
	 */
	private String customerId;
	private String customerName;
	private String customerNumber;
	private String orgCode;
	/**
	 * orgId is a String here, while ErpOrderHeaderInfo stores orgId as an Integer, so copying
	 * between them needs an explicit parse such as Integer.valueOf, which throws
	 * NumberFormatException on non-numeric text.
	 */
	private String orgId;
	private String province;
	private String siteUseCode;
	private String tax;
	private String customer_id;
	private String customer_number;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContactor() {
		return contactor;
	}

	public void setContactor(String contactor) {
		this.contactor = contactor;
	}

	public String getContactorFirstName() {
		return contactorFirstName;
	}

	public void setContactorFirstName(String contactorFirstName) {
		this.contactorFirstName = contactorFirstName;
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

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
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

	/**
	 * The lowercase c after get makes introspection name this property customer_id, distinct from
	 * the customerId property read by getCustomerId.
	 */
	public String getcustomer_id() {
		return customer_id;
	}

	public void setcustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getcustomer_number() {
		return customer_number;
	}

	public void setcustomer_number(String customer_number) {
		this.customer_number = customer_number;
	}
}
