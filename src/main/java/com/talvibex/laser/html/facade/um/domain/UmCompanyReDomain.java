package com.talvibex.laser.html.facade.um.domain;

/**
 * A company as the broker pages read it (um.company.queryCompanyPage): the user service's domain, with the name the
 * project pages copy (the user service's company keeps no name, so it stays empty).
 */
public class UmCompanyReDomain extends com.talvibex.laser.service.user.domain.UmCompanyReDomain {

	private static final long serialVersionUID = 1L;

	/** the company's name */
	private String companyName;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
