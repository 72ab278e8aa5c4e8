package com.talvibex.laser.service.virtualdepositor.domain;

import java.util.List;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountDefReDomain extends VdFaccountDefDomain {

	private List<VdFaccountDefSubsetReDomain> defSubList;

	public List<VdFaccountDefSubsetReDomain> getDefSubList() {
		return defSubList;
	}

	public void setDefSubList(List<VdFaccountDefSubsetReDomain> defSubList) {
		this.defSubList = defSubList;
	}
}
