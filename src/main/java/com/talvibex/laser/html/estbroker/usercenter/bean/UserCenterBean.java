/*
 * Extends the member centre's user bean with more user and member fields, all kept as plain
 * strings for the page. Each of the three setters that take a Date turns it into day text. It then
 * passes that text to the inherited setter of the same name that takes a String, so the page only
 * ever reads text.
 */
package com.talvibex.laser.html.estbroker.usercenter.bean;

import com.talvibex.laser.service.tool.util.DateUtils;

import java.util.Date;

/**
 * The broker user centre's user (/web/estbroker/usercenter): what 039's member centre sends (html.facade.mm.bean.
 * UserCenterBean) and what the detail shows besides. The dates the detail copies from the member service come as
 * dates and are kept as the page's text (yyyy-MM-dd).
 */
public class UserCenterBean extends com.talvibex.laser.html.facade.mm.bean.UserCenterBean {

	private String merberCode;
	private String userCode;
	private String partnerCode;
	private String roleCode;
	private String userName;
	private String userNickname;
	private String userQq;
	private String userTel;
	private String userType;
	private String educationDesc;
	private String extendAddr;
	/**
	 * gmtCreate, gmtModified and gmtValid are held as text, but this class has no Date setter for
	 * them, so whoever fills them must format the value first.
	 */
	private String gmtCreate;
	private String gmtModified;
	private String gmtValid;
	private String merberCert;

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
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

	public String getUserQq() {
		return userQq;
	}

	public void setUserQq(String userQq) {
		this.userQq = userQq;
	}

	public String getUserTel() {
		return userTel;
	}

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getEducationDesc() {
		return educationDesc;
	}

	public void setEducationDesc(String educationDesc) {
		this.educationDesc = educationDesc;
	}

	public String getExtendAddr() {
		return extendAddr;
	}

	public void setExtendAddr(String extendAddr) {
		this.extendAddr = extendAddr;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGmtValid() {
		return gmtValid;
	}

	public void setGmtValid(String gmtValid) {
		this.gmtValid = gmtValid;
	}

	public String getMerberCert() {
		return merberCert;
	}

	public void setMerberCert(String merberCert) {
		this.merberCert = merberCert;
	}

	/**
	 * The call goes to the inherited overload because its argument is a String; it is not this
	 * method calling itself. A null date passes null on and is not formatted.
	 */
	public void setExtendBirthDate(Date extendBirthDate) {
		setExtendBirthDate(null == extendBirthDate ? null : DateUtils.getDateString(extendBirthDate, "yyyy-MM-dd"));
	}

	/**
	 * Same conversion as for the birth date: the time of day is dropped, so two times on the same
	 * day give the same text.
	 */
	public void setEmploymentTime(Date employmentTime) {
		setEmploymentTime(null == employmentTime ? null : DateUtils.getDateString(employmentTime, "yyyy-MM-dd"));
	}

	/**
	 * Same conversion again: the induction time keeps only year, month and day, and null stays
	 * null.
	 */
	public void setInductionTime(Date inductionTime) {
		setInductionTime(null == inductionTime ? null : DateUtils.getDateString(inductionTime, "yyyy-MM-dd"));
	}
}
