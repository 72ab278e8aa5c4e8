/*
 * Extends UmUserDomainBean with a nickname, user code, company address, user telephone, creation
 * and modification times and a memo. Unlike the other result beans here, it declares no data state
 * of its own; the parent's dataState is inherited instead.
 */
package com.talvibex.laser.service.organize.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户服务的用户（保存公司、部门、人员、组时传入）。
 */
public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userNickname;
	private String userCode;
	private String companyAddress;
	/**
	 * userTel is a field of its own, separate from the parent's userPhone and userinfoTel; setting
	 * one does not fill the others.
	 */
	private String userTel;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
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

}
