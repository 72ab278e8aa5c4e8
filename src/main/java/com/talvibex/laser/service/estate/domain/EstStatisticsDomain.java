/*
 * Holds one row of sales statistics as a mutable bean, with money amounts as BigDecimal, counts as
 * boxed Integer and codes as strings. Each amount and most counts have a counterpart prefixed with
 * t and labelled with 退 (tsalesAmount, tfromNum, tsbuyNum, ttradeNum). Each counterpart is kept as
 * a separate field and is not netted against the original. Accessors only read and assign fields,
 * so no totals or ratios are derived here.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class EstStatisticsDomain extends BaseDomain implements Serializable {

	/**
	 * Explicit serialization version; altering it breaks the reading of instances serialized
	 * before the change.
	 */
	private static final long serialVersionUID = -7247338543015902402L;
	
	private Integer statisticsId ;//主键ID


    @ColumnName("销售统计code")
	private String statisticsCode;//销售统计code
	
    @ColumnName("部门编号")
	private String departmentCode; //机构
	
    @ColumnName("用户编号")
    private String userCode; //用户
    
    @ColumnName("项目编号")
	private String projectCode;//项目
	
    /**
     * statisticsType is a boxed Integer whose values are neither defined nor checked here.
     */
    @ColumnName("类型")
	private Integer statisticsType;//类型
    
    /**
     * BigDecimal keeps the amount exact in decimal and avoids floating-point rounding. It may
     * still be null when never set, so callers that sum amounts must handle that case.
     */
    @ColumnName("销售金额")
	private BigDecimal salesAmount;//销售金额
	
    @ColumnName("退销售金额")
  	private BigDecimal tsalesAmount;//退销售金额
    
    /**
     * The ratio is a preformatted string, not a number, so it cannot be added or compared
     * numerically without parsing. Nothing here keeps it consistent with salesAmount.
     */
    @ColumnName("销售比例")
	private String salesRatio;//比例
	
    /**
     * Counts are boxed Integer, so an unset count is null rather than 0, and unboxing one in
     * arithmetic throws NullPointerException.
     */
    @ColumnName("认筹数")
	private Integer fromNum;//认筹数
    
    @ColumnName("退认筹数")
	private Integer tfromNum;//退认筹数
    
    @ColumnName("认购数")
	private Integer sbuyNum;//认购数
    
    @ColumnName("退认购数")
  	private Integer tsbuyNum;//退认购数
    
    @ColumnName("到访数")
	private Integer visitNum;//到访数
    
    @ColumnName("成交数")
	private Integer tradeNum;//成交数
    
    @ColumnName("退成交数")
  	private Integer ttradeNum;//退成交数
    
    @ColumnName("报备数")
    private Integer reportNum;//报备数

    @ColumnName("跟进数")
    private Integer followNum;//跟进数
	
    @ColumnName("租户ID")
	private String tenantCode;//租户编码
	
    private String relevantCode; //关联code
	
    private String relevantCode2; //关联code
    
    private Integer relevantType; //关联类型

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

	public Integer getSbuyNum() {
		return sbuyNum;
	}

	public void setSbuyNum(Integer sbuyNum) {
		this.sbuyNum = sbuyNum;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
	 * The accessors for the t-prefixed counts come last. Each touches only its own field, so
	 * setting tfromNum leaves fromNum unchanged.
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
