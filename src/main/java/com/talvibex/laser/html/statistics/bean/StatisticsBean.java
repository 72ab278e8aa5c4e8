/*
 * Holds one performance entry: department, user and project codes, a type, a sales amount and
 * ratio, and four counts. In StatisticsCon's addSave and editSave, Spring fills it from request
 * parameters through its setters. The controller then sends it as JSON under estStatisticsDomain.
 * The bean makes no checks, so every field may be null.
 */
package com.talvibex.laser.html.statistics.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * <p>
 * 楼盘/项目业绩填报
 * </p>
 * 类'StatisticsBean'
 */
public class StatisticsBean extends HtmlInBean implements Serializable {

    /**
     * Fixed serial version; changing it breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = -1394628297039837159L;

    /**
     * 主键
     */
    private Integer statisticsId;

    /**
     * 楼盘/项目业绩填报编码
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
     * 楼盘项目编码
     */
    private String projectCode;

    /**
     * 统计类型
     */
    private Integer statisticsType;

    /**
     * 销售总金额
     */
    private BigDecimal salesAmount;

    /**
     * 销售比例
     */
    private String salesRatio;

    /**
     * 上访数量
     */
    private Integer fromNum;

    /**
     * 意向数
     */
    private Integer sbuyNum;

    /**
     * 带看数量
     */
    private Integer visitNum;

    /**
     * 成交数量
     */
    private Integer tradeNum;



    /**
     * Held as an Integer here, while the controller's delete and detail calls send the id as a
     * String.
     */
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

    /**
     * BigDecimal keeps the amount as an exact decimal: 1200.50 is stored as entered, without the
     * rounding a double could introduce.
     */
    public BigDecimal getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {
        this.salesAmount = salesAmount;
    }

    /**
     * The ratio is plain text, so nothing here checks that it is a number or within any range.
     */
    public String getSalesRatio() {
        return salesRatio;
    }

    public void setSalesRatio(String salesRatio) {
        this.salesRatio = salesRatio;
    }

    /**
     * The four counts are boxed Integers, so a count left out of the request stays null, which is
     * not the same as an entered 0.
     */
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

    /**
     * tenantCode is declared after its accessors; Java allows this, so the order has no effect.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * 租户码
     */
    private String tenantCode;

}
