package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class OcReorderDomain extends BaseDomain {
	private Boolean error;

	public Boolean getError() {
		return error;
	}

	public void setError(Boolean error) {
		this.error = error;
	}

	public boolean isError() {
		return Boolean.TRUE.equals(error);
	}
}
