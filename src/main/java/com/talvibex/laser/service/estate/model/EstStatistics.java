/*
 * Holds one statistics record as a serializable bean: codes for department, user, project and
 * tenant, a statistics type, two BigDecimal amounts with a text ratio, a set of Integer counts,
 * three relevant-link fields and the shared dates, memo and data state. Nothing is computed here;
 * each accessor stores or returns its field as given, so totals, ratios and counts are only as
 * consistent as whatever filled them.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstStatisticsDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstStatistics: row of the estate service's table (properties of EstStatisticsDomain plus the row's own dates, memo and state).
 */
public class EstStatistics implements Serializable {

	/**
	 * Held at 1, so serialized records stay readable by Java serialization when fields are added.
	 */
	private static final long serialVersionUID = 1L;

	private Integer statisticsId;
	private String statisticsCode;
	private String departmentCode;
	private String userCode;
	private String projectCode;
	private Integer statisticsType;
	/**
	 * BigDecimal keeps the amounts exact; two values that differ only in scale, such as 10.0 and
	 * 10.00, are unequal under equals but equal under compareTo.
	 */
	private BigDecimal salesAmount;
	private BigDecimal tsalesAmount;
	/**
	 * Text rather than a number, and not derived from salesAmount or tsalesAmount, so a change to
	 * either amount leaves the ratio as it was.
	 */
	private String salesRatio;
	/**
	 * The counts are boxed Integers that start as null, so a count never set reads back as null,
	 * not 0, and unboxing it for arithmetic throws a NullPointerException.
	 */
	private Integer fromNum;
	private Integer tfromNum;
	private Integer sbuyNum;
	private Integer tsbuyNum;
	private Integer visitNum;
	private Integer tradeNum;
	private Integer ttradeNum;
	private Integer reportNum;
	private Integer followNum;
	private String tenantCode;
	/**
	 * relevantCode, relevantCode2 and relevantType are independent fields; no code here ties the
	 * type to either code.
	 */
	private String relevantCode;
	private String relevantCode2;
	private Integer relevantType;
	/**
	 * The setters keep the caller's Date object rather than a copy, so later changes to that
	 * object show through these getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getStatisticsId() {
		return statisticsId;
	}

	public void setStatisticsId(Integer statisticsId) {
		this.statisticsId = statisticsId;
	}

	public String getStatisticsCode() {
		return statisticsCode;
	}

	public void setStatisticsCode(String statisticsCode) {
		this.statisticsCode = statisticsCode;
	}

	public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public Integer getStatisticsType() {
		return statisticsType;
	}

	public void setStatisticsType(Integer statisticsType) {
		this.statisticsType = statisticsType;
	}

	public BigDecimal getSalesAmount() {
		return salesAmount;
	}

	public void setSalesAmount(BigDecimal salesAmount) {
		this.salesAmount = salesAmount;
	}

	public BigDecimal getTsalesAmount() {
		return tsalesAmount;
	}

	public void setTsalesAmount(BigDecimal tsalesAmount) {
		this.tsalesAmount = tsalesAmount;
	}

	public String getSalesRatio() {
		return salesRatio;
	}

	public void setSalesRatio(String salesRatio) {
		this.salesRatio = salesRatio;
	}

	public Integer getFromNum() {
		return fromNum;
	}

	public void setFromNum(Integer fromNum) {
		this.fromNum = fromNum;
	}

	public Integer getTfromNum() {
		return tfromNum;
	}

	public void setTfromNum(Integer tfromNum) {
		this.tfromNum = tfromNum;
	}

	public Integer getSbuyNum() {
		return sbuyNum;
	}

	public void setSbuyNum(Integer sbuyNum) {
		this.sbuyNum = sbuyNum;
	}

	public Integer getTsbuyNum() {
		return tsbuyNum;
	}

	public void setTsbuyNum(Integer tsbuyNum) {
		this.tsbuyNum = tsbuyNum;
	}

	public Integer getVisitNum() {
		return visitNum;
	}

	public void setVisitNum(Integer visitNum) {
		this.visitNum = visitNum;
	}

	public Integer getTradeNum() {
		return tradeNum;
	}

	public void setTradeNum(Integer tradeNum) {
		this.tradeNum = tradeNum;
	}

	public Integer getTtradeNum() {
		return ttradeNum;
	}

	public void setTtradeNum(Integer ttradeNum) {
		this.ttradeNum = ttradeNum;
	}

	public Integer getReportNum() {
		return reportNum;
	}

	public void setReportNum(Integer reportNum) {
		this.reportNum = reportNum;
	}

	public Integer getFollowNum() {
		return followNum;
	}

	public void setFollowNum(Integer followNum) {
		this.followNum = followNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRelevantCode() {
		return relevantCode;
	}

	public void setRelevantCode(String relevantCode) {
		this.relevantCode = relevantCode;
	}

	public String getRelevantCode2() {
		return relevantCode2;
	}

	public void setRelevantCode2(String relevantCode2) {
		this.relevantCode2 = relevantCode2;
	}

	public Integer getRelevantType() {
		return relevantType;
	}

	public void setRelevantType(Integer relevantType) {
		this.relevantType = relevantType;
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
