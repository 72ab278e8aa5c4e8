/*
 * Holds one row placing a customer report in a public pool, keyed by its own code and carrying the
 * pool, report and project codes. The row only joins codes that PublicPoolBean and the report
 * records hold; it does not load, check or deduplicate them.
 */
package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

/**
 * 公共池报备表
 */
public class PublicPoolRptBean extends HtmlInBean implements Serializable {

	/**
	 * Fixed serialization id for compatibility of serialized rows across builds.
	 */
	private static final long serialVersionUID = -608875349377594637L;

	// 公共池报备ID
	private Integer publicPoolRptId;

	// 公共池报备编号
	private String publicPoolRptCode;

	// 公共池编号
	private String publicPoolCode;

	// 报备编号
	private String reportCode;

	// 项目编号
	private String projectCode;

	// 租户编号
	private String tenantCode;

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

	/**
	 * Matches a PublicPoolBean's publicPoolCode; the link is by code only.
	 */
	public String getPublicPoolCode() {
		return publicPoolCode;
	}

	public void setPublicPoolCode(String publicPoolCode) {
		this.publicPoolCode = publicPoolCode;
	}

	/**
	 * Identifies the report placed in the pool; nothing here stops the same report code from
	 * appearing in several rows.
	 */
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
}
