/*
 * Pairs a code with an Integer id and serves as a list element of the goods and SKU beans; both
 * fields start null, and no setter checks or links them.
 */
package com.talvibex.laser.service.pm.domain.rs;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class RsPropertiesValueDomain extends BaseDomain {
	private String propertiesValueCode;
	private Integer propertiesValueId;

	public String getPropertiesValueCode() {
		return propertiesValueCode;
	}

	public void setPropertiesValueCode(String propertiesValueCode) {
		this.propertiesValueCode = propertiesValueCode;
	}

	public Integer getPropertiesValueId() {
		return propertiesValueId;
	}

	public void setPropertiesValueId(Integer propertiesValueId) {
		this.propertiesValueId = propertiesValueId;
	}
}
