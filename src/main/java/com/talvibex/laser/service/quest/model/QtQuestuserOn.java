/*
 * Holds one record with questuserOnid and questuserOnCode plus tenant, state, memo and two Date
 * fields, each accessed by a plain getter and setter with no checks.
 */
package com.talvibex.laser.service.quest.model;

import java.io.Serializable;
import java.util.Date;

/**
 * QtQuestuserOn: the properties its callers get and set.
 */
public class QtQuestuserOn implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer, so null is allowed, and null is the value until setDataState runs.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String questuserOnCode;
	private String tenantCode;
	/**
	 * Spelled with a lowercase "id", so its accessors are getQuestuserOnid and setQuestuserOnid
	 * and the derived JavaBeans property is questuserOnid, unlike the "Id" endings on the other id
	 * fields in these classes.
	 */
	private Integer questuserOnid;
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

	public String getQuestuserOnCode() {
		return questuserOnCode;
	}

	public void setQuestuserOnCode(String questuserOnCode) {
		this.questuserOnCode = questuserOnCode;
	}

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
