/*
 * Holds the header of a sales summary: a code, a summary type, the transaction date and the
 * aggregation window, the currency, the member and the transaction type, scoped by app code and
 * tenant code. Dates are kept as Strings, so no format is parsed or enforced here. Every field is
 * reached through a getter and setter pair that stores the value unchanged.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DaSalesSumDomain extends BaseDomain implements Serializable{

    @ColumnName("id")
    private Integer salesSumId;
    @ColumnName("代码")
    private String salesSumCode;
    /**
     * dataType takes the summary kinds listed in its label, 1 to 4, but as an Integer with an
     * unchecked setter it also accepts null or any other number, so code that switches on it has
     * to handle those cases.
     */
    @ColumnName("汇总类型1:销售订单汇总2:销售退单汇总3:订单收银汇总4:退单收银汇总")
    private Integer dataType;
    @ColumnName("交易时间")
    private String transactionDate;
    /**
     * The field name is used as it stands; its label marks it as the currency of the summary.
     */
    @ColumnName("货币")
    private String belegwaers;
    @ColumnName("用户code")
    private String memberCode;
    @ColumnName("用户代码")
    private String memberName;
    @ColumnName("交易类型")
    private String transactionType;
    /**
     * The start and end of the aggregation window are Strings, so comparing them orders them as
     * text, which matches time order only if both use the same fixed-width format.
     */
    @ColumnName("聚合开始时间")
    private String transactionStartDate;
    @ColumnName("聚合结束时间")
    private String transactionEndDate;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSalesSumId() {
        return salesSumId;
    }

    public void setSalesSumId(Integer salesSumId) {
        this.salesSumId = salesSumId;
    }

    public String getSalesSumCode() {
        return salesSumCode;
    }

    public void setSalesSumCode(String salesSumCode) {
        this.salesSumCode = salesSumCode;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getBelegwaers() {
        return belegwaers;
    }

    public void setBelegwaers(String belegwaers) {
        this.belegwaers = belegwaers;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionStartDate() {
        return transactionStartDate;
    }

    public void setTransactionStartDate(String transactionStartDate) {
        this.transactionStartDate = transactionStartDate;
    }

    public String getTransactionEndDate() {
        return transactionEndDate;
    }

    public void setTransactionEndDate(String transactionEndDate) {
        this.transactionEndDate = transactionEndDate;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
