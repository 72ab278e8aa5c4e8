package com.talvibex.laser.service.quest.model;

import java.io.Serializable;
import java.util.Date;

/**
 * QtquestTempData: the properties its callers get and set.
 */
public class QtquestTempData implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer questTempDataId;
	private String questTempDataCode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getQuestTempDataId() {
		return questTempDataId;
	}

	public void setQuestTempDataId(Integer questTempDataId) {
		this.questTempDataId = questTempDataId;
	}

	public String getQuestTempDataCode() {
		return questTempDataCode;
	}

	public void setQuestTempDataCode(String questTempDataCode) {
		this.questTempDataCode = questTempDataCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
