/*
 * Carries an Integer fchannelBankId and a fchannelBankCode string with tenantCode, dataState, two
 * Date stamps and a memo. Each setter stores its argument as given and each getter hands back that
 * same reference, with no checks or defaults, so any field read before it is set is null.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelBackDomain: the properties its callers get and set.
 */
public class CmFchannelBackDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L, so data serialized before a field is added still reads back, with the added
	 * field left null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer fchannelBankId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String fchannelBankCode;
	private String tenantCode;
	private String memo;

	public Integer getFchannelBankId() {
		return fchannelBankId;
	}

	public void setFchannelBankId(Integer fchannelBankId) {
		this.fchannelBankId = fchannelBankId;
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

	public String getFchannelBankCode() {
		return fchannelBankCode;
	}

	public void setFchannelBankCode(String fchannelBankCode) {
		this.fchannelBankCode = fchannelBankCode;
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
