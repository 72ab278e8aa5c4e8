/*
 * Mutable transfer bean for one OAuth environment. Its private fields sit behind getters and
 * setters that store values as given, so each stays null until set. Its oauthEnvCode has the same
 * name and type as the field in OsOAuthEnvconfigDomain.
 */
package com.talvibex.laser.service.oauthserver.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean for an OAuth environment.
 */
public class OsOAuthEnvDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = -5213880127769434031L;

	private Integer oauthEnvId;
	private String oauthEnvCode;
	private String oauthEnvName;
	/**
	 * oauthEnvMat is an unparsed String; this class does not check its content or length.
	 */
	private String oauthEnvMat;
	private String tenantCode;

	public Integer getOauthEnvId() {
		return oauthEnvId;
	}

	public void setOauthEnvId(Integer oauthEnvId) {
		this.oauthEnvId = oauthEnvId;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public String getOauthEnvName() {
		return oauthEnvName;
	}

	public void setOauthEnvName(String oauthEnvName) {
		this.oauthEnvName = oauthEnvName;
	}

	public String getOauthEnvMat() {
		return oauthEnvMat;
	}

	public void setOauthEnvMat(String oauthEnvMat) {
		this.oauthEnvMat = oauthEnvMat;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
