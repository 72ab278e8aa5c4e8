package com.talvibex.laser.service.userpointsmanager.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UmUserDomain extends BaseDomain {
	private String userinfoQuality;

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
}
