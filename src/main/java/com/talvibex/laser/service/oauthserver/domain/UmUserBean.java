/*
 * Mutable, serializable bean for one user as the login api answers it. It holds a match outcome in
 * flag and msg, the user's identity and contact fields, and two String-to-String maps. Its getters
 * and setters store and return values as given, with no validation, defaults or copying.
 */
package com.talvibex.laser.service.oauthserver.domain;

import java.io.Serializable;
import java.util.Map;

/**
 * A user as the login api of the config (oauthConfigLoginurl, um.user.queryUmuserCheck) answers it: flag and msg say whether the name and password matched.
 */
public class UmUserBean implements Serializable {

	private static final long serialVersionUID = -7126628340931858420L;

	/**
	 * A primitive boolean, so it is false until setFlag(true) is called, and a bean filled without
	 * it reads as no match. Its getter is isFlag, the JavaBeans form for a boolean property named
	 * flag.
	 */
	private boolean flag;
	private String msg;
	/**
	 * userId and dataState are boxed Integers, null until set, so unboxing either one while unset
	 * throws NullPointerException.
	 */
	private Integer userId;
	private String userCode;
	private String userName;
	private String userPcode;
	private String userRelname;
	private String userPhone;
	private String userEmail;
	private String roleCode;
	private String tenantCode;
	private String userinfoQuality;
	private Integer dataState;
	private String openId;
	/**
	 * Both maps are null until set. The setters keep the caller's map and the getters return that
	 * same map, so changes made through one reference show in the other. The meaning of the keys
	 * and values is not defined here.
	 */
	private Map<String,String> userinfoParentMap;
	private Map<String,String> userinfoAchannelMap;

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

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public Map<String,String> getUserinfoParentMap() {
		return userinfoParentMap;
	}

	public void setUserinfoParentMap(Map<String,String> userinfoParentMap) {
		this.userinfoParentMap = userinfoParentMap;
	}

	public Map<String,String> getUserinfoAchannelMap() {
		return userinfoAchannelMap;
	}

	public void setUserinfoAchannelMap(Map<String,String> userinfoAchannelMap) {
		this.userinfoAchannelMap = userinfoAchannelMap;
	}
}
