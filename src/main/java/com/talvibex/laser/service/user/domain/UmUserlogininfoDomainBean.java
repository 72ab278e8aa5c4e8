package com.talvibex.laser.service.user.domain;

import java.io.Serializable;

public class UmUserlogininfoDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userlogininfoId;

	public Integer getUserlogininfoId() {
		return userlogininfoId;
	}

	public void setUserlogininfoId(Integer userlogininfoId) {
		this.userlogininfoId = userlogininfoId;
	}
}
