package com.talvibex.laser.html.facade.mm.domain;

import com.talvibex.laser.service.merbermanage.model.MmMerber;

/** A member as the mm.merber.* queries answer it, with the fields the member pages read besides. */
public class MmMerberReDomain extends MmMerber {

	private String merberOrg;
	private String merberServerType;

	public String getMerberOrg() {
		return merberOrg;
	}

	public void setMerberOrg(String merberOrg) {
		this.merberOrg = merberOrg;
	}

	public String getMerberServerType() {
		return merberServerType;
	}

	public void setMerberServerType(String merberServerType) {
		this.merberServerType = merberServerType;
	}
}
