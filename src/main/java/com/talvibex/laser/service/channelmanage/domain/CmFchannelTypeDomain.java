/*
 * Holds one channel type entry: an Integer id, fchannelTypeCode and fchannelTypeName, tenantCode,
 * dataState, two Dates and a memo, each stored and returned unchanged. CmFchannelDomain carries a
 * fchannelTypeCode String of the same name, but nothing here links the two or checks that a code
 * exists.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelTypeDomain: the properties its callers get and set.
 */
public class CmFchannelTypeDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L so added fields stay compatible with stored data, reading back as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer fchannelTypeId;
	/**
	 * Integer rather than int, so the unset state is null, not 0.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String fchannelTypeCode;
	private String fchannelTypeName;
	private String tenantCode;
	private String memo;

	public Integer getFchannelTypeId() {
		return fchannelTypeId;
	}

	public void setFchannelTypeId(Integer fchannelTypeId) {
		this.fchannelTypeId = fchannelTypeId;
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

	/**
	 * Returns the code exactly as stored, with no trimming or case change.
	 */
	public String getFchannelTypeCode() {
		return fchannelTypeCode;
	}

	public void setFchannelTypeCode(String fchannelTypeCode) {
		this.fchannelTypeCode = fchannelTypeCode;
	}

	public String getFchannelTypeName() {
		return fchannelTypeName;
	}

	public void setFchannelTypeName(String fchannelTypeName) {
		this.fchannelTypeName = fchannelTypeName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
