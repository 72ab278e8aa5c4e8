package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountDefDomain extends BaseDomain {

	private Integer dataState;
	private String faccountDefCode;
	private Integer faccountDefId;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFaccountDefCode() {
		return faccountDefCode;
	}

	public void setFaccountDefCode(String faccountDefCode) {
		this.faccountDefCode = faccountDefCode;
	}

	public Integer getFaccountDefId() {
		return faccountDefId;
	}

	public void setFaccountDefId(Integer faccountDefId) {
		this.faccountDefId = faccountDefId;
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
