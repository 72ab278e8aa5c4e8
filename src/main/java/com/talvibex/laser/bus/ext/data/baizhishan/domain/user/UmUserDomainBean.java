package com.talvibex.laser.bus.ext.data.baizhishan.domain.user;

import java.io.Serializable;

/**
 * The user sent to um.user.sendOpenUserinfoStop: the user service's bean with the app's phone.
 */
public class UmUserDomainBean extends com.talvibex.laser.service.user.domain.UmUserDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userTel;

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

}
