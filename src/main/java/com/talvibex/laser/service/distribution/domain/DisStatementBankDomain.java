package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisStatementBankDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String statementBankCode;
	private Integer statementBankId;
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

	public String getStatementBankCode() {
		return statementBankCode;
	}

	public void setStatementBankCode(String statementBankCode) {
		this.statementBankCode = statementBankCode;
	}

	public Integer getStatementBankId() {
		return statementBankId;
	}

	public void setStatementBankId(Integer statementBankId) {
		this.statementBankId = statementBankId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
