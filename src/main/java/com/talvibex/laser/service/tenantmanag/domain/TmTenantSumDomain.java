package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.tenantmanag.model.TmTenant;

/**
 * A tenant row of the product page query, with the codes of the product apps opened for it
 * (comma separated).
 */
public class TmTenantSumDomain extends TmTenant {

	private static final long serialVersionUID = 5468215489361436L;

	private String proappCodes;

	public String getProappCodes() {
		return proappCodes;
	}

	public void setProappCodes(String proappCodes) {
		this.proappCodes = proappCodes;
	}
}
