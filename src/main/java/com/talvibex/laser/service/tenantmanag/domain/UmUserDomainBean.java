/*
 * Serializable bean of one user's fields: tenantCode, userName, userPhone, userPwsswd, userRelname
 * and six userinfo strings, plus the Integer userinfoType. Unlike the beans here that extend
 * BaseDomain, it has no base class, so it carries only these twelve fields. Each field is read or
 * replaced directly with no checks.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import java.io.Serializable;

public class UmUserDomainBean implements Serializable {

	/**
	 * Fixed stream id; changing it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = 261618423512530111L;

	private String tenantCode;
	private String userName;
	private String userPhone;
	/**
	 * Bean-property mappers derive the name userPwsswd from these accessors, so external keys must
	 * use that exact spelling.
	 */
	private String userPwsswd;
	private String userRelname;
	private String userinfoChannelcode;
	private String userinfoChannelname;
	private String userinfoCompname;
	private String userinfoDiscode;
	private String userinfoInvite;
	private String userinfoQuality;
	/**
	 * Boxed Integer, so it is null until set; compare it with equals, not ==.
	 */
	private Integer userinfoType;

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Any string or null is accepted; nothing checks the value against existing tenants.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	/**
	 * Stores the given string unchanged, null and empty included.
	 */
	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}

	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}

	public String getUserinfoInvite() {
		return userinfoInvite;
	}

	public void setUserinfoInvite(String userinfoInvite) {
		this.userinfoInvite = userinfoInvite;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}
}
