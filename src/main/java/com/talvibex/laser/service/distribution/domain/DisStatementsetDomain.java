/*
 * Holds one channel's settlement-pull setting. It names the channel, member and store it belongs
 * to, the API to call, the page size, how query time is expressed, the pull interval, whether
 * pulling is automatic, and a stored current time value. Each accessor pair only stores and
 * returns its field, with no validation or defaults, so unset values read back as null. Flag-like
 * fields are Strings, while the page size, time type and interval are Integers, so callers must
 * compare the two kinds differently. It extends BaseDomain, is Serializable and labels every field
 * with ColumnName.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 渠道订单设置表对象
 *
 */
public class DisStatementsetDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version id; altering it makes previously serialized settings fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -450026783725122040L;

    /** id **/
    @ColumnName("id")
    private Integer statementsetId;
    /** 渠道订单设置代码 **/
    @ColumnName("渠道订单设置代码")
    private String statementsetCode;
    /** 0订单1银行流水 **/
    @ColumnName("0订单1银行流水")
    private String statementsetType;
    /** 渠道代码 **/
    @ColumnName("渠道代码")
    private String channelCode;
    /** 渠道分类0销售1采购 **/
    @ColumnName("渠道分类0销售1采购")
    private String channelSort;
    /** 渠道类型(0线上2第三方1门店) **/
    @ColumnName("渠道类型(0线上2第三方1门店)")
    private String channelType;
    /** 渠道管理的用户代码 **/
    @ColumnName("渠道管理的用户代码")
    private String memberMcode;
    /** 渠道管理的用户名称 **/
    @ColumnName("渠道管理的用户名称")
    private String memberMname;
    /** 渠道用户代码 **/
    @ColumnName("渠道用户代码")
    private String memberCode;
    /** 渠道用户名称 **/
    @ColumnName("渠道用户名称")
    private String memberName;
    /** 渠道门店名称 **/
    @ColumnName("渠道门店名称")
    private String memberCname;
    /** 渠道门店代码 **/
    @ColumnName("渠道门店代码")
    private String memberCcode;
    /** 拉取接口 **/
    @ColumnName("拉取接口")
    private String statementsetApicode;
    /** 拉取每页条数 **/
    @ColumnName("拉取每页条数")
    private Integer statementsetNum;
    /** 查询时间类型(0天1区间（long）2区间（date）) **/
    @ColumnName("查询时间类型0天1区间（long）2区间（date）")
    private Integer statementsetTimetype;
    /** 拉取时间间隔分钟 **/
    @ColumnName("拉取时间间隔分钟")
    private Integer statementsetTimenum;
    /** 订单自动拉取0不1拉2对方推送 **/
    @ColumnName("订单自动拉取0不1拉2对方推送")
    private String statementsetUp;
    /** 订单上级是否自动生成订单0不1生成 **/
    @ColumnName("订单上级是否自动生成订单0不1生成")
    private String statementsetDbuy;
    /** 目前时间值 **/
    @ColumnName("目前时间值")
    private String statementsetTime;
    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getStatementsetId() {
        return statementsetId;
    }

    public void setStatementsetId(Integer statementsetId) {
        this.statementsetId = statementsetId;
    }

    public String getStatementsetCode() {
        return statementsetCode;
    }

    public void setStatementsetCode(String statementsetCode) {
        this.statementsetCode = statementsetCode;
    }

    /**
     * The type is a String code, so test it with equals, for example
     * "1".equals(getStatementsetType()). Using == on Strings compares references and can be false
     * for equal text.
     */
    public String getStatementsetType() {
        return statementsetType;
    }

    public void setStatementsetType(String statementsetType) {
        this.statementsetType = statementsetType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * channelSort and channelType are String codes too. The bean accepts any text and does not
     * limit them to the digits named in their labels.
     */
    public String getChannelSort() {
        return channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * The managing member (memberMcode, memberMname) is held apart from the channel member and
     * store codes below. Nothing keeps any code and name pair consistent.
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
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

    public String getStatementsetApicode() {
        return statementsetApicode;
    }

    public void setStatementsetApicode(String statementsetApicode) {
        this.statementsetApicode = statementsetApicode;
    }

    /**
     * Page size for pulling, held as an Integer that is null until set. Unboxing it to use as a
     * count throws NullPointerException, and zero or negative values are not rejected here.
     */
    public Integer getStatementsetNum() {
        return statementsetNum;
    }

    public void setStatementsetNum(Integer statementsetNum) {
        this.statementsetNum = statementsetNum;
    }

    /**
     * An Integer code, unlike the String flags. A switch on it works directly but throws
     * NullPointerException when the value is null.
     */
    public Integer getStatementsetTimetype() {
        return statementsetTimetype;
    }

    public void setStatementsetTimetype(Integer statementsetTimetype) {
        this.statementsetTimetype = statementsetTimetype;
    }

    /**
     * The interval is an Integer with no range check. A caller who scales it, for example by
     * 60000, should do so in long arithmetic, since 40000 * 60000 is larger than Integer.MAX_VALUE
     * (2147483647) and would overflow an int.
     */
    public Integer getStatementsetTimenum() {
        return statementsetTimenum;
    }

    public void setStatementsetTimenum(Integer statementsetTimenum) {
        this.statementsetTimenum = statementsetTimenum;
    }

    public String getStatementsetUp() {
        return statementsetUp;
    }

    public void setStatementsetUp(String statementsetUp) {
        this.statementsetUp = statementsetUp;
    }

    public String getStatementsetDbuy() {
        return statementsetDbuy;
    }

    public void setStatementsetDbuy(String statementsetDbuy) {
        this.statementsetDbuy = statementsetDbuy;
    }

    /**
     * The current time value is stored as a String, not a Date, so its format is whatever the
     * writer chose. The bean does not parse it.
     */
    public String getStatementsetTime() {
        return statementsetTime;
    }

    public void setStatementsetTime(String statementsetTime) {
        this.statementsetTime = statementsetTime;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
