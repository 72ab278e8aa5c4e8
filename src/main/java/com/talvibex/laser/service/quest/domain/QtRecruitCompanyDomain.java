/*
 * Carries one recruit-company record as mutable properties: each private field is read by its
 * getter and replaced by its setter, with no checks, so any value, null included, is kept as
 * given. Every field starts as null until its setter is called. No method touches another field,
 * so the setters can be called in any order.
 */
package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * QtRecruitCompanyDomain: the properties its callers get and set.
 */
public class QtRecruitCompanyDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version: if this number changes, instances serialized under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer recruitCompanyId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String recruitCompanyCode;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRecruitCompanyId() {
		return recruitCompanyId;
	}

	public void setRecruitCompanyId(Integer recruitCompanyId) {
		this.recruitCompanyId = recruitCompanyId;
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

	public String getRecruitCompanyCode() {
		return recruitCompanyCode;
	}

	public void setRecruitCompanyCode(String recruitCompanyCode) {
		this.recruitCompanyCode = recruitCompanyCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
