/*
 * Mirrors the login bean together with its audit properties as one flat class holding its own copy
 * of all nine fields; it neither extends the domain types nor implements Serializable, so moving
 * data between them means copying each property across.
 */
package com.talvibex.laser.service.demologin.model;

import java.util.Date;

/**
 * demo用户登录表（demo_login）：登录账号与其密码的 MD5 摘要，按租户+代码唯一。
 */
public class DemoLogin {

	/** ID */
	private Integer loginId;
	/** 代码 */
	private String loginCode;
	/** 登录账号 */
	private String loginName;
	/** 密码（MD5） */
	private String passwd;
	/** 租户代码 */
	private String tenantCode;
	/** 创建时间 */
	private Date gmtCreate;
	/** 修改时间 */
	private Date gmtModified;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;

	public Integer getLoginId() {
		return loginId;
	}

	public void setLoginId(Integer loginId) {
		this.loginId = loginId;
	}

	public String getLoginCode() {
		return loginCode;
	}

	public void setLoginCode(String loginCode) {
		this.loginCode = loginCode;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPasswd() {
		return passwd;
	}

	/**
	 * Accepts any string, null included, and stores it as given; no digest is computed or checked
	 * here.
	 */
	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Any Integer, null included, is accepted; no range of state codes is checked.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
