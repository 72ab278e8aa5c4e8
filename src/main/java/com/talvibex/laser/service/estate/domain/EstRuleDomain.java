/*
 * Holds one auto-assignment rule as a plain mutable bean. Each private field has a public getter
 * that returns it and a setter that stores the argument unchanged, with no validation, so nulls
 * and any string are accepted. Most fields carry a @ColumnName label, and the trailing comments
 * name database-style columns; ruleId carries no label.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class EstRuleDomain extends BaseDomain implements Serializable {

	/**
	 * Explicit serialization version; changing it makes instances serialized earlier fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -1591252817566164539L;

	private Integer ruleId;//; RULE_ID

	@ColumnName("规则CODE")
	private String ruleCode;//; RULE_CODE

	@ColumnName("规则名称")
	private String ruleName;//; RULE_NAME

	@ColumnName("自动分配类型")
	private String ruleType;//; RULE_TYPE

	/**
	 * The start and end of the automatic reporting window are kept as raw strings; nothing here
	 * parses them or checks that the start comes before the end.
	 */
	@ColumnName("自动报备的开始时间")
	private String ruleSdate;//; RULE_SDATE

	@ColumnName("自动报备的结束时间")
	private String ruleEdate;//; RULE_EDATE

	@ColumnName("项目代码")
	private String projectCode;//; PROJECT_CODE

	@ColumnName("报备业务类型")
	private String reportType;//; REPORT_TYPE

	@ColumnName("待分配的客户报备业务类型")
	private String reportTypeQuery;//; REPORT_TYPE_QUERY
	
	/**
	 * The four data-call fields are plain strings: call type, the API labelled for fetching the
	 * people to assign, the field-mapping JSON and the sent parameters. None is parsed here, so
	 * malformed JSON or URLs pass through unchanged.
	 */
	@ColumnName("API")
	private String dataCalltype;

	@ColumnName("获取调用待分配人API")
	private String dataCallurl;

	@ColumnName("租户ID")
	private String tenantCode;//; TENANT_CODE

	@ColumnName("发送字段对照JSON")
	private String dataCom;

	@ColumnName("发送参数")
	private String dataCallparam;
	
	public Integer getRuleId() {
		return ruleId;
	}

	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleCode() {
		return ruleCode;
	}

	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public String getRuleType() {
		return ruleType;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public String getRuleSdate() {
		return ruleSdate;
	}

	public void setRuleSdate(String ruleSdate) {
		this.ruleSdate = ruleSdate;
	}

	public String getRuleEdate() {
		return ruleEdate;
	}

	public void setRuleEdate(String ruleEdate) {
		this.ruleEdate = ruleEdate;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public String getReportTypeQuery() {
		return reportTypeQuery;
	}

	public void setReportTypeQuery(String reportTypeQuery) {
		this.reportTypeQuery = reportTypeQuery;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getDataCallparam() {
		return dataCallparam;
	}

	public void setDataCallparam(String dataCallparam) {
		this.dataCallparam = dataCallparam;
	}
}
