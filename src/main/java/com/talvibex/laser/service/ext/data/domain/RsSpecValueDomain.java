package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the promotion service; the properties its callers get and set.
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
