/*
 * Holds a department's short code, code and company code, plus a nested DisChannel. It is the
 * middle link when an OrgCompanyDomain carries a department.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class OrgDepartDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private DisChannel disChannel;

	private String departShortcode;

	private String departCode;

	/**
	 * This companyCode is separate from OrgCompanyDomain's companyCode. Nothing keeps the two
	 * equal when a department sits inside a company bean.
	 */
	private String companyCode;

	public DisChannel getDisChannel() {
		return disChannel;
	}

	public void setDisChannel(DisChannel disChannel) {
		this.disChannel = disChannel;
	}

	public String getDepartShortcode() {
		return departShortcode;
	}

	public void setDepartShortcode(String departShortcode) {
		this.departShortcode = departShortcode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
}
