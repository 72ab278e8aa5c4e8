/*
 * Holds the outcome of a login check together with the checked user's details, which a caller
 * reads once it has the outcome. It repeats the user fields of MuMuser and adds merberCompname and
 * userinfoQuality. It implements Serializable without extending BaseDomain, unlike
 * MuMuserDomainBean.
 */
package com.talvibex.laser.service.manager.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 登录校验结果（mu.manager.queryMuMuserCheck）：flag 是否通过，msg 不通过的原因，其余为用户信息。
 */
public class UmUserBean implements Serializable {

	/**
	 * The fixed value 1L keeps serialized instances readable after recompiles; MuMuserDomainBean
	 * uses the same number, but each class's id is checked only against that class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive boolean, so a newly built UmUserBean reports false from isFlag until setFlag(true)
	 * is called; a caller that never sets it yields a failed check, never a passed one.
	 */
	private boolean flag;
	private String msg;
	private Integer userId;
	private String userCode;
	private String userName;
	private String userPwsswd;
	private String userPhone;
	private String userEmail;
	private String userRelname;
	private String tenantCode;
	private String merberCompname;
	private String userinfoQuality;
	/**
	 * The getters hand out the stored Date itself, not a copy, so changing a returned gmtCreate or
	 * gmtModified changes this bean too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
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

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
