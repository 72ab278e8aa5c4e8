/*
 * Holds one row of user-send list backup data as a serializable domain object. Each field is a
 * plain value with a getter and setter, and most fields carry a ColumnName label. Values are
 * stored exactly as passed, with no trimming or null checks, and the class keeps no state beyond
 * these fields.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUsersendListbakDomain extends BaseDomain implements Serializable{
	/**
	 * Fixed so that instances serialized earlier still deserialize after the class changes;
	 * altering it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -6858246564773783517L;
	private Integer usersendListbakId;//sendList主键ID
	@ColumnName("代码")
	private String usersendListbakCode;//sendList代码
	/**
	 * Shares its ColumnName label with the fields above and below, so that label alone does not
	 * tell the three codes apart.
	 */
	@ColumnName("代码")
	private String usersendListCode;//sendList代码
	@ColumnName("代码")
	private String usersendCode;//send代码
	@ColumnName("用户代码")
	private String userinfoCode;//用户代码
	@ColumnName("类型")
	private String usersendType;//类型
	/**
	 * Boxed Integer, so null means unset rather than zero.
	 */
	@ColumnName("2公司1个人")
	private Integer userinfoType;//用户类型
	@ColumnName("API代码")
	private String usersendApiApicode;//API代码
	@ColumnName("租户ID")
	private String tenantCode;//租户代码
	
	public Integer getUsersendListbakId() {
		return usersendListbakId;
	}
	public void setUsersendListbakId(Integer usersendListbakId) {
		this.usersendListbakId = usersendListbakId;
	}
	public String getUsersendListbakCode() {
		return usersendListbakCode;
	}
	public void setUsersendListbakCode(String usersendListbakCode) {
		this.usersendListbakCode = usersendListbakCode;
	}
	public String getUsersendListCode() {
		return usersendListCode;
	}
	public void setUsersendListCode(String usersendListCode) {
		this.usersendListCode = usersendListCode;
	}
	public String getUsersendCode() {
		return usersendCode;
	}
	public void setUsersendCode(String usersendCode) {
		this.usersendCode = usersendCode;
	}
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public String getUsersendType() {
		return usersendType;
	}
	public void setUsersendType(String usersendType) {
		this.usersendType = usersendType;
	}
	public Integer getUserinfoType() {
		return userinfoType;
	}
	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}
	public String getUsersendApiApicode() {
		return usersendApiApicode;
	}
	public void setUsersendApiApicode(String usersendApiApicode) {
		this.usersendApiApicode = usersendApiApicode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	

}
