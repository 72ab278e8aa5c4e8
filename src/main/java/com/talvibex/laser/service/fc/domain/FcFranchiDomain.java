/*
 * Carries the code, id and tenant of a FcFranchi into the service as a serializable BaseDomain
 * subclass, each field behind an unchecked getter and setter.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A FcFranchi as the service takes it in (save and update).
 */
public class FcFranchiDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	private String franchiCode;
	/**
	 * Boxed, so it stays null when the caller leaves it unset.
	 */
	private Integer franchiId;
	private String tenantCode;

	public String getFranchiCode() {
		return franchiCode;
	}

	public void setFranchiCode(String franchiCode) {
		this.franchiCode = franchiCode;
	}

	public Integer getFranchiId() {
		return franchiId;
	}

	public void setFranchiId(Integer franchiId) {
		this.franchiId = franchiId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
