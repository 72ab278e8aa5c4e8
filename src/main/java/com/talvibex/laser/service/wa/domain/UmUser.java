/*
 * Holds a user's phone, code, tenant and info quality as plain strings, with no checks on any of
 * them.
 */
package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * UmUser: the properties its callers get and set.
 */
public class UmUser extends BaseDomain implements Serializable {

	/**
	 * A fixed version id for serialization. Incompatible field changes need a new value.
	 */
	private static final long serialVersionUID = 1L;

	private String userPhone;
	private String userCode;
	private String tenantCode;
	private String userinfoQuality;

	public String getUserPhone() {
		return userPhone;
	}

	/**
	 * The setter stores whatever it is given, including null or an empty string, with no format
	 * check.
	 */
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The quality is held as free text, not as a number or enum, so callers compare it as a
	 * string.
	 */
	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
}
