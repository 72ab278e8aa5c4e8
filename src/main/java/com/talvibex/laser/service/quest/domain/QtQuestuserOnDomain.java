/*
 * Holds a questuserOn's tenant, id, state, create and modify dates, code and memo. The accessors
 * store and return values unchanged, null included.
 */
package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * QtQuestuserOnDomain: the properties its callers get and set.
 */
public class QtQuestuserOnDomain extends BaseDomain implements Serializable {

	/**
	 * The serialization id is fixed and stays the same when fields are added or removed, so older
	 * serialized forms still load with absent fields at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * A boxed Integer, so it is null until set, and unboxing it then throws NullPointerException.
	 */
	private Integer questuserOnid;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questuserOnCode;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getQuestuserOnid() {
		return questuserOnid;
	}

	public void setQuestuserOnid(Integer questuserOnid) {
		this.questuserOnid = questuserOnid;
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
	 * Keeps the caller's Date reference rather than a copy.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getQuestuserOnCode() {
		return questuserOnCode;
	}

	public void setQuestuserOnCode(String questuserOnCode) {
		this.questuserOnCode = questuserOnCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
