/*
 * Holds a questpro's tenant, state, create and modify dates, code, id and memo. Each value is
 * stored and returned as given, with no checks, on a Serializable subclass of BaseDomain.
 */
package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * QtQuestproDomain: the properties its callers get and set.
 */
public class QtQuestproDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization compares this fixed id, so adding or removing fields keeps older streams
	 * readable, with absent fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * A boxed Integer, so it is null until set, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questproCode;
	private Integer questproId;
	private String memo;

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

	public String getQuestproCode() {
		return questproCode;
	}

	public void setQuestproCode(String questproCode) {
		this.questproCode = questproCode;
	}

	public Integer getQuestproId() {
		return questproId;
	}

	public void setQuestproId(Integer questproId) {
		this.questproId = questproId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
