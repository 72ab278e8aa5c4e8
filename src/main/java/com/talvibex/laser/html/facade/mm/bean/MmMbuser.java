/*
 * Holds one operator account's fields for the pages as plain private fields, each with a getter
 * and a setter. No method derives, checks or converts a value, and every setter stores exactly
 * what it is given.
 */
package com.talvibex.laser.html.facade.mm.bean;

/**
 * A member's operator account as the pages read it (mm.merber.*): the name of
 * html.core.auth.MmMbuser and the account's id, code, password and tenant.
 */
public class MmMbuser extends com.talvibex.laser.html.core.auth.MmMbuser {

	/**
	 * Fixed so that serialized instances stay readable after fields are added. Changing it makes
	 * earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 4619356036395017823L;

	/**
	 * mbuserId is an Integer, so an unset account reads null rather than 0.
	 */
	private Integer mbuserId;
	private String mbuserCode;
	/**
	 * userCode, mbuserCode and merberCode are three independent fields. Unlike MmAddress, where
	 * merberCode is an alias for userCode, setting one here leaves the others unchanged.
	 */
	private String userCode;
	private String mbuserPwsswd;
	private String mbuserPhone;
	private String merberCode;
	/**
	 * tenantCode is kept per account. Nothing here defaults it, so a bean built by hand holds null
	 * until it is set.
	 */
	private String tenantCode;

	public Integer getMbuserId() {
		return mbuserId;
	}

	public void setMbuserId(Integer mbuserId) {
		this.mbuserId = mbuserId;
	}

	public String getMbuserCode() {
		return mbuserCode;
	}

	public void setMbuserCode(String mbuserCode) {
		this.mbuserCode = mbuserCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getMbuserPwsswd() {
		return mbuserPwsswd;
	}

	/**
	 * mbuserPwsswd and mbuserPypw are separate fields, and neither is derived from the other.
	 */
	public void setMbuserPwsswd(String mbuserPwsswd) {
		this.mbuserPwsswd = mbuserPwsswd;
	}

	public String getMbuserPhone() {
		return mbuserPhone;
	}

	public void setMbuserPhone(String mbuserPhone) {
		this.mbuserPhone = mbuserPhone;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	private String mbuserExcode;

	private String mbuserOpenid;

	private String mbuserRelname;

	private String mbuserPypw;

	public String getMbuserExcode() {
		return mbuserExcode;
	}

	public void setMbuserExcode(String mbuserExcode) {
		this.mbuserExcode = mbuserExcode;
	}

	public String getMbuserOpenid() {
		return mbuserOpenid;
	}

	public void setMbuserOpenid(String mbuserOpenid) {
		this.mbuserOpenid = mbuserOpenid;
	}

	public String getMbuserRelname() {
		return mbuserRelname;
	}

	public void setMbuserRelname(String mbuserRelname) {
		this.mbuserRelname = mbuserRelname;
	}

	public String getMbuserPypw() {
		return mbuserPypw;
	}

	public void setMbuserPypw(String mbuserPypw) {
		this.mbuserPypw = mbuserPypw;
	}

	/** the operator's picture (the member service's model holds it) */
	private String mbuserImgurl;

	public String getMbuserImgurl() {
		return mbuserImgurl;
	}

	public void setMbuserImgurl(String mbuserImgurl) {
		this.mbuserImgurl = mbuserImgurl;
	}

	/** the nickname */
	private String mbuserNickname;

	public String getMbuserNickname() {
		return mbuserNickname;
	}

	public void setMbuserNickname(String mbuserNickname) {
		this.mbuserNickname = mbuserNickname;
	}

	/** the role */
	private String roleCode;

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	/** the e-mail */
	private String mbuseremial;

	/**
	 * Binding by property name matches mbuseremial as spelled here, not merberEmail as in
	 * MerberBean.
	 */
	public String getMbuseremial() {
		return mbuseremial;
	}

	public void setMbuseremial(String mbuseremial) {
		this.mbuseremial = mbuseremial;
	}

	/** QQ */
	private String mbuserQq;

	/**
	 * mbuserQq, mbuserTel and mbuserPhone are three separate string fields with no format check.
	 */
	public String getMbuserQq() {
		return mbuserQq;
	}

	public void setMbuserQq(String mbuserQq) {
		this.mbuserQq = mbuserQq;
	}

	/** telephone */
	private String mbuserTel;

	public String getMbuserTel() {
		return mbuserTel;
	}

	public void setMbuserTel(String mbuserTel) {
		this.mbuserTel = mbuserTel;
	}

	/** type */
	private String mbuserType;

	public String getMbuserType() {
		return mbuserType;
	}

	public void setMbuserType(String mbuserType) {
		this.mbuserType = mbuserType;
	}

	/** created */
	private java.util.Date gmtCreate;

	/**
	 * getGmtCreate hands out the stored Date itself, not a copy, so changing the returned object
	 * changes this bean. The same holds for gmtModified and gmtValid.
	 */
	public java.util.Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(java.util.Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/** modified */
	private java.util.Date gmtModified;

	public java.util.Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(java.util.Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/** valid till (the member service keeps none) */
	private java.util.Date gmtValid;

	public java.util.Date getGmtValid() {
		return gmtValid;
	}

	public void setGmtValid(java.util.Date gmtValid) {
		this.gmtValid = gmtValid;
	}
}
