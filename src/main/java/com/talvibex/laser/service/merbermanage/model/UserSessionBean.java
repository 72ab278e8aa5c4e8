/*
 * Holds the profile of a signed-in operator as a flat mutable bean, covering identity, contact,
 * role, tenant and member-related fields. Per its declaration it is the message of one service
 * reply and is also used to read a second reply, so any change to its fields affects both uses.
 * Every accessor is a plain read or overwrite with no logic, and any field a reply does not supply
 * stays null.
 */
package com.talvibex.laser.service.merbermanage.model;

import java.util.Date;

/**
 * 会员操作员登录后的会话信息（mm.merber.queryMmuserByTenant 的 message）；um.user.getUserByCode 的回复也读成它。
 */
public class UserSessionBean {

	/**
	 * Numeric user key; userCode below is a separate string identifier, and neither is derived
	 * from the other.
	 */
	private Integer userId;
	private String userCode;
	private String userName;
	private String userType;
	/**
	 * dataState is an Integer and is null when no value was supplied, so callers should check for
	 * null before unboxing it.
	 */
	private Integer dataState;
	private Date gmtCreate;
	/**
	 * The accessors use the same spelling as this field: getUserEmial and setUserEmial.
	 */
	private String userEmial;
	/**
	 * userImgpath and userImgurl are independent strings; neither is built from the other here.
	 */
	private String userImgpath;
	private String userImgurl;
	private String userMsg;
	private String userNickname;
	private String userPhone;
	private String userQq;
	private String userRelname;
	private String userTel;
	/** 所属会员代码 */
	private String userPcode;
	private String roleCode;
	private String tenantCode;
	private String openId;
	/** 会员类型 */
	private String userinfoType;
	/**
	 * merberCompname, businessType and orderType share their names with fields in the member
	 * model, but they are plain fields of this bean, and nothing here keeps them in step with a
	 * member record.
	 */
	private String merberCompname;
	private String businessType;
	private String orderType;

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

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the Date reference as passed, not a new Date, so later mutation of it shows through
	 * getGmtCreate.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getUserEmial() {
		return userEmial;
	}

	public void setUserEmial(String userEmial) {
		this.userEmial = userEmial;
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

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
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

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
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

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getUserinfoType() {
		return userinfoType;
	}

	/**
	 * userinfoType is a String here, while the member model stores its type as an Integer, so
	 * comparing the two requires a conversion.
	 */
	public void setUserinfoType(String userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
}
