/*
 * Holds a special-rule record as plain properties: app, project and tenant codes, and the rule as
 * both a String specialrulesCode and an Integer specialrulesId. Setters store values unchanged, so
 * the code and the id are never checked against each other here.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;

/**
 * SksUfSpecialrules as the service takes it (the properties its callers set and read).
 */
public class SksUfSpecialrulesDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private String projectCode;
	private String specialrulesCode;
	/**
	 * Boxed and null until set, so unboxing it to int before a setSpecialrulesId call throws
	 * NullPointerException.
	 */
	private Integer specialrulesId;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getSpecialrulesCode() {
		return specialrulesCode;
	}

	public void setSpecialrulesCode(String specialrulesCode) {
		this.specialrulesCode = specialrulesCode;
	}

	public Integer getSpecialrulesId() {
		return specialrulesId;
	}

	public void setSpecialrulesId(Integer specialrulesId) {
		this.specialrulesId = specialrulesId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
