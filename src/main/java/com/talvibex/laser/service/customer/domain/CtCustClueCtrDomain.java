/*
 * A plain property holder: private fields with a getter and setter each, no logic and no defaults,
 * so every property is null until set. It extends BaseDomain and is Serializable. Any relation
 * between its codes and other records is made by callers, not here.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class CtCustClueCtrDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L. Changing it makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String custclueCtrCode;
	private String tenantCode;
	private String custclueCode;
	private String custclueRuleCode;
	/**
	 * Boxed Integer: null until set, and unboxing it while unset throws NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * getGmtCreate returns this same mutable Date instance, so edits to the returned object change
	 * the bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Boxed Integer; null when unset.
	 */
	private Integer custclueCtrId;
	/**
	 * Shares its name with the code property of CtCustCluePprocessDomain, but this class holds
	 * only the string and does no lookup.
	 */
	private String custcluePprocessCode;

	public String getCustclueCtrCode() {
		return custclueCtrCode;
	}

	public void setCustclueCtrCode(String custclueCtrCode) {
		this.custclueCtrCode = custclueCtrCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCustclueCode() {
		return custclueCode;
	}

	public void setCustclueCode(String custclueCode) {
		this.custclueCode = custclueCode;
	}

	public String getCustclueRuleCode() {
		return custclueRuleCode;
	}

	public void setCustclueRuleCode(String custclueRuleCode) {
		this.custclueRuleCode = custclueRuleCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public Integer getCustclueCtrId() {
		return custclueCtrId;
	}

	public void setCustclueCtrId(Integer custclueCtrId) {
		this.custclueCtrId = custclueCtrId;
	}

	public String getCustcluePprocessCode() {
		return custcluePprocessCode;
	}

	public void setCustcluePprocessCode(String custcluePprocessCode) {
		this.custcluePprocessCode = custcluePprocessCode;
	}

}
