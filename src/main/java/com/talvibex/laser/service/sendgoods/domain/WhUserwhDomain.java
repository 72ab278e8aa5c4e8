/*
 * Serializable domain extending BaseDomain with four String properties: userwhCode, tenantCode,
 * userwhUpro and companyCode. Each has only a getter and setter, so values are stored exactly as
 * given, null included.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/** Written for the send-goods parts: the properties its callers read and write. */
public class WhUserwhDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userwhCode;
	/**
	 * Stored as given with no check against companyCode; the two codes are independent fields.
	 */
	private String tenantCode;
	private String userwhUpro;
	private String companyCode;

	public String getUserwhCode() {
		return userwhCode;
	}

	public void setUserwhCode(String userwhCode) {
		this.userwhCode = userwhCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserwhUpro() {
		return userwhUpro;
	}

	public void setUserwhUpro(String userwhUpro) {
		this.userwhUpro = userwhUpro;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

}
