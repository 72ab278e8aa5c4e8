package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisStatementContractDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String statementContractCode;
	private Integer statementContractId;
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

	public String getStatementContractCode() {
		return statementContractCode;
	}

	public void setStatementContractCode(String statementContractCode) {
		this.statementContractCode = statementContractCode;
	}

	public Integer getStatementContractId() {
		return statementContractId;
	}

	public void setStatementContractId(Integer statementContractId) {
		this.statementContractId = statementContractId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
