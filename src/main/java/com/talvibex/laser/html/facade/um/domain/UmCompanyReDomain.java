package com.talvibex.laser.html.facade.um.domain;

/**
 * A company as the elevator company page saves and reads it (um.user.saveCompanyRe, queryCompanyPage): the user
 * service's domain and the name, address and contacts the page fills (the user service's company has no such
 * columns, so they are not stored).
 */
public class UmCompanyReDomain extends com.talvibex.laser.service.user.domain.UmCompanyReDomain {

	private static final long serialVersionUID = 1L;

	private String companyName;
	private String companyAddress;
	private String companyContacts;
	private String companyContactsPhone;
	private String companyEmail;
	private String companyTel;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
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

	public String getCompanyEmail() {
		return companyEmail;
	}

	public void setCompanyEmail(String companyEmail) {
		this.companyEmail = companyEmail;
	}

	public String getCompanyTel() {
		return companyTel;
	}

	public void setCompanyTel(String companyTel) {
		this.companyTel = companyTel;
	}
}
