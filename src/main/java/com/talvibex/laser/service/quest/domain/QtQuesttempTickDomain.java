/*
 * Holds a questtemp tick's number, tenant, id, state, create and modify dates, code and memo. Each
 * value is stored and returned as given, on a Serializable subclass of BaseDomain.
 */
package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * QtQuesttempTickDomain: the properties its callers get and set.
 */
public class QtQuesttempTickDomain extends BaseDomain implements Serializable {

	/**
	 * The serialization id is fixed; adding or removing fields leaves it unchanged, so older
	 * serialized forms still load with absent fields at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Integer, null until set; code that unboxes it to int throws NullPointerException on
	 * null.
	 */
	private Integer questtempTickNum;
	private String tenantCode;
	private Integer questtempTickId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questtempTickCode;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getQuesttempTickId() {
		return questtempTickId;
	}

	public void setQuesttempTickId(Integer questtempTickId) {
		this.questtempTickId = questtempTickId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that changes it changes this domain.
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

	public String getQuesttempTickCode() {
		return questtempTickCode;
	}

	public void setQuesttempTickCode(String questtempTickCode) {
		this.questtempTickCode = questtempTickCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getQuesttempTickNum() {
		return questtempTickNum;
	}

	public void setQuesttempTickNum(Integer questtempTickNum) {
		this.questtempTickNum = questtempTickNum;
	}
}
