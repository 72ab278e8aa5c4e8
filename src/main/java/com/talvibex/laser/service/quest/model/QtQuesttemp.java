package com.talvibex.laser.service.quest.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * QtQuesttemp: the properties its callers get and set.
 */
public class QtQuesttemp implements Serializable {

	private String questtempName;
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questtempCode;
	private String tenantCode;
	private String appmanageIcode;
	private Integer questtempId;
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

	public String getQuesttempCode() {
		return questtempCode;
	}

	public void setQuesttempCode(String questtempCode) {
		this.questtempCode = questtempCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getQuesttempId() {
		return questtempId;
	}

	public void setQuesttempId(Integer questtempId) {
		this.questtempId = questtempId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getQuesttempName() {
		return questtempName;
	}

	public void setQuesttempName(String questtempName) {
		this.questtempName = questtempName;
	}
}
