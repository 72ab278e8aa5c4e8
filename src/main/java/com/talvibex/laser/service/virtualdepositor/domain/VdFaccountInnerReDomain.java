package com.talvibex.laser.service.virtualdepositor.domain;

import java.util.List;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountInnerReDomain extends VdFaccountInnerDomain {

	private String currencyDirection;
	private String faccountDirection;
	private List<VdFaccountInnerSubsetReDomain> subsetReList;

	public String getCurrencyDirection() {
		return currencyDirection;
	}

	public void setCurrencyDirection(String currencyDirection) {
		this.currencyDirection = currencyDirection;
	}

	public String getFaccountDirection() {
		return faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}

	public List<VdFaccountInnerSubsetReDomain> getSubsetReList() {
		return subsetReList;
	}

	public void setSubsetReList(List<VdFaccountInnerSubsetReDomain> subsetReList) {
		this.subsetReList = subsetReList;
	}
}
