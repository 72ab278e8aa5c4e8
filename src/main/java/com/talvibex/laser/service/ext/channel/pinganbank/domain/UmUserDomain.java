/*
 * Mutable bean for a user record: identity codes and names, phone, birthday, role, qualification
 * text, tenant, channel code and name, a proapp code, a numeric state and type, and creation and
 * modification times. It holds no logic and sets no defaults, so every field is null until its
 * setter runs. It is filled and read only through its getter and setter pairs.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.domain;

/**
 * A user the bank's member opens (the user service's user: code, names, phone, role, channel, tenant).
 */
public class UmUserDomain {

	private String userCode;
	private String userName;
	private String userRelname;
	private String userNickname;
	/**
	 * java.util.Date is mutable, and both accessors pass the same reference through. Changing a
	 * Date obtained from the getter, or one handed to the setter, therefore changes this bean's
	 * value too; the same holds for gmtCreate and gmtModified.
	 */
	private java.util.Date userBirthday;
	private String userOcode;
	private String userPhone;
	private java.util.Date gmtCreate;
	private java.util.Date gmtModified;
	private String userPcode;
	/**
	 * Integer rather than int, so an unset state stays null and can be told apart from 0; unboxing
	 * a null value into an int throws NullPointerException.
	 */
	private Integer dataState;
	private String roleCode;
	private String userinfoQuality;
	private String tenantCode;
	private String userinfoChannelcode;
	private String userinfoChannelname;
	private String proappCode;
	/**
	 * Also a nullable Integer, with the same unboxing rule as dataState.
	 */
	private Integer userType;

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

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public java.util.Date getUserBirthday() {
		return userBirthday;
	}

	public void setUserBirthday(java.util.Date userBirthday) {
		this.userBirthday = userBirthday;
	}

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public java.util.Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(java.util.Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public java.util.Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(java.util.Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}
}
