package com.talvibex.laser.service.distribution.domain;

import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChanneltempReDomain extends DisChanneltempDomain {
	private List<DisChanneltempConfReDomain> disChanneltempConfReDomainList;

	public List<DisChanneltempConfReDomain> getDisChanneltempConfReDomainList() {
		return disChanneltempConfReDomainList;
	}

	public void setDisChanneltempConfReDomainList(List<DisChanneltempConfReDomain> disChanneltempConfReDomainList) {
		this.disChanneltempConfReDomainList = disChanneltempConfReDomainList;
	}
}
