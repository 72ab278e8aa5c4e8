package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class OrgCompany extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String companyCode;
	private String companyShortname;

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
}
