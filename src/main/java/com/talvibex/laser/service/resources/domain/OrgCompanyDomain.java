/*
 * Holds a company's two code strings and one nested OrgDepartDomain. A company, a department and
 * that department's DisChannel can therefore travel as one object graph.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class OrgCompanyDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Nested by reference and null until set. Callers going from company to department to channel
	 * need a null check at each step.
	 */
	private OrgDepartDomain orgDepartDomain;

	private String companyOcode;

	private String companyCode;

	public OrgDepartDomain getOrgDepartDomain() {
		return orgDepartDomain;
	}

	public void setOrgDepartDomain(OrgDepartDomain orgDepartDomain) {
		this.orgDepartDomain = orgDepartDomain;
	}

	public String getCompanyOcode() {
		return companyOcode;
	}

	public void setCompanyOcode(String companyOcode) {
		this.companyOcode = companyOcode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
}
