/*
 * A small Serializable property holder extending BaseDomain: seven fields with getters and
 * setters, no logic, every value null until set.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class CtCustclueRuserDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L. Changing it breaks reading of earlier serialized instances.
	 */
	private static final long serialVersionUID = 1L;
	private String custclueRuserPro;
	private String tenantCode;
	/**
	 * Boxed Integer; unboxing it while unset throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Mutable Dates are returned and stored by reference.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String custclueRuserCode;
	/**
	 * Boxed id; null until set, with no uniqueness enforced here.
	 */
	private Integer custclueRuserId;

	public String getCustclueRuserPro() {
		return custclueRuserPro;
	}

	public void setCustclueRuserPro(String custclueRuserPro) {
		this.custclueRuserPro = custclueRuserPro;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getCustclueRuserCode() {
		return custclueRuserCode;
	}

	public void setCustclueRuserCode(String custclueRuserCode) {
		this.custclueRuserCode = custclueRuserCode;
	}

	public Integer getCustclueRuserId() {
		return custclueRuserId;
	}

	public void setCustclueRuserId(Integer custclueRuserId) {
		this.custclueRuserId = custclueRuserId;
	}

}
