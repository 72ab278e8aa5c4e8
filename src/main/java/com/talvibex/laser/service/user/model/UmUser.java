/*
 * Carries fifty values as a mutable bean. Every private field has one getter that returns it and
 * one setter that replaces it, and no method validates, converts, copies or relates fields, so the
 * object is only as consistent as its callers make it. No constructor is declared, so all fields
 * start null. Most fields are String; the exceptions are the Boolean agentFlag, the Integer fields
 * dataState, demoFlag, userId and userType, and the five Date fields.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

/**
 * There are no equals, hashCode or toString overrides, so instances compare by identity and print
 * as class name plus hash code; a HashSet therefore keeps two copies whose field values are
 * identical.
 */
public class UmUser {
	/**
	 * agentFlag is a Boolean wrapper with three states. A test such as if (user.getAgentFlag())
	 * throws NullPointerException while the flag is unset, whereas
	 * Boolean.TRUE.equals(user.getAgentFlag()) treats null as false.
	 */
	private Boolean agentFlag;
	private String appmanageIcode;
	private String companyCode;
	private Integer dataState;
	/**
	 * demoFlag is an Integer rather than a Boolean, so any number or null is accepted; nothing
	 * here maps its values to on or off.
	 */
	private Integer demoFlag;
	private String departCode;
	private String departName;
	private String employeeCode;
	private String employeeName;
	/**
	 * gmtCreate, gmtModified and gmtValid are independent Dates. No ordering between them is
	 * enforced, so for example gmtModified may be set earlier than gmtCreate.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Date gmtValid;
	private String memo;
	private String proappCode;
	private String qualityQtypeCode;
	private String qualityQtypeName;
	private String roleCode;
	private String tenantCode;
	/**
	 * userBirthday is kept as a String, so no date format is checked and nothing is parsed or
	 * computed from it.
	 */
	private String userBirthday;
	private String userCacode;
	private String userCode;
	/**
	 * The field and its accessors spell userEmial, so the JavaBeans property name is userEmial.
	 * Renaming the field or the getUserEmial/setUserEmial pair changes that property name for
	 * anything that binds by name.
	 */
	private String userEmial;
	/**
	 * userId may be null, and unboxing it into an int then throws NullPointerException. Using ==
	 * between two Integer values compares references, so equal ids above 127 can test unequal.
	 */
	private Integer userId;
	private String userImgpath;
	private String userImgurl;
	private String userMsg;
	private String userName;
	private String userNickname;
	private String userOcode;
	/**
	 * userOpenid and userUnionid are separate strings; nothing here derives one from the other.
	 */
	private String userOpenid;
	private String userPaywd;
	private String userPcode;
	private String userPhone;
	private String userPwsswd;
	private String userQq;
	private String userRelname;
	private String userSex;
	private String userTel;
	/**
	 * userType is an Integer with no range or allowed set defined here; any value, including
	 * negative ones or null, is stored as given.
	 */
	private Integer userType;
	private String userUnionid;
	private String userinfoChannelcode;
	private String userinfoChannelname;
	/**
	 * The code and name pairs for channel and dischannel are four independent strings; setting a
	 * code does not set or clear its name.
	 */
	private String userinfoDischannelcode;
	private String userinfoDischannelname;
	/**
	 * userinfoLoginf and userinfoLoginl are separate Dates with no enforced order between them.
	 */
	private Date userinfoLoginf;
	private Date userinfoLoginl;
	/**
	 * userinfoParentCode is a plain string; nothing here compares it with userCode or checks that
	 * it matches any record.
	 */
	private String userinfoParentCode;
	private String userinfoQuality;
	private String userinfoScope;
	/**
	 * userinfoSort is text, so ordering by String.compareTo is lexical, with "10" before "9".
	 */
	private String userinfoSort;

	public Boolean getAgentFlag() {
		return agentFlag;
	}

	/**
	 * A null argument is accepted and simply replaces the stored flag.
	 */
	public void setAgentFlag(Boolean agentFlag) {
		this.agentFlag = agentFlag;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getDemoFlag() {
		return demoFlag;
	}

	public void setDemoFlag(Integer demoFlag) {
		this.demoFlag = demoFlag;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * The Date reference is stored, not copied, so a caller that later changes the passed object
	 * also changes this user's gmtCreate; the same holds for each Date setter in this class.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Date getGmtValid() {
		return gmtValid;
	}

	public void setGmtValid(Date gmtValid) {
		this.gmtValid = gmtValid;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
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

	public String getUserBirthday() {
		return userBirthday;
	}

	public void setUserBirthday(String userBirthday) {
		this.userBirthday = userBirthday;
	}

	public String getUserCacode() {
		return userCacode;
	}

	public void setUserCacode(String userCacode) {
		this.userCacode = userCacode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserEmial() {
		return userEmial;
	}

	public void setUserEmial(String userEmial) {
		this.userEmial = userEmial;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserImgpath() {
		return userImgpath;
	}

	public void setUserImgpath(String userImgpath) {
		this.userImgpath = userImgpath;
	}

	public String getUserImgurl() {
		return userImgurl;
	}

	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}

	public String getUserMsg() {
		return userMsg;
	}

	public void setUserMsg(String userMsg) {
		this.userMsg = userMsg;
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

	public String getUserOcode() {
		return userOcode;
	}

	public void setUserOcode(String userOcode) {
		this.userOcode = userOcode;
	}

	public String getUserOpenid() {
		return userOpenid;
	}

	public void setUserOpenid(String userOpenid) {
		this.userOpenid = userOpenid;
	}

	public String getUserPaywd() {
		return userPaywd;
	}

	public void setUserPaywd(String userPaywd) {
		this.userPaywd = userPaywd;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getUserQq() {
		return userQq;
	}

	public void setUserQq(String userQq) {
		this.userQq = userQq;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public String getUserUnionid() {
		return userUnionid;
	}

	public void setUserUnionid(String userUnionid) {
		this.userUnionid = userUnionid;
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

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}

	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}

	public Date getUserinfoLoginf() {
		return userinfoLoginf;
	}

	public void setUserinfoLoginf(Date userinfoLoginf) {
		this.userinfoLoginf = userinfoLoginf;
	}

	public Date getUserinfoLoginl() {
		return userinfoLoginl;
	}

	public void setUserinfoLoginl(Date userinfoLoginl) {
		this.userinfoLoginl = userinfoLoginl;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoScope() {
		return userinfoScope;
	}

	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}

	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}
}
