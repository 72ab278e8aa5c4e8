/*
 * Carries a company's short name and code as two independent String properties, both null until
 * set, with plain accessors and an explicit serial version so compatible edits keep its serialized
 * form readable.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class OrgCompany extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String companyShortname;
	private String companyCode;

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

}
