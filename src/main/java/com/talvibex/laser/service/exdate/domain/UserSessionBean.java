/*
 * Carries session state on top of SupUserSessionBean: version strings and a version map, a flag
 * with a message, two levels of session token ids, a group and a user map. The accessors store and
 * return values directly, with no checks.
 */
package com.talvibex.laser.service.exdate.domain;

import java.io.Serializable;
import java.util.Map;

public class UserSessionBean extends SupUserSessionBean implements Serializable {
	private static final long serialVersionUID = 1585629154776737905L;
	
	private Map<String,String> opver;
	private String userver;
	private String userinfover;
	
	public Map<String,String> getOpver() {
		return opver;
	}
	/**
	 * Stores the caller's map reference itself, not a copy, so later changes to that map by the
	 * caller show through getOpver, and the reverse.
	 */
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
	
	/**
	 * Primitive boolean, so it is false on a new instance until setFlag is called, while msg
	 * starts as null.
	 */
	private boolean flag;
	private String msg;
	
	/**
	 * 一级sesssiontockid
	 */
	private String oneUserSessionTockid;
	
	private Map<String, String> userMap;
		
	/**
	 * 二级sesssiontockid
	 */
	private String twoUserSessionTockid;
	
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
	private String group;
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
	/**
	 * Like setOpver, keeps the given map reference rather than a copy; null is accepted and
	 * returned as null.
	 */
	public void setUserMap(Map<String, String> userMap) {
		this.userMap = userMap;
	}
	
}
