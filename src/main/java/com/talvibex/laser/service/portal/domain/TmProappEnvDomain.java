/*
 * Pairs a proapp code with a proappEnvDomain string. Both are plain fields with direct accessors
 * and no checks, so either may be null or empty.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class TmProappEnvDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String proappCode;
	private String proappEnvDomain;

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappEnvDomain() {
		return proappEnvDomain;
	}

	public void setProappEnvDomain(String proappEnvDomain) {
		this.proappEnvDomain = proappEnvDomain;
	}
}
