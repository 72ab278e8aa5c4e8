/*
 * Holds one forecast-demand header record as a mutable bean. Each private field is read and
 * written only through its own public getter and setter, with no validation, defaults or derived
 * values. Most fields carry a Chinese @ColumnName label naming the column, and several labels list
 * the numeric codes the field is meant to hold. One class serves two document kinds chosen by
 * fsDataType, so fsStatus has to be read together with it. Every field declared here is an
 * Integer, String, Date or BigDecimal.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BaseDomain, whose members are not declared here; every field below starts as null, since
 * no constructor or initializer sets one.
 */
public class PtForecastDemandSummaryDomain extends BaseDomain implements Serializable {
    /**
     * Labelled as the auto-increment column; as an Integer it stays null until set.
     */
    @ColumnName("自增列")
    private Integer forecastSummaryId;

    /**
     * Labelled forecast document number; PtForecastDemandUserDomain declares a field with the same
     * name, type and label.
     */
    @ColumnName("预测单编号")
    private String forecastSummaryCode;

    /**
     * Labelled parent document number, a code of the same String kind as forecastSummaryCode;
     * nothing in this class checks that it matches another record.
     */
    @ColumnName("父单据编号")
    private String forecastSummaryPcode;

    /**
     * Label codes: 1 forecast demand summary, 2 goods-line close request; the setter accepts any
     * other Integer too.
     */
    @ColumnName("单据数据类型1.预测需求汇总单2.商品行关闭申请单")
    private Integer fsDataType;

    /**
     * A code's meaning depends on fsDataType: for a summary 1 drafting, 2 awaiting review, 3
     * awaiting push, 4 pushed, 5 awaiting confirmation, 6 done; for a close request 1 awaiting
     * review, 2 reviewed, 3 cancelled. So fsStatus 2 means awaiting review when fsDataType is 1,
     * but reviewed when it is 2.
     */
    @ColumnName("单据状态 预测需求汇总单: 1.制订 2.待审核 3.待推送 4.已推送 5.待确认 6.已完成 商品行关闭申请单: 1.待审核 2.已审核 3.已取消")
    private Integer fsStatus;

    @ColumnName("单据日期")
    private Date fsDate;

    /**
     * Label codes: 1 domestic sales, 2 key accounts.
     */
    @ColumnName("销售中心1.内销2.大客户")
    private Integer fsSalesCenter;

    @ColumnName("年份")
    private Integer fsYear;

    /**
     * Labelled forecast month and kept apart from fsYear and fsDate; the setter takes any Integer,
     * so no month range is enforced here.
     */
    @ColumnName("预测月份")
    private Integer fsMonth;

    /**
     * Label codes: 1 monthly forecast, 2 daily forecast.
     */
    @ColumnName("预测类型1.月预测2.日预测")
    private Integer fsForecastType;

    /**
     * Label codes 0 no, 1 yes for online-sales stocking; it is an Integer rather than a boolean,
     * so null is a third possible state.
     */
    @ColumnName("是否网销备货0.否1.是")
    private Integer fsIsOnlineStock;

    @ColumnName("备注")
    private String fsRemark;

    /**
     * Total quantity as BigDecimal; BigDecimal.equals also compares scale, so 10.0 and 10.00 are
     * unequal under equals and equal under compareTo.
     */
    @ColumnName("总数量")
    private BigDecimal fsTotalQty;

    /**
     * Labelled submitter, with fsCreateTime as submit time; these are separate from userCode and
     * userName below, which are labelled operator.
     */
    @ColumnName("提交人")
    private String fsCreator;

    @ColumnName("提交时间")
    private Date fsCreateTime;

    /**
     * Review group: reviewer, review time and review remark.
     */
    @ColumnName("审核人")
    private String fsAuditor;

    @ColumnName("审核时间")
    private Date fsAuditTime;

    @ColumnName("审核备注")
    private String fsAuditRemark;

    /**
     * Platform push group: pusher, push time, push status, pushed row count and the time the
     * platform returned.
     */
    @ColumnName("推送平台人")
    private String fsPlatformPushUser;

    @ColumnName("推送平台时间")
    private Date fsPlatformPushTime;

    /**
     * Label codes: 1 awaiting push, 2 pushed; this is held apart from fsStatus, whose summary code
     * 4 also reads pushed, and nothing here keeps the two in step.
     */
    @ColumnName("推送平台状态1.待推送2.已推送")
    private Integer fsPlatformPushStatus;

    @ColumnName("推送平台条数")
    private Integer fsPlatformPushCount;

    @ColumnName("平台返回时间")
    private Date fsPlatformReturnTime;

    /**
     * Rejection group: who rejected, when and why.
     */
    @ColumnName("驳回人")
    private String fsRejectUser;

    @ColumnName("驳回时间")
    private Date fsRejectTime;

    @ColumnName("驳回原因")
    private String fsRejectReason;

    /**
     * The ERP push group mirrors the platform group with user, time, status and count, but has no
     * return time.
     */
    @ColumnName("推送ERP人")
    private String fsErpPushUser;

    @ColumnName("推送ERP时间")
    private Date fsErpPushTime;

    /**
     * Same label codes as fsPlatformPushStatus: 1 awaiting push, 2 pushed.
     */
    @ColumnName("推送ERP状态1.待推送2.已推送")
    private Integer fsErpPushStatus;

    @ColumnName("推送ERP条数")
    private Integer fsErpPushCount;
    
    private String channelCode;

    private String channelName;

    private String goodsClass;

    private String memberMcode;

    private String memberMname;

    /**
     * Operator code and name, then the code and name of the modifying operator in userEcode and
     * userEname.
     */
    @ColumnName("操作员CODE")
    private String userCode;

    @ColumnName("操作员名称")
    private String userName;

    @ColumnName("修改操作员代码")
    private String userEcode;

    @ColumnName("修改操作员名称")
    private String userEname;

    /**
     * Labelled tenant ID, though it is a String named tenantCode.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getForecastSummaryId() {
        return forecastSummaryId;
    }

    public void setForecastSummaryId(Integer forecastSummaryId) {
        this.forecastSummaryId = forecastSummaryId;
    }

    public String getForecastSummaryCode() {
        return forecastSummaryCode;
    }

    public void setForecastSummaryCode(String forecastSummaryCode) {
        this.forecastSummaryCode = forecastSummaryCode;
    }

    public String getForecastSummaryPcode() {
        return forecastSummaryPcode;
    }

    public void setForecastSummaryPcode(String forecastSummaryPcode) {
        this.forecastSummaryPcode = forecastSummaryPcode;
    }

    public Integer getFsDataType() {
        return fsDataType;
    }

    public void setFsDataType(Integer fsDataType) {
        this.fsDataType = fsDataType;
    }

    public Integer getFsStatus() {
        return fsStatus;
    }

    public void setFsStatus(Integer fsStatus) {
        this.fsStatus = fsStatus;
    }

    public Date getFsDate() {
        return fsDate;
    }

    /**
     * Stores the caller's Date object itself rather than a copy, so later changes to that object
     * show through getFsDate; the other Date setters work the same way.
     */
    public void setFsDate(Date fsDate) {
        this.fsDate = fsDate;
    }

    public Integer getFsSalesCenter() {
        return fsSalesCenter;
    }

    public void setFsSalesCenter(Integer fsSalesCenter) {
        this.fsSalesCenter = fsSalesCenter;
    }

    public Integer getFsYear() {
        return fsYear;
    }

    public void setFsYear(Integer fsYear) {
        this.fsYear = fsYear;
    }

    public Integer getFsMonth() {
        return fsMonth;
    }

    public void setFsMonth(Integer fsMonth) {
        this.fsMonth = fsMonth;
    }

    public Integer getFsForecastType() {
        return fsForecastType;
    }

    public void setFsForecastType(Integer fsForecastType) {
        this.fsForecastType = fsForecastType;
    }

    public Integer getFsIsOnlineStock() {
        return fsIsOnlineStock;
    }

    public void setFsIsOnlineStock(Integer fsIsOnlineStock) {
        this.fsIsOnlineStock = fsIsOnlineStock;
    }

    public String getFsRemark() {
        return fsRemark;
    }

    public void setFsRemark(String fsRemark) {
        this.fsRemark = fsRemark;
    }

    public BigDecimal getFsTotalQty() {
        return fsTotalQty;
    }

    /**
     * The value is stored as given, null included; nothing in this class computes it from other
     * fields.
     */
    public void setFsTotalQty(BigDecimal fsTotalQty) {
        this.fsTotalQty = fsTotalQty;
    }

    public String getFsCreator() {
        return fsCreator;
    }

    public void setFsCreator(String fsCreator) {
        this.fsCreator = fsCreator;
    }

    public Date getFsCreateTime() {
        return fsCreateTime;
    }

    public void setFsCreateTime(Date fsCreateTime) {
        this.fsCreateTime = fsCreateTime;
    }

    public String getFsAuditor() {
        return fsAuditor;
    }

    public void setFsAuditor(String fsAuditor) {
        this.fsAuditor = fsAuditor;
    }

    public Date getFsAuditTime() {
        return fsAuditTime;
    }

    public void setFsAuditTime(Date fsAuditTime) {
        this.fsAuditTime = fsAuditTime;
    }

    public String getFsAuditRemark() {
        return fsAuditRemark;
    }

    public void setFsAuditRemark(String fsAuditRemark) {
        this.fsAuditRemark = fsAuditRemark;
    }

    public String getFsPlatformPushUser() {
        return fsPlatformPushUser;
    }

    public void setFsPlatformPushUser(String fsPlatformPushUser) {
        this.fsPlatformPushUser = fsPlatformPushUser;
    }

    public Date getFsPlatformPushTime() {
        return fsPlatformPushTime;
    }

    public void setFsPlatformPushTime(Date fsPlatformPushTime) {
        this.fsPlatformPushTime = fsPlatformPushTime;
    }

    public Integer getFsPlatformPushStatus() {
        return fsPlatformPushStatus;
    }

    public void setFsPlatformPushStatus(Integer fsPlatformPushStatus) {
        this.fsPlatformPushStatus = fsPlatformPushStatus;
    }

    public Integer getFsPlatformPushCount() {
        return fsPlatformPushCount;
    }

    public void setFsPlatformPushCount(Integer fsPlatformPushCount) {
        this.fsPlatformPushCount = fsPlatformPushCount;
    }

    public Date getFsPlatformReturnTime() {
        return fsPlatformReturnTime;
    }

    public void setFsPlatformReturnTime(Date fsPlatformReturnTime) {
        this.fsPlatformReturnTime = fsPlatformReturnTime;
    }

    public String getFsRejectUser() {
        return fsRejectUser;
    }

    public void setFsRejectUser(String fsRejectUser) {
        this.fsRejectUser = fsRejectUser;
    }

    public Date getFsRejectTime() {
        return fsRejectTime;
    }

    public void setFsRejectTime(Date fsRejectTime) {
        this.fsRejectTime = fsRejectTime;
    }

    public String getFsRejectReason() {
        return fsRejectReason;
    }

    public void setFsRejectReason(String fsRejectReason) {
        this.fsRejectReason = fsRejectReason;
    }

    public String getFsErpPushUser() {
        return fsErpPushUser;
    }

    public void setFsErpPushUser(String fsErpPushUser) {
        this.fsErpPushUser = fsErpPushUser;
    }

    public Date getFsErpPushTime() {
        return fsErpPushTime;
    }

    public void setFsErpPushTime(Date fsErpPushTime) {
        this.fsErpPushTime = fsErpPushTime;
    }

    public Integer getFsErpPushStatus() {
        return fsErpPushStatus;
    }

    public void setFsErpPushStatus(Integer fsErpPushStatus) {
        this.fsErpPushStatus = fsErpPushStatus;
    }

    public Integer getFsErpPushCount() {
        return fsErpPushCount;
    }

    public void setFsErpPushCount(Integer fsErpPushCount) {
        this.fsErpPushCount = fsErpPushCount;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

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

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEcode() {
        return userEcode;
    }

    public void setUserEcode(String userEcode) {
        this.userEcode = userEcode;
    }

    public String getUserEname() {
        return userEname;
    }

    public void setUserEname(String userEname) {
        this.userEname = userEname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Like every accessor in the class, this only writes one field and has no other effect.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
