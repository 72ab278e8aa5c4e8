/*
 * Pairs a user-info code with its tenant code as one serializable value.
 */
package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * UmUserinfo: the properties its callers get and set.
 */
public class UmUserinfo extends BaseDomain implements Serializable {

	/**
	 * A fixed serialization version id. Change it when fields change incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	private String tenantCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	/**
	 * Stored as given. Nothing here rejects null or requires the code to match the tenant.
	 */
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
