/*
 * Holds twenty-six share-service properties as a mutable bean, one getter and setter pair per
 * private field, including a nested ShShsettlUserStatistics object held by reference. No method
 * validates, copies or derives a value: each setter overwrites its field and each getter returns
 * it. An instance built with the implicit constructor has every field null until set, and it
 * shares any Date or nested object with its caller.
 */
package com.talvibex.laser.service.share.model;

import java.util.Date;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlUser {
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	/**
	 * Boxed Integer, so null stands for unset, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberDiscode;
	private String memberDisname;
	/**
	 * Stored as its own String; the bean does not check it against memberDiscode or any other
	 * field.
	 */
	private String memberDisparcode;
	private String memberName;
	private String shsettlCode;
	private String shsettlName;
	/**
	 * Separate from shsettlType; the two Strings are set independently, and neither is derived
	 * from the other.
	 */
	private String shsettlStype;
	private String shsettlType;
	private String shsettlUserCode;
	private Integer shsettlUserId;
	/**
	 * Plain String with no format or uniqueness check on set.
	 */
	private String shsettlUserInvite;
	private String shsettlUserLogo;
	private String shsettlUserName;
	/**
	 * Accepted as any String, with no format check, trimming or normalisation.
	 */
	private String shsettlUserPhone;
	private String shsettlUserPic;
	/**
	 * Held by reference; the bean never creates this object, so it stays null until
	 * setShsettlUserStatistics is called.
	 */
	private ShShsettlUserStatistics shsettlUserStatistics;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public void setGmtCreate(Date gmtCreate) {
		// The caller's Date is kept, not copied, so a later setTime on it changes this bean's
		// value too.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		// Nothing else updates this field; it changes only through this setter.
		this.gmtModified = gmtModified;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberDiscode() {
		return memberDiscode;
	}

	public void setMemberDiscode(String memberDiscode) {
		this.memberDiscode = memberDiscode;
	}

	public String getMemberDisname() {
		return memberDisname;
	}

	public void setMemberDisname(String memberDisname) {
		this.memberDisname = memberDisname;
	}

	public String getMemberDisparcode() {
		return memberDisparcode;
	}

	public void setMemberDisparcode(String memberDisparcode) {
		this.memberDisparcode = memberDisparcode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public String getShsettlName() {
		return shsettlName;
	}

	public void setShsettlName(String shsettlName) {
		this.shsettlName = shsettlName;
	}

	public String getShsettlStype() {
		return shsettlStype;
	}

	public void setShsettlStype(String shsettlStype) {
		this.shsettlStype = shsettlStype;
	}

	public String getShsettlType() {
		return shsettlType;
	}

	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
	}

	public String getShsettlUserCode() {
		return shsettlUserCode;
	}

	public void setShsettlUserCode(String shsettlUserCode) {
		this.shsettlUserCode = shsettlUserCode;
	}

	public Integer getShsettlUserId() {
		return shsettlUserId;
	}

	public void setShsettlUserId(Integer shsettlUserId) {
		// Any Integer, null included, is stored; the bean assigns no identifier itself.
		this.shsettlUserId = shsettlUserId;
	}

	public String getShsettlUserInvite() {
		return shsettlUserInvite;
	}

	public void setShsettlUserInvite(String shsettlUserInvite) {
		this.shsettlUserInvite = shsettlUserInvite;
	}

	public String getShsettlUserLogo() {
		return shsettlUserLogo;
	}

	public void setShsettlUserLogo(String shsettlUserLogo) {
		this.shsettlUserLogo = shsettlUserLogo;
	}

	public String getShsettlUserName() {
		return shsettlUserName;
	}

	public void setShsettlUserName(String shsettlUserName) {
		this.shsettlUserName = shsettlUserName;
	}

	public String getShsettlUserPhone() {
		return shsettlUserPhone;
	}

	public void setShsettlUserPhone(String shsettlUserPhone) {
		this.shsettlUserPhone = shsettlUserPhone;
	}

	public String getShsettlUserPic() {
		return shsettlUserPic;
	}

	public void setShsettlUserPic(String shsettlUserPic) {
		this.shsettlUserPic = shsettlUserPic;
	}

	public ShShsettlUserStatistics getShsettlUserStatistics() {
		// Returns the nested object itself, so changes a caller makes through it show up in this
		// bean.
		return shsettlUserStatistics;
	}

	public void setShsettlUserStatistics(ShShsettlUserStatistics shsettlUserStatistics) {
		this.shsettlUserStatistics = shsettlUserStatistics;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Like every setter here, this replaces the old value outright, so the last call wins.
		this.tenantCode = tenantCode;
	}
}
