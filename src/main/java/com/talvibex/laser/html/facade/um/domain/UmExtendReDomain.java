package com.talvibex.laser.html.facade.um.domain;

/** A user's extension as the user service answers it (um.extend.queryExtendPage), with its user and certificate. */
public class UmExtendReDomain extends com.talvibex.laser.service.user.model.UmExtend {

	private String userCode;
	private String otherCertNo1;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getOtherCertNo1() {
		return otherCertNo1;
	}

	public void setOtherCertNo1(String otherCertNo1) {
		this.otherCertNo1 = otherCertNo1;
	}
}
