/*
 * Holds one recruit record as a set of independent properties, each read by a getter and
 * overwritten by a setter with a plain assignment. Nothing is validated or derived: every field
 * starts as null and accepts null. Each Date is stored and returned as the same object the caller
 * passed, so changing that Date later changes what the getter returns.
 */
package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * QtRecruitDomain: the properties its callers get and set.
 */
public class QtRecruitDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared first but exposed by the last getter and setter pair; the order of the fields has
	 * no effect on behaviour.
	 */
	private String recruitCity;
	private String tenantCode;
	private Integer recruitId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String recruitCode;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRecruitId() {
		return recruitId;
	}

	public void setRecruitId(Integer recruitId) {
		this.recruitId = recruitId;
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

	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRecruitCity() {
		return recruitCity;
	}

	public void setRecruitCity(String recruitCity) {
		this.recruitCity = recruitCity;
	}
}
