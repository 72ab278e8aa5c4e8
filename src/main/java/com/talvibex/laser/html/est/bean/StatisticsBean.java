/*
 * Carries one statistics row for a tenant, project, department or user, with counts, sales amounts
 * and a ratio for the row, project-wide totals, and relevance codes that link it to another
 * record. It is a passive holder: every setter stores its value unchecked and every getter returns
 * it unchanged. Nothing here derives totals or the ratio from the counts, so whoever fills the
 * bean must keep them consistent.
 */
package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;
import java.math.BigDecimal;

public class StatisticsBean extends HtmlInBean implements Serializable {
 

	/**
	 * A fixed value keeps Java serialization compatibility independent of a recomputed hash;
	 * changing it makes already serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 8415964711226548919L;
	/**
	 * Like every numeric field here this is an object type, so it may be null until set; check
	 * before unboxing or doing arithmetic.
	 */
	private Integer statisticsId;
	/**
	 * 统计编码
	 */	
	private String statisticsCode;
	/**
	 * 部门编码
	 */	
	private String departmentCode;
	/**
	 * 用户编码
	 */	
	private String userCode;
	/**
	 * 项目编号
	 */	
	private String projectCode;
	/**
	 * 来源类别 1客户 2成交客户 3营业额 4成交比
	 */	
	private Integer statisticsType;
	/**
	 * 金额
	 */	
	private BigDecimal salesAmount;
	/**
	 * 总成交金额
	 */
	private BigDecimal tsalesAmount;
	/**
	 * 成交比
	 */	
	private String salesRatio;
	/**
	 * 来电量
	 */	
	private Integer fromNum;
	/**
	 * 购买量
	 */	
	private Integer sbuyNum;
	/**
	 * 拜访量
	 */	
	private Integer visitNum;
	/**
	 * 交易量
	 */	
	private Integer tradeNum;
	/**
	 * 项目总来电量
	 */
	private Integer tfromNum;
	/**
	 * 项目总购买量
	 */
	private Integer tsbuyNum;
	/**
	 * 项目总交易量
	 */
	private Integer ttradeNum;
	/**
	 * 租户编码
	 */	
	private String tenantCode;
	
	/**
	 *关联编码
	 */
	private String relevantCode;
	/**
	 *关联编码2 动态编码
	 */
	private String relevantCode2;
	/**
	 * 关联类型
	 */
	private Integer relevantType;

	public Integer getStatisticsId() {
		return this.statisticsId;
	}
	
	public void setStatisticsId(Integer statisticsId) {
		this.statisticsId = statisticsId;
	}
	public String getStatisticsCode() {
		return this.statisticsCode;
	}
	
	public void setStatisticsCode(String statisticsCode) {
		this.statisticsCode = statisticsCode;
	}
	public String getDepartmentCode() {
		return this.departmentCode;
	}
	
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}
	public String getUserCode() {
		return this.userCode;
	}
	
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getProjectCode() {
		return this.projectCode;
	}
	
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	/**
	 * The setter does not limit the value to the four listed codes; any Integer, or null, is
	 * stored.
	 */
	public Integer getStatisticsType() {
		return this.statisticsType;
	}
	
	public void setStatisticsType(Integer statisticsType) {
		this.statisticsType = statisticsType;
	}
	/**
	 * Amounts are BigDecimal, so compare them with compareTo rather than equals when scales can
	 * differ, as with 1.0 and 1.00.
	 */
	public BigDecimal getSalesAmount() {
		return this.salesAmount;
	}
	
	public void setSalesAmount(BigDecimal salesAmount) {
		this.salesAmount = salesAmount;
	}
	/**
	 * The ratio is stored as text rather than derived from salesAmount and tsalesAmount, so its
	 * format is whatever the setter received.
	 */
	public String getSalesRatio() {
		return this.salesRatio;
	}
	
	public void setSalesRatio(String salesRatio) {
		this.salesRatio = salesRatio;
	}
	public Integer getFromNum() {
		return this.fromNum;
	}
	
	public void setFromNum(Integer fromNum) {
		this.fromNum = fromNum;
	}
	public Integer getSbuyNum() {
		return this.sbuyNum;
	}
	
	public void setSbuyNum(Integer sbuyNum) {
		this.sbuyNum = sbuyNum;
	}
	/**
	 * Unlike calls, purchases and trades, visits have no project-wide total field.
	 */
	public Integer getVisitNum() {
		return this.visitNum;
	}
	
	public void setVisitNum(Integer visitNum) {
		this.visitNum = visitNum;
	}
	public Integer getTradeNum() {
		return this.tradeNum;
	}
	
	public void setTradeNum(Integer tradeNum) {
		this.tradeNum = tradeNum;
	}
	public String getTenantCode() {
		return this.tenantCode;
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

	public Integer getRelevantType() {
		return relevantType;
	}

	public void setRelevantType(Integer relevantType) {
		this.relevantType = relevantType;
	}

	public String getRelevantCode2() {
		return relevantCode2;
	}

	public void setRelevantCode2(String relevantCode2) {
		this.relevantCode2 = relevantCode2;
	}

	/**
	 * With both set, 30 calls out of a project total of 120 gives a 25 percent share, but that
	 * arithmetic happens outside this bean.
	 */
	public Integer getTfromNum() {
		return tfromNum;
	}

	public void setTfromNum(Integer tfromNum) {
		this.tfromNum = tfromNum;
	}

	public Integer getTsbuyNum() {
		return tsbuyNum;
	}

	public void setTsbuyNum(Integer tsbuyNum) {
		this.tsbuyNum = tsbuyNum;
	}

	public Integer getTtradeNum() {
		return ttradeNum;
	}

	public void setTtradeNum(Integer ttradeNum) {
		this.ttradeNum = ttradeNum;
	}

	public BigDecimal getTsalesAmount() {
		return tsalesAmount;
	}
	public void setTsalesAmount(BigDecimal tsalesAmount) {
		this.tsalesAmount = tsalesAmount;
	}
}
