/*
 * Holds a questuser tick's tenant, id, state, create and modify dates, code and memo, stored and
 * returned unchanged through its accessors.
 */
package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * QtQuestuserTickDomain: the properties its callers get and set.
 */
public class QtQuestuserTickDomain extends BaseDomain implements Serializable {

	/**
	 * The serialization id is fixed and stays the same when fields change, so older serialized
	 * forms still load with absent fields at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer questuserTickId;
	/**
	 * A boxed Integer: null until set, and unboxing that null to int throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questuserTickCode;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getQuestuserTickId() {
		return questuserTickId;
	}

	public void setQuestuserTickId(Integer questuserTickId) {
		this.questuserTickId = questuserTickId;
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

	/**
	 * Returns the stored Date itself; a caller that changes it changes this domain too.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getQuestuserTickCode() {
		return questuserTickCode;
	}

	public void setQuestuserTickCode(String questuserTickCode) {
		this.questuserTickCode = questuserTickCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
