/*
 * Carries one record that pairs several code strings with a tenant, two Date stamps, a memo and an
 * Integer state, through plain getters and setters. It computes and checks nothing, so a null or
 * mismatched code is kept exactly as given.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstPublicPoolRptDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstPublicPoolRpt: row of the estate service's table (properties of EstPublicPoolRptDomain plus the row's own dates, memo and state).
 */
public class EstPublicPoolRpt implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it stays null until set; unboxing it to int before then throws
	 * NullPointerException.
	 */
	private Integer publicPoolRptId;
	private String publicPoolRptCode;
	/**
	 * publicPoolCode, reportCode and projectCode are independent strings. The class holds no
	 * reference to any object they name and does not check that they agree.
	 */
	private String publicPoolCode;
	private String reportCode;
	private String projectCode;
	private String tenantCode;
	/**
	 * The setter keeps the caller's Date object itself, so mutating that Date afterwards also
	 * changes the value the getter returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPublicPoolRptId() {
		return publicPoolRptId;
	}

	public void setPublicPoolRptId(Integer publicPoolRptId) {
		this.publicPoolRptId = publicPoolRptId;
	}

	public String getPublicPoolRptCode() {
		return publicPoolRptCode;
	}

	public void setPublicPoolRptCode(String publicPoolRptCode) {
		this.publicPoolRptCode = publicPoolRptCode;
	}

	public String getPublicPoolCode() {
		return publicPoolCode;
	}

	public void setPublicPoolCode(String publicPoolCode) {
		this.publicPoolCode = publicPoolCode;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
