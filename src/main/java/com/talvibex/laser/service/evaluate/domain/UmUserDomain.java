/*
 * Holds one user's properties, such as codes, names and tenantCode. Getters return each field and
 * setters store it unchanged. Nothing is checked or defaulted, so any property never set reads as
 * null.
 */
package com.talvibex.laser.service.evaluate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * UmUserDomain: the properties its callers get and set.
 */
public class UmUserDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so serialized forms written before a field change still deserialize, and added
	 * fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A separate field from userCode, and the class does not link the two.
	 */
	private String userPcode;
	private String userRelname;
	private String userCode;
	private String userName;
	private String userImgurl;
	private String tenantCode;
	/**
	 * A boxed Integer that stays null until set, and the class gives none of its values a meaning.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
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

	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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
