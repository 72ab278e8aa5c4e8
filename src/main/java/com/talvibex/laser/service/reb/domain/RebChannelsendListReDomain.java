package com.talvibex.laser.service.reb.domain;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebChannelsendListReDomain extends RebChannelsendListDomain {
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
