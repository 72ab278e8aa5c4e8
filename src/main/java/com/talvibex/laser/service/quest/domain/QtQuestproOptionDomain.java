/*
 * Holds a questpro option's tenant, state, create and modify dates, its own code and id, the
 * questtempListCode it carries, an appmanageIcode and a memo. Each value is stored and returned as
 * given.
 */
package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * QtQuestproOptionDomain: the properties its callers get and set.
 */
public class QtQuestproOptionDomain extends BaseDomain implements Serializable {

	/**
	 * The serialization id is fixed and does not change when fields are added or removed, so older
	 * serialized forms still load with absent fields at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questproOptionCode;
	private Integer questproOptionId;
	private String questtempListCode;
	private String appmanageIcode;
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

	/**
	 * Returns the stored Date object itself, so changes a caller makes to it show up in this
	 * domain.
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

	public String getQuestproOptionCode() {
		return questproOptionCode;
	}

	public void setQuestproOptionCode(String questproOptionCode) {
		this.questproOptionCode = questproOptionCode;
	}

	public Integer getQuestproOptionId() {
		return questproOptionId;
	}

	public void setQuestproOptionId(Integer questproOptionId) {
		this.questproOptionId = questproOptionId;
	}

	public String getQuesttempListCode() {
		return questtempListCode;
	}

	/**
	 * Takes any string, null included; nothing here checks that the code matches an existing list
	 * row.
	 */
	public void setQuesttempListCode(String questtempListCode) {
		this.questtempListCode = questtempListCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
