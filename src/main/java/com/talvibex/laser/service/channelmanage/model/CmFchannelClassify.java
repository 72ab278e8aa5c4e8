/*
 * Carries ten values for one record: a type, a code and a name string next to an fchannelCode, a
 * tenant code, an Integer id, dataState, two Date stamps and a memo. Every accessor reads or
 * writes its field directly, so callers see exactly what was last set, and null for anything never
 * set.
 */
package com.talvibex.laser.service.channelmanage.model;

import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelClassify: the properties its callers get and set.
 */
public class CmFchannelClassify implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Free-form String: the setter accepts any value, including null or an empty string, because
	 * no set of allowed types is checked.
	 */
	private String fchannelClassifyType;
	private String tenantCode;
	/**
	 * Boxed Integer id, null until set.
	 */
	private Integer fchannelClassifyId;
	private String memo;
	private String fchannelClassifyCode;
	private String fchannelClassifyName;
	private String fchannelCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Hands back the stored Date object, so a caller that mutates it also alters this record's
	 * creation stamp.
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

	public String getFchannelClassifyType() {
		return fchannelClassifyType;
	}

	public void setFchannelClassifyType(String fchannelClassifyType) {
		this.fchannelClassifyType = fchannelClassifyType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getFchannelClassifyId() {
		return fchannelClassifyId;
	}

	public void setFchannelClassifyId(Integer fchannelClassifyId) {
		this.fchannelClassifyId = fchannelClassifyId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelClassifyName() {
		return fchannelClassifyName;
	}

	public void setFchannelClassifyName(String fchannelClassifyName) {
		this.fchannelClassifyName = fchannelClassifyName;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
}
