/*
 * Holds a fee-rule record as plain properties: an Integer id, String codes for the app, colour,
 * project, request and tenant, and two Integer counters, residueDegree and usedNum. Getters and
 * setters store and return values unchanged, so nothing here keeps the counters in step with each
 * other.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;

/**
 * SksStartupFeeRules as the service takes it (the properties its callers set and read).
 */
public class SksStartupFeeRulesDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the String ids of several other domains in this package, this id is an Integer, so it
	 * is null until set.
	 */
	private Integer id;
	private String appmanageIcode;
	private String colorno;
	private String projectCode;
	private String requestid;
	/**
	 * Both counters are boxed; reading either into an int before it is set throws
	 * NullPointerException, and setting one does not change the other.
	 */
	private Integer residueDegree;
	private String tenantCode;
	private Integer usedNum;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getColorno() {
		return colorno;
	}

	public void setColorno(String colorno) {
		this.colorno = colorno;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public Integer getResidueDegree() {
		return residueDegree;
	}

	public void setResidueDegree(Integer residueDegree) {
		this.residueDegree = residueDegree;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUsedNum() {
		return usedNum;
	}

	public void setUsedNum(Integer usedNum) {
		this.usedNum = usedNum;
	}
}
