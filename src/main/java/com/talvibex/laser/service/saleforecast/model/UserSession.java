/*
 * Plain holder of four string properties: a user Pcode, a merberCompname, and a group code and
 * name. Each setter stores its value as given with no check, and each getter returns null until
 * its setter has run.
 */
package com.talvibex.laser.service.saleforecast.model;

/**
 * Row of the sales forecast service; the properties its callers get and set.
 */
public class UserSession {
	private String userPcode;
	private String merberCompname;
	private String groupCode;
	private String groupName;

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
