/*
 * Holds one organisation base row as a plain mutable bean: its 11 fields each have only a getter
 * and a setter, and each stays null until set. It shares custCode, channelCode and orgCode with
 * ErpOrder, profitCode with ErpFaccountDt, and the tenantCode, dataState, gmtCreate and
 * gmtModified fields with the other model beans.
 */
package com.talvibex.laser.service.yankon.erp.model;

import java.util.Date;

/**
 * Bean of the Yankon ERP link (543_yankon); the properties its callers get and set.
 */
public class ErpOrgBase {
	private Integer orgBaseId;
	private String orgBaseCode;
	private String custCode;
	private String channelCode;
	/**
	 * custName is stored apart from custCode, and setting one never updates the other.
	 */
	private String custName;
	private String orgCode;
	private String profitCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getOrgBaseId() {
		return orgBaseId;
	}

	public void setOrgBaseId(Integer orgBaseId) {
		this.orgBaseId = orgBaseId;
	}

	public String getOrgBaseCode() {
		return orgBaseCode;
	}

	public void setOrgBaseCode(String orgBaseCode) {
		this.orgBaseCode = orgBaseCode;
	}

	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getProfitCode() {
		return profitCode;
	}

	public void setProfitCode(String profitCode) {
		this.profitCode = profitCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
