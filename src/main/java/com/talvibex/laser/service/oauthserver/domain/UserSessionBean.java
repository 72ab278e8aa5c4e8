/*
 * Carries one user's login session as a serializable JavaBean. Each private field has a plain
 * getter and setter with no checks, defaults or other logic between them. Callers fill the bean
 * one field at a time and read it back in whatever order they like. Maps are stored and returned
 * as the same references the caller passed, so the bean and its callers share them.
 */
package com.talvibex.laser.service.oauthserver.domain;

import java.io.Serializable;
import java.util.Map;

/**
 * The login session: the user as the login api answered it, the config's urls, the token (ticketTokenid) and its life, the permission map and version stamps; kept in the cache under "UserSession_key" by token and app group. reLoadUserSession sets a field of this class by its name.
 */
public class UserSessionBean implements Serializable {

	/**
	 * This fixed stream version lets Java serialization read forms written before fields were
	 * added; the added fields then read as null or false. Changing a field's type still breaks
	 * reading of the older forms.
	 */
	private static final long serialVersionUID = 1585629154776737905L;

	/**
	 * Being primitive, it reads false until set and can never be null, unlike the boxed fields
	 * below.
	 */
	private boolean flag;
	private String msg;
	/**
	 * Boxed Integer fields stay null until set, and unboxing one into an int while unset throws
	 * NullPointerException.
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
	 * Map fields are declared by interface. Serializing the bean works only if the runtime map
	 * class, its keys and its values are all serializable; otherwise writing throws
	 * NotSerializableException.
	 */
	private Map<String,String> userinfoParentMap;
	private Map<String,String> userinfoAchannelMap;
	private Integer userinfoOrder;
	private String proappCode;
	private String appIcodes;
	private String group;
	private String memberCode;
	private String channelCode;
	private String companyCode;
	private String empType;
	private String empTypecode;
	private String ticketTokenid;
	/**
	 * This has the same boxed type as OsOAuthToken's oauthTokenExpireIn, so a value copies across
	 * without conversion, null included.
	 */
	private Integer oauthTokenExpireIn;
	private String oneUserSessionTockid;
	private String twoUserSessionTockid;
	private Map<String,String> userMap;
	private String action;
	private String authurl;
	private String cookieDomain;
	private String cookiePath;
	private String cookieUrl;
	private String loginUrl;
	private String loginIndexUrl;
	private String noperurl;
	private String noresurl;
	/** the answer of the config's permission api (appmanageAppkeyMp): permission values, and with the
	 *  roles' api also "role" (the role bean) and "permis" (a map), so its values are not all strings */
	private Map<String,?> map;
	/**
	 * The values are plain Object, so the compiler cannot check that each one is serializable; one
	 * value that is not makes the whole session fail to serialize.
	 */
	private Map<String,Object> extensions;
	private Map<String,String> opver;
	private String userver;
	private String userinfover;
	private String userinfoverUpdate;

	/**
	 * The boolean accessor uses the is prefix, so bean tools see this property under the name
	 * flag.
	 */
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

	/**
	 * Returns the stored map itself, not a copy, so changes made through it also change this
	 * session.
	 */
	public Map<String,String> getUserinfoParentMap() {
		return userinfoParentMap;
	}

	/**
	 * Keeps the caller's reference and accepts null, so later edits to that map by the caller show
	 * up here.
	 */
	public void setUserinfoParentMap(Map<String,String> userinfoParentMap) {
		this.userinfoParentMap = userinfoParentMap;
	}

	public Map<String,String> getUserinfoAchannelMap() {
		return userinfoAchannelMap;
	}

	public void setUserinfoAchannelMap(Map<String,String> userinfoAchannelMap) {
		this.userinfoAchannelMap = userinfoAchannelMap;
	}

	public Integer getUserinfoOrder() {
		return userinfoOrder;
	}

	public void setUserinfoOrder(Integer userinfoOrder) {
		this.userinfoOrder = userinfoOrder;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getAppIcodes() {
		return appIcodes;
	}

	public void setAppIcodes(String appIcodes) {
		this.appIcodes = appIcodes;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getEmpType() {
		return empType;
	}

	public void setEmpType(String empType) {
		this.empType = empType;
	}

	public String getEmpTypecode() {
		return empTypecode;
	}

	public void setEmpTypecode(String empTypecode) {
		this.empTypecode = empTypecode;
	}

	public String getTicketTokenid() {
		return ticketTokenid;
	}

	public void setTicketTokenid(String ticketTokenid) {
		this.ticketTokenid = ticketTokenid;
	}

	public Integer getOauthTokenExpireIn() {
		return oauthTokenExpireIn;
	}

	public void setOauthTokenExpireIn(Integer oauthTokenExpireIn) {
		this.oauthTokenExpireIn = oauthTokenExpireIn;
	}

	public String getOneUserSessionTockid() {
		return oneUserSessionTockid;
	}

	public void setOneUserSessionTockid(String oneUserSessionTockid) {
		this.oneUserSessionTockid = oneUserSessionTockid;
	}

	public String getTwoUserSessionTockid() {
		return twoUserSessionTockid;
	}

	public void setTwoUserSessionTockid(String twoUserSessionTockid) {
		this.twoUserSessionTockid = twoUserSessionTockid;
	}

	/**
	 * Returns the held map; a caller that alters it alters the session's copy as well, since there
	 * is only one.
	 */
	public Map<String,String> getUserMap() {
		return userMap;
	}

	public void setUserMap(Map<String,String> userMap) {
		this.userMap = userMap;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAuthurl() {
		return authurl;
	}

	public void setAuthurl(String authurl) {
		this.authurl = authurl;
	}

	public String getCookieDomain() {
		return cookieDomain;
	}

	public void setCookieDomain(String cookieDomain) {
		this.cookieDomain = cookieDomain;
	}

	public String getCookiePath() {
		return cookiePath;
	}

	public void setCookiePath(String cookiePath) {
		this.cookiePath = cookiePath;
	}

	public String getCookieUrl() {
		return cookieUrl;
	}

	public void setCookieUrl(String cookieUrl) {
		this.cookieUrl = cookieUrl;
	}

	public String getLoginUrl() {
		return loginUrl;
	}

	public void setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
	}

	public String getLoginIndexUrl() {
		return loginIndexUrl;
	}

	public void setLoginIndexUrl(String loginIndexUrl) {
		this.loginIndexUrl = loginIndexUrl;
	}

	public String getNoperurl() {
		return noperurl;
	}

	public void setNoperurl(String noperurl) {
		this.noperurl = noperurl;
	}

	public String getNoresurl() {
		return noresurl;
	}

	public void setNoresurl(String noresurl) {
		this.noresurl = noresurl;
	}

	/**
	 * Through the wildcard type, callers read each value only as Object and can put nothing but
	 * null, so code expecting strings must cast each value it reads.
	 */
	public Map<String,?> getMap() {
		return map;
	}

	/**
	 * Because of the wildcard, this accepts a map of any value type, for example a
	 * Map<String,String> or a Map<String,Object>.
	 */
	public void setMap(Map<String,?> map) {
		this.map = map;
	}

	/**
	 * Unlike getMap, this typed map lets callers put values of any type through the getter.
	 */
	public Map<String,Object> getExtensions() {
		return extensions;
	}

	public void setExtensions(Map<String,Object> extensions) {
		this.extensions = extensions;
	}

	public Map<String,String> getOpver() {
		return opver;
	}

	public void setOpver(Map<String,String> opver) {
		this.opver = opver;
	}

	public String getUserver() {
		return userver;
	}

	public void setUserver(String userver) {
		this.userver = userver;
	}

	public String getUserinfover() {
		return userinfover;
	}

	public void setUserinfover(String userinfover) {
		this.userinfover = userinfover;
	}

	public String getUserinfoverUpdate() {
		return userinfoverUpdate;
	}

	public void setUserinfoverUpdate(String userinfoverUpdate) {
		this.userinfoverUpdate = userinfoverUpdate;
	}
}
