/*
 * Stores one rule record: code, name and type strings, ruleSdate and ruleEdate as text, a project
 * code, two report type strings, four dataCall and dataCom settings, a tenant, Date stamps, a memo
 * and a state. It only holds these values. No call is made and no URL is opened here.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstRuleDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstRule: row of the estate service's table (properties of EstRuleDomain plus the row's own dates, memo and state).
 */
public class EstRule implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer ruleId;
	private String ruleCode;
	private String ruleName;
	private String ruleType;
	/**
	 * Strings, not Dates, so no format is enforced and values compare as text: "2" sorts after
	 * "10", so any range check needs parsing first.
	 */
	private String ruleSdate;
	private String ruleEdate;
	private String projectCode;
	/**
	 * reportType and reportTypeQuery are kept separately; setting one does not fill the other.
	 */
	private String reportType;
	private String reportTypeQuery;
	/**
	 * dataCalltype, dataCallurl, dataCom and dataCallparam are only held as strings. Nothing here
	 * checks that they agree with each other or performs any call with them.
	 */
	private String dataCalltype;
	private String dataCallurl;
	private String tenantCode;
	private String dataCom;
	private String dataCallparam;
	/**
	 * Unlike ruleSdate and ruleEdate, the record's own stamps are Date objects, stored by
	 * reference.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed: unboxing a null state to int throws NullPointerException.
	 */
	private Integer dataState;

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
