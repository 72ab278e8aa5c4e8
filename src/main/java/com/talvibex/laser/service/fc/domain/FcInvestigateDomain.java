/*
 * Carries the code, id and tenant of a FcInvestigate into the service as a serializable BaseDomain
 * subclass; the getters and setters return and store the fields unchecked.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A FcInvestigate as the service takes it in (save and update).
 */
public class FcInvestigateDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	private String investigateCode;
	/**
	 * Boxed, so it stays null when the caller leaves it unset rather than reading 0.
	 */
	private Integer investigateId;
	private String tenantCode;

	public String getInvestigateCode() {
		return investigateCode;
	}

	public void setInvestigateCode(String investigateCode) {
		this.investigateCode = investigateCode;
	}

	public Integer getInvestigateId() {
		return investigateId;
	}

	public void setInvestigateId(Integer investigateId) {
		this.investigateId = investigateId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
