/*
 * Transfer bean between the member flow and the user service. PinganPayamentService serializes it
 * with fastjson into the umUserDomainBean parameter of um.user.sendOpenUserinfo and
 * um.user.updateUser, and parses um.user.getUserByName results back into it with JSON.parseObject.
 * Property names come from the getter and setter pairs and act as the JSON keys on both sides, so
 * renaming an accessor changes what is sent and what is read back. The qualification and
 * application lists travel inside the same JSON.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.domain;

import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;

/**
 * A user opened for a bank member, sent to the user service (um.user.*) with its qualification
 * and application, and read back from it.
 */
public class UmUserDomainBean {

	private String userCode;
	private String userPcode;
	private String userName;
	private String userNickname;
	private String userRelname;
	private String userPwsswd;
	private String userPhone;
	private java.util.Date userBirthday;
	/**
	 * memberRegist looks up the qualification record by this value after merging, and
	 * memberRescission overwrites it with "-" before updating the user.
	 */
	private String userOcode;
	private Integer userType;
	private String userinfoCompname;
	private String userinfoOcode;
	private String userinfoUcode;
	private String userinfoQuality;
	/**
	 * Primitive boolean: it is false when never set and when parsed JSON has no agentFlag key, so
	 * absence and false look alike. fastjson reads and writes it through isAgentFlag and
	 * setAgentFlag.
	 */
	private boolean agentFlag;
	/**
	 * Nullable Integer; unlike agentFlag, it stays null when the JSON omits it.
	 */
	private Integer dataState;
	private String memo;
	private String tenantCode;
	/**
	 * Null until set. fastjson leaves null fields out of its output by default, so a bean without
	 * lists is sent without these keys.
	 */
	private java.util.List<UmUserinfoQuaDomain> umUserinfoQuaDomainList;
	private java.util.List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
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

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoUcode() {
		return userinfoUcode;
	}

	public void setUserinfoUcode(String userinfoUcode) {
		this.userinfoUcode = userinfoUcode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public boolean isAgentFlag() {
		return agentFlag;
	}

	public void setAgentFlag(boolean agentFlag) {
		this.agentFlag = agentFlag;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored list itself, so additions made through it change the bean.
	 */
	public java.util.List<UmUserinfoQuaDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	public void setUmUserinfoQuaDomainList(java.util.List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}

	public java.util.List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(java.util.List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}
}
