package com.talvibex.laser.service.userpointsmanager.model;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UmUser {
	private String userinfoQuality;

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
}
