/*
 * Holds rule properties as private fields with getter and setter pairs and no logic. Strings such
 * as dataParam and dataCom are stored as given, with nothing parsed or checked. Every property is
 * null until set. It extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class CtCustclueRuleDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1L. Changing it invalidates previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;
	private String custclueRuleCon;
	private String custclueRuleCode;
	/**
	 * Boxed Integer; no allowed values are enforced, and unboxing while unset throws
	 * NullPointerException.
	 */
	private Integer custclueRuleAuto;
	private String tenantCode;
	/**
	 * dataParam and dataCom are opaque strings to this class: no parsing, no format check and no
	 * default.
	 */
	private String dataParam;
	private String dataCom;
	private String custclueRuleApicode;
	/**
	 * Boxed id; null until set.
	 */
	private Integer custclueRuleId;
	private String custclueRuleCol;
	/**
	 * Boxed Integer state, null until set.
	 */
	private Integer dataState;
	/**
	 * getGmtCreate returns this mutable Date itself, so edits to it reach the bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Stored as a plain string. Nothing here checks it against custclueRuleCode or any other rule.
	 */
	private String custclueRulePcode;
	private String custclueRuleName;
	/**
	 * Boxed Integer with no range check; null until set.
	 */
	private Integer custclueRuleLev;

	public String getCustclueRuleCon() {
		return custclueRuleCon;
	}

	public void setCustclueRuleCon(String custclueRuleCon) {
		this.custclueRuleCon = custclueRuleCon;
	}

	public String getCustclueRuleCode() {
		return custclueRuleCode;
	}

	public void setCustclueRuleCode(String custclueRuleCode) {
		this.custclueRuleCode = custclueRuleCode;
	}

	public Integer getCustclueRuleAuto() {
		return custclueRuleAuto;
	}

	public void setCustclueRuleAuto(Integer custclueRuleAuto) {
		this.custclueRuleAuto = custclueRuleAuto;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getCustclueRuleApicode() {
		return custclueRuleApicode;
	}

	public void setCustclueRuleApicode(String custclueRuleApicode) {
		this.custclueRuleApicode = custclueRuleApicode;
	}

	public Integer getCustclueRuleId() {
		return custclueRuleId;
	}

	public void setCustclueRuleId(Integer custclueRuleId) {
		this.custclueRuleId = custclueRuleId;
	}

	public String getCustclueRuleCol() {
		return custclueRuleCol;
	}

	public void setCustclueRuleCol(String custclueRuleCol) {
		this.custclueRuleCol = custclueRuleCol;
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

	public String getCustclueRulePcode() {
		return custclueRulePcode;
	}

	public void setCustclueRulePcode(String custclueRulePcode) {
		this.custclueRulePcode = custclueRulePcode;
	}

	public String getCustclueRuleName() {
		return custclueRuleName;
	}

	public void setCustclueRuleName(String custclueRuleName) {
		this.custclueRuleName = custclueRuleName;
	}

	public Integer getCustclueRuleLev() {
		return custclueRuleLev;
	}

	public void setCustclueRuleLev(Integer custclueRuleLev) {
		this.custclueRuleLev = custclueRuleLev;
	}

}
