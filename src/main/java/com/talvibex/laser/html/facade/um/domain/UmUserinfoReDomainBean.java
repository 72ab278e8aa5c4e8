package com.talvibex.laser.html.facade.um.domain;

/**
 * A user's information (company or person) as the user service answers it (um.user.queryUserinfoPage), with the
 * relation code and company type name the elevator company page sets.
 */
public class UmUserinfoReDomainBean extends com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean {

	private static final long serialVersionUID = -2687430398447386421L;

	private String companyRelationCode;
	private String companyTypeDesc;

	public String getCompanyRelationCode() {
		return companyRelationCode;
	}

	public void setCompanyRelationCode(String companyRelationCode) {
		this.companyRelationCode = companyRelationCode;
	}

	public String getCompanyTypeDesc() {
		return companyTypeDesc;
	}

	public void setCompanyTypeDesc(String companyTypeDesc) {
		this.companyTypeDesc = companyTypeDesc;
	}
}
