package com.talvibex.laser.html.facade.mm.bean;

/**
 * A member as the pages list them (mm.merber.queryMerberPage): the member service's model, with the service type
 * the order page names its order list by.
 */
public class MmMerber extends com.talvibex.laser.service.merbermanage.model.MmMerber {

	private String merberServerType;

	public String getMerberServerType() {
		return merberServerType;
	}

	public void setMerberServerType(String merberServerType) {
		this.merberServerType = merberServerType;
	}
}
