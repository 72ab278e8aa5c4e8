/*
 * Holds the state of one signed-in user across requests. That state covers identity and contact
 * data, tenant, application, company and member codes, request facts such as host, ip and user
 * agent, and open-ended slots in map, extensions and childUserSession. Apart from isFront, which
 * reads frontBackFlag, every method is a plain getter or setter with no checks or defaults.
 * AuthBean and AuthCheck each carry an instance, and AuthService.checkOauth returns one.
 */
package com.talvibex.laser.html.core.auth;

import java.io.Serializable;
import java.util.Map;

/**
 * The signed-in user as the login stores it in the HttpSession (SpringMVCInterceptor.SESSION_KEY); map holds the user's menu permissions, keyed <app>-<menuCode>.
 */
public class UserSession implements Serializable {

	private static final long serialVersionUID = -5316371582384425917L;

	/** frontBackFlag of a session the front (member) login made */
	public static final String FRONT = "FRONT";

	/** a session of the front (member) login, see {@link #FRONT} */
	public boolean isFront() {
		// Calling FRONT.equals rather than frontBackFlag.equals makes a null flag read as false
		// instead of throwing. Any value other than exactly "FRONT", including a different letter
		// case, counts as not front.
		return FRONT.equals(frontBackFlag);
	}

	private String tenantCode;
	private String userCode;
	private String userPcode;
	private String userName;
	private String userRelname;
	private String userPhone;
	private String roleCode;
	private String ticketTokenid;
	/**
	 * An Integer, so it is null until set, and unboxing it into an int without a check throws.
	 */
	private Integer userId;
	private String userType;
	private String userinfoType;
	private String userSex;
	private String userNickname;
	private String userImgpath;
	private String userImgurl;
	private String userPwsswd;
	private String passwd;
	private String newPasswd;
	private String appmanageIcode;
	private String appIcodes;
	private String companyCode;
	private String merberCode;
	private String merberCompname;
	private String mbuserName;
	private String mbextendSex;
	private String openId;
	private String orderType;
	/**
	 * hostname, ip and useragent are stored exactly as the caller gives them; the class does no
	 * parsing or lookup.
	 */
	private String hostname;
	private String ip;
	private String useragent;
	/**
	 * A single String, not a list, so any structure inside it is up to whoever writes and reads
	 * it.
	 */
	private String menuList;
	private String cookieUrl;
	private String frontBackFlag;
	/**
	 * A primitive boolean, so unlike the String and Integer fields it defaults to false and is
	 * never null.
	 */
	private boolean agentFlag;
	/**
	 * The Object and Map<String, Object> slots accept any value, but for Java serialization of the
	 * session to succeed, each value placed here must itself be Serializable. Otherwise writing
	 * the session throws NotSerializableException.
	 */
	private Object extensions;
	/**
	 * No map is created here, so getMap returns null until setMap is called, and a caller must set
	 * a map before putting entries into it.
	 */
	private Map<String, Object> map;
	/**
	 * Nests a second session of the same type, and serializing this session writes the child too,
	 * under the same rules as the outer fields.
	 */
	private UserSession childUserSession;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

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

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getTicketTokenid() {
		return ticketTokenid;
	}

	public void setTicketTokenid(String ticketTokenid) {
		this.ticketTokenid = ticketTokenid;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(String userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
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

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getNewPasswd() {
		return newPasswd;
	}

	public void setNewPasswd(String newPasswd) {
		this.newPasswd = newPasswd;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppIcodes() {
		return appIcodes;
	}

	public void setAppIcodes(String appIcodes) {
		this.appIcodes = appIcodes;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getMbuserName() {
		return mbuserName;
	}

	public void setMbuserName(String mbuserName) {
		this.mbuserName = mbuserName;
	}

	public String getMbextendSex() {
		return mbextendSex;
	}

	public void setMbextendSex(String mbextendSex) {
		this.mbextendSex = mbextendSex;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getUseragent() {
		return useragent;
	}

	public void setUseragent(String useragent) {
		this.useragent = useragent;
	}

	public String getMenuList() {
		return menuList;
	}

	public void setMenuList(String menuList) {
		this.menuList = menuList;
	}

	public String getCookieUrl() {
		return cookieUrl;
	}

	public void setCookieUrl(String cookieUrl) {
		this.cookieUrl = cookieUrl;
	}

	public String getFrontBackFlag() {
		return frontBackFlag;
	}

	/**
	 * isFront reads this field, so the value set here alone decides whether the session counts as
	 * front.
	 */
	public void setFrontBackFlag(String frontBackFlag) {
		this.frontBackFlag = frontBackFlag;
	}

	public boolean isAgentFlag() {
		return agentFlag;
	}

	public void setAgentFlag(boolean agentFlag) {
		this.agentFlag = agentFlag;
	}

	public Object getExtensions() {
		return extensions;
	}

	public void setExtensions(Object extensions) {
		this.extensions = extensions;
	}

	public Map<String, Object> getMap() {
		return map;
	}

	/**
	 * Keeps the caller's map itself, not a copy, so later changes to that map show through getMap.
	 */
	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	public UserSession getChildUserSession() {
		return childUserSession;
	}

	public void setChildUserSession(UserSession childUserSession) {
		this.childUserSession = childUserSession;
	}

}
