/*
 * Carries a user's session data on top of SupUserSessionBean: token expiry, version markers, a
 * flag and message, two session ids, a user map and a group. Because it is Serializable, its
 * fields travel with the object when it is serialized.
 */
package com.talvibex.laser.service.ext.bus.data.domain.um;

import com.talvibex.laser.service.exdate.domain.SupUserSessionBean;
import java.io.Serializable;
import java.util.Map;

/**
 * 
 * <p>用户信息</p>
 *    
 */
public class UserSessionBean extends SupUserSessionBean implements  Serializable{
	
	
	/**
	 * token过期时间
	 */
	private Integer oauthTokenExpireIn;

	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1585629154776737905L;
	
	/**
	 * 操作版本
	 */
	private Map<String,String> opver;
	
	/**
	 * 用户版本
	 */
	private String userver;
	
	/**
	 * 用户组织信息版本
	 */
	private String userinfover;
	
	private String userinfoverUpdate;

	/**
	 * flag is a primitive boolean, so it reads false until set, while msg reads null.
	 */
	private boolean flag;
	private String msg;
	
	/**
	 * The two session ids have independent setters, and neither setter clears or checks the other.
	 */
	private String oneUserSessionTockid;
	
	/**
	 * Serialization succeeds only if the Map instances assigned here and to opver are themselves
	 * serializable.
	 */
	private Map<String,String> userMap;
	
	private String twoUserSessionTockid;
	
	private String group;
	
	/**
	 * Returns the Integer as stored, so callers get null when no expiry was set and must check
	 * before unboxing.
	 */
	public Integer getOauthTokenExpireIn() {
		return oauthTokenExpireIn;
	}

	public void setOauthTokenExpireIn(Integer oauthTokenExpireIn) {
		this.oauthTokenExpireIn = oauthTokenExpireIn;
	}

	public String getUserinfoverUpdate() {
		return userinfoverUpdate;
	}

	public void setUserinfoverUpdate(String userinfoverUpdate) {
		this.userinfoverUpdate = userinfoverUpdate;
	}

	public Map<String, String> getOpver() {
		return opver;
	}

	public void setOpver(Map<String, String> opver) {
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
	
	public String getOneUserSessionTockid() {
		return oneUserSessionTockid;
	}

	public void setOneUserSessionTockid(String oneUserSessionTockid) {
		this.oneUserSessionTockid = oneUserSessionTockid;
	}
	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getTwoUserSessionTockid() {
		return twoUserSessionTockid;
	}

	public void setTwoUserSessionTockid(String twoUserSessionTockid) {
		this.twoUserSessionTockid = twoUserSessionTockid;
	}

	public Map<String, String> getUserMap() {
		return userMap;
	}

	public void setUserMap(Map<String, String> userMap) {
		this.userMap = userMap;
	}
	
}
