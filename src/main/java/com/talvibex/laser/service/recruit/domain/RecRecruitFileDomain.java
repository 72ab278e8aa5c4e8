/*
 * Holds one record's id, state, two timestamps, recruit code, file name, URL, file code and tenant
 * code as a mutable bean with a getter and setter per field. Every instance field starts null and
 * changes only through its setter. No method checks, trims or converts a value, so whatever a
 * caller stores is exactly what the next getter returns.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * RecRecruitFileDomain: the properties its callers get and set.
 */
public class RecRecruitFileDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so the serialized form keeps a stable identity; changing it makes streams written
	 * with the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Integer recruitFileId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String recruitCode;
	private String recruitFileName;
	/**
	 * Kept as a plain String; nothing here parses it as a URL or checks its form.
	 */
	private String recruitFileUrl;
	private String recruitFilecode;
	private String tenantCode;

	public Integer getRecruitFileId() {
		return recruitFileId;
	}

	public void setRecruitFileId(Integer recruitFileId) {
		this.recruitFileId = recruitFileId;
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

	public String getRecruitFileName() {
		return recruitFileName;
	}

	public void setRecruitFileName(String recruitFileName) {
		this.recruitFileName = recruitFileName;
	}

	public String getRecruitFileUrl() {
		return recruitFileUrl;
	}

	public void setRecruitFileUrl(String recruitFileUrl) {
		this.recruitFileUrl = recruitFileUrl;
	}

	public String getRecruitFilecode() {
		return recruitFilecode;
	}

	public void setRecruitFilecode(String recruitFilecode) {
		this.recruitFilecode = recruitFilecode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
