package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * The platform's RsSpecValueDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class RsSpecValueDomain extends BaseDomain {
	private String specValueCode;
	private Integer specValueId;

	public String getSpecValueCode() {
		return specValueCode;
	}

	public void setSpecValueCode(String specValueCode) {
		this.specValueCode = specValueCode;
	}

	public Integer getSpecValueId() {
		return specValueId;
	}

	public void setSpecValueId(Integer specValueId) {
		this.specValueId = specValueId;
	}
}
