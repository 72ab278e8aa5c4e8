/*
 * Carries the code, id and tenant of a FcFranchiUser into the service as a serializable BaseDomain
 * subclass, each field behind an unchecked getter and setter.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A FcFranchiUser as the service takes it in (save and update).
 */
public class FcFranchiUserDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	private String franchiUserCode;
	/**
	 * Boxed, so it stays null when the caller leaves it unset rather than reading 0.
	 */
	private Integer franchiUserId;
	private String tenantCode;

	public String getFranchiUserCode() {
		return franchiUserCode;
	}

	public void setFranchiUserCode(String franchiUserCode) {
		this.franchiUserCode = franchiUserCode;
	}

	public Integer getFranchiUserId() {
		return franchiUserId;
	}

	public void setFranchiUserId(Integer franchiUserId) {
		this.franchiUserId = franchiUserId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
