/*
 * Carries an investigate record's id and code together with its state, timestamps, memo and
 * tenant. Each setter overwrites one field, each getter returns it unchanged, and no field is
 * derived from another.
 */
package com.talvibex.laser.service.fc.model;

import java.util.Date;

/**
 * One row of table fc_investigate; the properties its service reads and writes.
 */
public class FcInvestigate {
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified are plain Date fields; nothing here fills them in or keeps
	 * gmtModified later than gmtCreate.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Neither FcInvestigateArea nor FcInvestigateFeetemp carries a property named investigateCode;
	 * they link to each other through investigateFeetempCode instead.
	 */
	private String investigateCode;
	private Integer investigateId;
	private String memo;
	private String tenantCode;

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

	public String getInvestigateCode() {
		return investigateCode;
	}

	public void setInvestigateCode(String investigateCode) {
		this.investigateCode = investigateCode;
	}

	public Integer getInvestigateId() {
		return investigateId;
	}

	public void setInvestigateId(Integer investigateId) {
		this.investigateId = investigateId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
