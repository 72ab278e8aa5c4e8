package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRecflowNodeDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String recflowCode;
	private String recflowNodeCode;
	private Integer recflowNodeId;
	private String recflowNodeParentcode;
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

	public String getRecflowCode() {
		return recflowCode;
	}

	public void setRecflowCode(String recflowCode) {
		this.recflowCode = recflowCode;
	}

	public String getRecflowNodeCode() {
		return recflowNodeCode;
	}

	public void setRecflowNodeCode(String recflowNodeCode) {
		this.recflowNodeCode = recflowNodeCode;
	}

	public Integer getRecflowNodeId() {
		return recflowNodeId;
	}

	public void setRecflowNodeId(Integer recflowNodeId) {
		this.recflowNodeId = recflowNodeId;
	}

	public String getRecflowNodeParentcode() {
		return recflowNodeParentcode;
	}

	public void setRecflowNodeParentcode(String recflowNodeParentcode) {
		this.recflowNodeParentcode = recflowNodeParentcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
