package com.talvibex.laser.service.share.model;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class UmGroupList {
	private String groupName;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
