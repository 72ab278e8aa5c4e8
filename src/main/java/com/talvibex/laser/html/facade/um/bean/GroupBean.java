package com.talvibex.laser.html.facade.um.bean;

import java.util.List;

/**
 * A sales group of a team as the app's group pages send and list it (028's GroupExternalCon): the user service's
 * UmGroupDomain, with the members' user codes and the user (code, name) who makes it.
 */
public class GroupBean extends com.talvibex.laser.service.user.domain.UmGroupDomain {

	private static final long serialVersionUID = 1L;

	private List<String> userCodes;
	private String userCode;
	private String userName;

	public List<String> getUserCodes() {
		return userCodes;
	}

	public void setUserCodes(List<String> userCodes) {
		this.userCodes = userCodes;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
