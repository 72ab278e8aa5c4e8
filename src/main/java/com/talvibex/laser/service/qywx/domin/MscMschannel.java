package com.talvibex.laser.service.qywx.domin;

/**
 * A mall show channel (region) as 445_qywx reads it: the same bean as {@link com.talvibex.laser.service.mallshowchannel.model.MscMschannel}, under the name the WeCom bridge imports.
 * Adds the parent region's code (appmanageIcode) the region sync looks up.
 */
public class MscMschannel extends com.talvibex.laser.service.mallshowchannel.model.MscMschannel {

	private String appmanageIcode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
