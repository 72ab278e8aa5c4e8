package com.talvibex.laser.service.ims.domain;

/**
 * 描述 用户 as the guide sync saves it through um.user (the user domain with the birthday the HR
 * view gives).
 */
public class UmUserDomainBean extends com.talvibex.laser.service.user.domain.UmUserDomainBean {

	private static final long serialVersionUID = 1L;

	private String userBirthday;

	public String getUserBirthday() {
		return userBirthday;
	}

	public void setUserBirthday(String userBirthday) {
		this.userBirthday = userBirthday;
	}
}
