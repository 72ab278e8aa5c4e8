package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ApAdaptationReDomainBean {
	private String adaptationClob;

	public String getAdaptationClob() {
		return adaptationClob;
	}

	public void setAdaptationClob(String adaptationClob) {
		this.adaptationClob = adaptationClob;
	}
}
