/*
 * Holds one signed theme of a customer as eight string properties with getters and setters and no
 * logic. The implicit no-arg constructor and the setter pairs let a bean-style binder fill it from
 * JSON.
 */
package com.talvibex.laser.service.ext.maihe.domain.um;

/**
 * One signed theme of a customer (kept as JSON in the customer's quality value
 * userinfoQuaVaule): its company theme, signed brand, contact, channel, settlement, credit and minimum amounts.
 */
public class UserinfoThemeDomain {

	private String companyTheme;
	private String signBrand;
	/**
	 * signWhether is a free string rather than a boolean, so this class enforces no fixed yes/no
	 * values.
	 */
	private String signWhether;
	private String busContactPerson;
	private String customerChannelName;
	private String settleMethodName;
	/**
	 * creditAmout and minAmount are strings, not numbers. Any text is accepted here, so a caller
	 * doing arithmetic must parse them and handle blank or non-numeric values itself.
	 */
	private String creditAmout;
	private String minAmount;

	public String getCompanyTheme() {
		return companyTheme;
	}

	public void setCompanyTheme(String companyTheme) {
		this.companyTheme = companyTheme;
	}

	public String getSignBrand() {
		return signBrand;
	}

	public void setSignBrand(String signBrand) {
		this.signBrand = signBrand;
	}

	public String getSignWhether() {
		return signWhether;
	}

	public void setSignWhether(String signWhether) {
		this.signWhether = signWhether;
	}

	public String getBusContactPerson() {
		return busContactPerson;
	}

	public void setBusContactPerson(String busContactPerson) {
		this.busContactPerson = busContactPerson;
	}

	public String getCustomerChannelName() {
		return customerChannelName;
	}

	public void setCustomerChannelName(String customerChannelName) {
		this.customerChannelName = customerChannelName;
	}

	public String getSettleMethodName() {
		return settleMethodName;
	}

	public void setSettleMethodName(String settleMethodName) {
		this.settleMethodName = settleMethodName;
	}

	public String getCreditAmout() {
		return creditAmout;
	}

	public void setCreditAmout(String creditAmout) {
		this.creditAmout = creditAmout;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}
}
