/*
 * Holds one questuser value record: its own id and code, a free-text questuserValueValue, a
 * questproType and a questtempListName. It also holds code strings whose names match the code
 * properties of QtQuestuser, QtQuestpro, QtQuesttempList and QtQuestproOption. The getters and
 * setters only read and assign fields, so the class holds no references to those objects and never
 * checks that the codes exist or agree.
 */
package com.talvibex.laser.service.quest.model;

import java.io.Serializable;
import java.util.Date;

/**
 * QtQuestuserValue: the properties its callers get and set.
 */
public class QtQuestuserValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * Plain String; no method here reads it to decide anything, so questuserValueValue and
	 * questproOptionCode are both stored whatever its value.
	 */
	private String questproType;
	/**
	 * Free text that is set and returned unchanged; null and empty strings are kept as given.
	 */
	private String questuserValueValue;
	private String questproOptionCode;
	/**
	 * Stored next to questtempListCode but set separately, so the two can disagree; no setter
	 * derives one from the other.
	 */
	private String questtempListName;
	private String questtempListCode;
	private String questproCode;
	private String questuserCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questuserValueCode;
	/**
	 * Boxed id that reads as null until setQuestuserValueId is called; this class never assigns
	 * it.
	 */
	private Integer questuserValueId;
	private String tenantCode;
	private String memo;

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
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getQuestuserValueCode() {
		return questuserValueCode;
	}

	public void setQuestuserValueCode(String questuserValueCode) {
		this.questuserValueCode = questuserValueCode;
	}

	public Integer getQuestuserValueId() {
		return questuserValueId;
	}

	public void setQuestuserValueId(Integer questuserValueId) {
		this.questuserValueId = questuserValueId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getQuestuserCode() {
		return questuserCode;
	}

	public void setQuestuserCode(String questuserCode) {
		this.questuserCode = questuserCode;
	}

	public String getQuestproCode() {
		return questproCode;
	}

	public void setQuestproCode(String questproCode) {
		this.questproCode = questproCode;
	}

	public String getQuesttempListCode() {
		return questtempListCode;
	}

	public void setQuesttempListCode(String questtempListCode) {
		this.questtempListCode = questtempListCode;
	}

	public String getQuesttempListName() {
		return questtempListName;
	}

	public void setQuesttempListName(String questtempListName) {
		this.questtempListName = questtempListName;
	}

	public String getQuestproOptionCode() {
		return questproOptionCode;
	}

	public void setQuestproOptionCode(String questproOptionCode) {
		this.questproOptionCode = questproOptionCode;
	}

	public String getQuestuserValueValue() {
		return questuserValueValue;
	}

	public void setQuestuserValueValue(String questuserValueValue) {
		this.questuserValueValue = questuserValueValue;
	}

	public String getQuestproType() {
		return questproType;
	}

	public void setQuestproType(String questproType) {
		this.questproType = questproType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
