/*
 * Carries a FcFranchiNode's code, id, type and tenant into the service as a serializable
 * BaseDomain subclass; the getters and setters read and store the fields as given.
 */
package com.talvibex.laser.service.fc.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A FcFranchiNode as the service takes it in (save and update).
 */
public class FcFranchiNodeDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1; Java serialization refuses a stored form whose id differs.
	 */
	private static final long serialVersionUID = 1L;

	private String franchiNodeCode;
	/**
	 * Boxed, so it is null until set rather than 0.
	 */
	private Integer franchiNodeId;
	private String franchiNodeType;
	private String tenantCode;

	public String getFranchiNodeCode() {
		return franchiNodeCode;
	}

	public void setFranchiNodeCode(String franchiNodeCode) {
		this.franchiNodeCode = franchiNodeCode;
	}

	public Integer getFranchiNodeId() {
		return franchiNodeId;
	}

	public void setFranchiNodeId(Integer franchiNodeId) {
		this.franchiNodeId = franchiNodeId;
	}

	public String getFranchiNodeType() {
		return franchiNodeType;
	}

	public void setFranchiNodeType(String franchiNodeType) {
		this.franchiNodeType = franchiNodeType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
