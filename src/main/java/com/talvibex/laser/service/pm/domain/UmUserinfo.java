/*
 * Holds a user info record: its code, the owning user code, a company name, a channel code and
 * name, an app code and a tenant code, plus a list of UmUserinfoQua items. It does not extend
 * another class and has only plain accessor pairs.
 */
package com.talvibex.laser.service.pm.domain;

import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class UmUserinfo {
	private String proappCode;
	private String tenantCode;
	/**
	 * The caller's list is stored as is and returned as is, so a change made through either side
	 * shows in both. The field is null until it is set.
	 */
	private List<UmUserinfoQua> umUserinfoQuaList;
	private String userCode;
	private String userinfoChannelcode;
	private String userinfoChannelname;
	private String userinfoCode;
	private String userinfoCompname;

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<UmUserinfoQua> getUmUserinfoQuaList() {
		return umUserinfoQuaList;
	}

	public void setUmUserinfoQuaList(List<UmUserinfoQua> umUserinfoQuaList) {
		this.umUserinfoQuaList = umUserinfoQuaList;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	/**
	 * The channel code and channel name are separate fields that are never synced, so a caller
	 * changing the channel must set both to keep them matched.
	 */
	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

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
