package com.talvibex.laser.service.virtualdepositor.domain;

import java.util.List;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountInnerReDomain extends VdFaccountInnerDomain {

	private List<VdFaccountInnerSubsetReDomain> subsetReList;

	public List<VdFaccountInnerSubsetReDomain> getSubsetReList() {
		return subsetReList;
	}

	public void setSubsetReList(List<VdFaccountInnerSubsetReDomain> subsetReList) {
		this.subsetReList = subsetReList;
	}
}
