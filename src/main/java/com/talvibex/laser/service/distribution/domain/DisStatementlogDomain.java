/*
 * Records one call that pulls settlement data from a channel: the member and channel it was made
 * for, the paging counters, the request parameter text, and the pull status and message. It is a
 * mutable bean of independent accessor pairs with no validation or derived values. Each getter
 * returns exactly what its setter last stored, or null. Like the other domain classes here, it
 * extends BaseDomain, is Serializable and labels every field with ColumnName.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 调用结算日志表对象
 *
 */
public class DisStatementlogDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version id; changing it stops earlier serialized log entries from being
     * read back.
     */
    private static final long serialVersionUID = 4477324498409804966L;

    /** 自增列 **/
    @ColumnName("自增列")
    private Integer statementlogId;
    /** 单据号 **/
    @ColumnName("单据号")
    private String statementlogCode;
    /** 会员代码(渠道运营者) **/
    @ColumnName("会员代码(渠道运营者)")
    private String memberCode;
    /** 会员名称(渠道运营者) **/
    @ColumnName("会员名称(渠道运营者)")
    private String memberName;
    /** 渠道门店名称 **/
    @ColumnName("渠道门店名称")
    private String memberCname;
    /** 渠道门店代码 **/
    @ColumnName("渠道门店代码")
    private String memberCcode;
    /** 分销渠道代码 **/
    @ColumnName("分销渠道代码")
    private String channelCode;
    /** 分销渠道名称 **/
    @ColumnName("分销渠道名称")
    private String channelName;
    /** 渠道API代码 **/
    @ColumnName("渠道API代码")
    private String channelApiCode;
    /** 总条数 **/
    @ColumnName("总条数")
    private BigDecimal statementlogNum;
    /** 当前页 **/
    @ColumnName("当前页")
    private BigDecimal statementlogNo;
    /** 每页条数 **/
    @ColumnName("每页条数")
    private BigDecimal statementlogPage;
    /** 参数 **/
    @ColumnName("参数")
    private String statementlogParam;
    /** 拉取状态 **/
    @ColumnName("拉取状态")
    private String statementlogRestate;
    /** appcode **/
    @ColumnName("appcode")
    private String appmanageIcode;
    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;
    /** 拉取信息 **/
    @ColumnName("拉取信息")
    private String statementlogRestext;

    public Integer getStatementlogId() {
        return statementlogId;
    }

    public void setStatementlogId(Integer statementlogId) {
        this.statementlogId = statementlogId;
    }

    public String getStatementlogCode() {
        return statementlogCode;
    }

    public void setStatementlogCode(String statementlogCode) {
        this.statementlogCode = statementlogCode;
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

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelApiCode() {
        return channelApiCode;
    }

    public void setChannelApiCode(String channelApiCode) {
        this.channelApiCode = channelApiCode;
    }

    /**
     * The paging counters are BigDecimal, not int. Turning one into a loop bound with
     * intValueExact gives 50 for a value of 50 but throws ArithmeticException for 50.5 or for a
     * value beyond the int range. Calling it on an unset counter throws NullPointerException.
     */
    public BigDecimal getStatementlogNum() {
        return statementlogNum;
    }

    public void setStatementlogNum(BigDecimal statementlogNum) {
        this.statementlogNum = statementlogNum;
    }

    /**
     * Nothing here ties the current page to the total and the page size. With a total of 120 and
     * 50 per page there are three pages, yet any page number is stored as given.
     */
    public BigDecimal getStatementlogNo() {
        return statementlogNo;
    }

    public void setStatementlogNo(BigDecimal statementlogNo) {
        this.statementlogNo = statementlogNo;
    }

    public BigDecimal getStatementlogPage() {
        return statementlogPage;
    }

    public void setStatementlogPage(BigDecimal statementlogPage) {
        this.statementlogPage = statementlogPage;
    }

    /**
     * Holds the request parameters as a single String; the bean does not parse or check their
     * format.
     */
    public String getStatementlogParam() {
        return statementlogParam;
    }

    public void setStatementlogParam(String statementlogParam) {
        this.statementlogParam = statementlogParam;
    }

    /**
     * Status and message are free Strings, and this class defines no set of valid status values.
     * Comparisons against a status must use equals, not ==.
     */
    public String getStatementlogRestate() {
        return statementlogRestate;
    }

    public void setStatementlogRestate(String statementlogRestate) {
        this.statementlogRestate = statementlogRestate;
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

    /**
     * The pull message is independent of the status above; setting one does not clear or update
     * the other.
     */
    public String getStatementlogRestext() {
        return statementlogRestext;
    }

    public void setStatementlogRestext(String statementlogRestext) {
        this.statementlogRestext = statementlogRestext;
    }
}
