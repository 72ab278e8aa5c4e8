/*
 * Mutable transfer bean for one OAuth environment config, with unchecked getters and setters;
 * OsOAuthEnvconfigReDomain adds audit fields to it. It holds three codes as Strings, with
 * oauthEnvCode matching the field of that name in OsOAuthEnvDomain. Nothing here checks that the
 * codes refer to existing records.
 */
package com.talvibex.laser.service.oauthserver.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean for an OAuth environment config.
 */
public class OsOAuthEnvconfigDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 7749306126045290114L;

	/**
	 * Boxed, so null until set; unboxing it while unset throws NullPointerException.
	 */
	private Integer oauthEnvconfigId;
	private String oauthEnvconfigCode;
	private String oauthEnvCode;
	private String proappCode;
	private String tenantCode;

	public Integer getOauthEnvconfigId() {
		return oauthEnvconfigId;
	}

	public void setOauthEnvconfigId(Integer oauthEnvconfigId) {
		this.oauthEnvconfigId = oauthEnvconfigId;
	}

	public String getOauthEnvconfigCode() {
		return oauthEnvconfigCode;
	}

	public void setOauthEnvconfigCode(String oauthEnvconfigCode) {
		this.oauthEnvconfigCode = oauthEnvconfigCode;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
