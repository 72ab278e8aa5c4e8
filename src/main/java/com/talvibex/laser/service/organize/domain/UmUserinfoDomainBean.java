/*
 * Serializable bean of four string properties with no logic: a role code and a quality value, plus
 * a user-info code and company name that use the same property names and types as in UmUserinfo.
 */
package com.talvibex.laser.service.organize.domain;

import java.io.Serializable;

/**
 * 发给用户服务的用户信息（人员的角色与资质）。
 */
public class UmUserinfoDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String roleCode;
	private String userinfoQuality;

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	/** 306_chint's goods sync: the user's code and company name */
	private String userinfoCode;
	/**
	 * Placing these fields below the first accessors changes nothing, because Java binds fields by
	 * name wherever the class declares them.
	 */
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
