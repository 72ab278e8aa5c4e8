package com.talvibex.laser.service.potential.model;

import java.io.Serializable;

/** The user record of a store closing's channel (model of the user service's UmUserinfo). */
public class UmUserinfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userinfoCode;


	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
