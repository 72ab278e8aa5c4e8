package com.talvibex.laser.html.facade.mm.bean;

/**
 * A member's operator account as the pages read it (mm.merber.*): the name of
 * html.core.auth.MmMbuser and the account's id, code, password and tenant.
 */
public class MmMbuser extends com.talvibex.laser.html.core.auth.MmMbuser {

	private static final long serialVersionUID = 4619356036395017823L;

	private Integer mbuserId;
	private String mbuserCode;
	private String userCode;
	private String mbuserPwsswd;
	private String mbuserPhone;
	private String merberCode;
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
}
