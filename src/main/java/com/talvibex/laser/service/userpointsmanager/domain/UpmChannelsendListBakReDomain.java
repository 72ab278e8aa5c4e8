package com.talvibex.laser.service.userpointsmanager.domain;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmChannelsendListBakReDomain extends UpmChannelsendListBakDomain {
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
