package com.talvibex.laser.service.distribution.bean;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class UserinfoBean {
	private UmUser umUser;
	private UmUserinfo umUserinfo;

	public UmUser getUmUser() {
		return umUser;
	}

	public void setUmUser(UmUser umUser) {
		this.umUser = umUser;
	}

	public UmUserinfo getUmUserinfo() {
		return umUserinfo;
	}

	public void setUmUserinfo(UmUserinfo umUserinfo) {
		this.umUserinfo = umUserinfo;
	}
}
