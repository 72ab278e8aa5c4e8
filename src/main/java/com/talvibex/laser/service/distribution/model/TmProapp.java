package com.talvibex.laser.service.distribution.model;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class TmProapp {
	private String oauthEnvCode;
	private String proappName;

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public String getProappName() {
		return proappName;
	}

	public void setProappName(String proappName) {
		this.proappName = proappName;
	}
}
