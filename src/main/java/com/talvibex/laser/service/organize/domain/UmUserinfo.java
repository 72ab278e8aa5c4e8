/*
 * Carries two user-info values, a code and a company name, as a serializable bean with no logic.
 * Both fields start null, and each setter stores exactly what it is given.
 */
package com.talvibex.laser.service.organize.domain;

import java.io.Serializable;

/**
 * 用户服务（um.userbase.queryUserinfoList）答回的用户信息。
 */
public class UmUserinfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	private String userinfoCompname;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

}
