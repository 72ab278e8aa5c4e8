package com.talvibex.laser.service.virtualdepositor.domain;

import java.util.List;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountOuterReDomain extends VdFaccountOuterDomain {

	private List<VdFaccountOuterSubsetReDomain> subsetReList;

	public List<VdFaccountOuterSubsetReDomain> getSubsetReList() {
		return subsetReList;
	}

	public void setSubsetReList(List<VdFaccountOuterSubsetReDomain> subsetReList) {
		this.subsetReList = subsetReList;
	}
}
