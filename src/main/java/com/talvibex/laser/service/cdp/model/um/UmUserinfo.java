/*
 * Plain data holder for one member record: five String properties (userinfoCode, userinfoInvite,
 * userinfoPhone, userinfoCompname and userinfoOcode), each stored and returned as is by its own
 * getter and setter. There is no constructor, validation or default, so every property stays null
 * until its setter is called.
 */
package com.talvibex.laser.service.cdp.model.um;

public class UmUserinfo {
	private String userinfoCode;
	private String userinfoInvite;
	private String userinfoPhone;
	private String userinfoCompname;
	private String userinfoOcode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoInvite() {
		return userinfoInvite;
	}

	public void setUserinfoInvite(String userinfoInvite) {
		this.userinfoInvite = userinfoInvite;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
}
