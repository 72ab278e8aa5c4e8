/*
 * Holds one questuser record that repeats many questtemp values as its own strings (questtempCode,
 * name, type, remark, phone, area code and name). It also carries member, user, channel, company
 * and other codes, a tick code, number and type, and a questuserValueList of untyped elements. All
 * fields are independent: getters return them and setters overwrite them. This class never copies
 * values from a QtQuesttemp object and never keeps the repeated values in step with one.
 */
package com.talvibex.laser.service.quest.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * QtQuestuser: the properties its callers get and set.
 */
public class QtQuestuser implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * questtempTickType, questtempTickCode and questtempTickNum are three separate fields; setting
	 * one neither changes nor checks the others.
	 */
	private String questtempTickType;
	/**
	 * These fields have the same names as properties on QtQuesttemp but are stored here
	 * independently, so a change made on a QtQuesttemp object is not seen through this class.
	 */
	private String questtempAreaname;
	private String questtempAreacode;
	private String appmanageIcode;
	/**
	 * userName/userCode and memberName/memberCode are separate pairs alongside
	 * memberBname/memberBcode; no setter ties a name to its code.
	 */
	private String userName;
	private String userCode;
	private String memberName;
	private String memberCode;
	private String memberBname;
	private String memberBcode;
	private String companyCode;
	private String tginfoCode;
	private String proappCode;
	private String channelName;
	private String channelCode;
	private String questtempPhone;
	private String questtempRemark;
	private String questtempType;
	private String questtempName;
	/**
	 * String code only; the class holds no QtQuesttemp reference, so questtempName and the other
	 * repeated fields can disagree with whatever the code refers to.
	 */
	private String questtempCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questuserCode;
	private String tenantCode;
	/**
	 * List<Object>, so elements are untyped; a reader must cast each one and gets
	 * ClassCastException on an unexpected type. Null and empty lists are stored as given.
	 */
	private List<Object> questuserValueList;
	private String questtempTickCode;
	/**
	 * Boxed Integer: null until set, and unboxing it before then throws NullPointerException.
	 */
	private Integer questtempTickNum;
	/**
	 * Boxed id that this class never assigns; it reads as null until setQuestuserId is called.
	 */
	private Integer questuserId;
	private String memo;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the Date object that was set, not a copy, so mutating it changes this bean's value
	 * too.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getQuestuserCode() {
		return questuserCode;
	}

	public void setQuestuserCode(String questuserCode) {
		this.questuserCode = questuserCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the stored List itself, so changes made through the result alter this object's list,
	 * and a list the caller passed to the setter stays shared.
	 */
	public List<Object> getQuestuserValueList() {
		return questuserValueList;
	}

	public void setQuestuserValueList(List<Object> questuserValueList) {
		this.questuserValueList = questuserValueList;
	}

	public String getQuesttempTickCode() {
		return questtempTickCode;
	}

	public void setQuesttempTickCode(String questtempTickCode) {
		this.questtempTickCode = questtempTickCode;
	}

	public Integer getQuesttempTickNum() {
		return questtempTickNum;
	}

	public void setQuesttempTickNum(Integer questtempTickNum) {
		this.questtempTickNum = questtempTickNum;
	}

	public Integer getQuestuserId() {
		return questuserId;
	}

	public void setQuestuserId(Integer questuserId) {
		this.questuserId = questuserId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getQuesttempCode() {
		return questtempCode;
	}

	public void setQuesttempCode(String questtempCode) {
		this.questtempCode = questtempCode;
	}

	public String getQuesttempName() {
		return questtempName;
	}

	public void setQuesttempName(String questtempName) {
		this.questtempName = questtempName;
	}

	public String getQuesttempType() {
		return questtempType;
	}

	public void setQuesttempType(String questtempType) {
		this.questtempType = questtempType;
	}

	public String getQuesttempRemark() {
		return questtempRemark;
	}

	public void setQuesttempRemark(String questtempRemark) {
		this.questtempRemark = questtempRemark;
	}

	public String getQuesttempPhone() {
		return questtempPhone;
	}

	public void setQuesttempPhone(String questtempPhone) {
		this.questtempPhone = questtempPhone;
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

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getTginfoCode() {
		return tginfoCode;
	}

	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getQuesttempAreacode() {
		return questtempAreacode;
	}

	public void setQuesttempAreacode(String questtempAreacode) {
		this.questtempAreacode = questtempAreacode;
	}

	public String getQuesttempAreaname() {
		return questtempAreaname;
	}

	public void setQuesttempAreaname(String questtempAreaname) {
		this.questtempAreaname = questtempAreaname;
	}

	public String getQuesttempTickType() {
		return questtempTickType;
	}

	public void setQuesttempTickType(String questtempTickType) {
		this.questtempTickType = questtempTickType;
	}
}
