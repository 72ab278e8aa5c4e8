package com.talvibex.laser.service.quest.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * QtQuestuser: the properties its callers get and set.
 */
public class QtQuestuser implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questuserCode;
	private String tenantCode;
	private List<Object> questuserValueList;
	private String questtempTickCode;
	private Integer questtempTickNum;
	private Integer questuserId;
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
}
