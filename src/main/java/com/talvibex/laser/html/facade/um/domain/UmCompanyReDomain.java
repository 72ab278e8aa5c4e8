package com.talvibex.laser.html.facade.um.domain;

/**
 * A company as the pages read it (um.company.getCompanyByCode): the user service's UmCompanyReDomain, with the company's
 * name the pages show (the user service's company has no such column, so it stays empty).
 */
public class UmCompanyReDomain extends com.talvibex.laser.service.user.domain.UmCompanyReDomain {

	private static final long serialVersionUID = 1L;

	private String companyName;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
