/*
 * Returns one cancel record to a caller, with the same field names and types as
 * RebAdApplyCancelReq plus reviewCancelList, a list of RebAdReviewCancelReq entries. The class
 * computes nothing, so amounts, rates and codes arrive exactly as the code filling it set them.
 * Every field starts null, the list included, and each setter keeps its argument without copying
 * or checking it.
 */
package com.talvibex.laser.service.reb.vo.resp;

import com.talvibex.laser.service.reb.vo.req.RebAdReviewCancelReq;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Apart from reviewCancelList, each field has a counterpart of the same name and type in
 * RebAdApplyCancelReq, so name-based property copying between the two maps one to one.
 */
public class RebAdApplyCancelResp {

    /**
     * 主键
     */
    private Long adCancelId;

    /**
     * 广宣方案编号
     */
    private String adApplyCode;

    /**
     * 经销商编号
     */
    private String dealerCode;

    /**
     * 经销商名称
     */
    private String dealerName;

    /**
     * 广宣总金额(来自广宣方案最新版本的)
     */
    private BigDecimal totalAmount;

    /**
     * 已核销金额(含进行次核销审核中的金额)
     */
    private BigDecimal toverifyAmount;

    /**
     * 区域销售目标(来自广宣方案年度配置)
     */
    private BigDecimal areaSalesTarget;

    /**
     * 年度指标(来自广宣方案年度配置的集团指标)
     */
    private BigDecimal yearQuota;

    /**
     * 已主动完成指标(自动抓取)
     */
    private BigDecimal yearCompleteAmount;

    /**
     * 当前核销金额
     */
    private BigDecimal currentCancelAmount;

    /**
     * 使用期限
     */
    private Integer useTerm;

    /**
     * 活动性质(字典)
     */
    private Integer adOp;

    /**
     * 品牌编号
     */
    private String channelCode;

    /**
     * 品牌名称
     */
    private String channelName;

    /**
     * 代理区域
     */
    private String agentAreaUrl;

    /**
     * 营业执照
     */
    private String businessLicenseUrl;

    /**
     * 调拨记录
     */
    private String transferRecordUrl;

    /**
     * 发票
     */
    private String invoiceUrl;

    /**
     * 广告合同
     */
    private String advertisingContractUrl;

    /**
     * 结案图片
     */
    private String closeViewUrl;

    /**
     * 效果图片
     */
    private String effectViewUrl;

    /**
     * 其他附件
     */
    private String otherAttachmentsUrl;

    /**
     * 活动备注
     */
    private String adOp1;

    /**
     * 经销商类型（1、代理类  2、非代理类）
     */
    private Integer agentType;

    /**
     * 广宣名称
     */
    private String adName;

    /**
     * 广宣类型(0:年度类2、专款类)
     */
    private Integer adType;

    /**
     * 广宣总金额(元)
     */
    private BigDecimal adTotalAmount;

    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 核销类型(1、销售返利代扣3、终止返利)
     */
    private Integer dmType;

    /**
     * 返利比例金额
     */
    private BigDecimal rebateRatioAmount;

    /**
     * 返还现金金额
     */
    private BigDecimal reimbursementAmount;

    /**
     * 	年度已完成金额
     */
    private BigDecimal yearCompletedAmount;

    /**
     * 	完成率
     */
    private String completedRate;

    /**
     * 创建日期
     */
    private Date gmtCreate;

    /**
     * 备注
     */
    private String remark;
    /**
     * 核销记录列表
     */
    private List<RebAdReviewCancelReq> reviewCancelList;

    /**
     * 租户
     */
    private String tenantCode;

    /**
     *  审核人名称
     */
    private String upointsOpAuname;

    /**
     * 	审核人编号
     */
    private String upointsOpAucode;

    /**
     * 	审核时间
     */
    private Date upointsOpAudate;

    /**
     * 	审批意见
     */
    private String upointsOpAuremark;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 创建人
     */
    private String createName;

    /**
     * 修改人
     */
    private String updateName;

    private static final long serialVersionUID = 1L;

    /**
     * Null when the record has no id set; unboxing it into a long would throw
     * NullPointerException.
     */
    public Long getAdCancelId() {
        return adCancelId;
    }

    public void setAdCancelId(Long adCancelId) {
        this.adCancelId = adCancelId;
    }

    public String getAdApplyCode() {
        return adApplyCode;
    }

    public void setAdApplyCode(String adApplyCode) {
        this.adApplyCode = adApplyCode;
    }

    /**
     * Returned exactly as stored, with no trimming or case change.
     */
    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    /**
     * Not linked to dealerCode; nothing keeps the name and code consistent.
     */
    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    /**
     * Reported as set, not recomputed; compare it with compareTo, since equals also compares scale
     * and treats 5.0 and 5.00 as different.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Can exceed totalAmount or be negative; this class does not compare them.
     */
    public BigDecimal getToverifyAmount() {
        return toverifyAmount;
    }

    public void setToverifyAmount(BigDecimal toverifyAmount) {
        this.toverifyAmount = toverifyAmount;
    }

    public BigDecimal getAreaSalesTarget() {
        return areaSalesTarget;
    }

    /**
     * Keeps the given BigDecimal; because BigDecimal is immutable, the caller cannot change it
     * afterwards.
     */
    public void setAreaSalesTarget(BigDecimal areaSalesTarget) {
        this.areaSalesTarget = areaSalesTarget;
    }

    /**
     * Null rather than zero when absent, so a caller dividing yearCompletedAmount by it must first
     * check both values for null and zero.
     */
    public BigDecimal getYearQuota() {
        return yearQuota;
    }

    public void setYearQuota(BigDecimal yearQuota) {
        this.yearQuota = yearQuota;
    }

    /**
     * Distinct from yearCompletedAmount below; code that fills only one leaves the other null.
     */
    public BigDecimal getYearCompleteAmount() {
        return yearCompleteAmount;
    }

    public void setYearCompleteAmount(BigDecimal yearCompleteAmount) {
        this.yearCompleteAmount = yearCompleteAmount;
    }

    /**
     * No balance rule is applied: with totalAmount 1000 and toverifyAmount 900, a value of 300 is
     * still returned as set.
     */
    public BigDecimal getCurrentCancelAmount() {
        return currentCancelAmount;
    }

    public void setCurrentCancelAmount(BigDecimal currentCancelAmount) {
        this.currentCancelAmount = currentCancelAmount;
    }

    /**
     * Integer, so this is null when no term was given.
     */
    public Integer getUseTerm() {
        return useTerm;
    }

    public void setUseTerm(Integer useTerm) {
        this.useTerm = useTerm;
    }

    /**
     * Raw code passed through without lookup, so unrecognised values reach the caller unchanged.
     */
    public Integer getAdOp() {
        return adOp;
    }

    public void setAdOp(Integer adOp) {
        this.adOp = adOp;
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

    /**
     * Overwrites any earlier value; channelCode is left as it was.
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }



    public String getRemark() {
        return remark;
    }

    /**
     * Replaces the whole remark; there is no appending.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * An opaque String; this class neither builds nor checks a link format.
     */
    public String getAgentAreaUrl() {
        return agentAreaUrl;
    }

    public void setAgentAreaUrl(String agentAreaUrl) {
        this.agentAreaUrl = agentAreaUrl;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getTransferRecordUrl() {
        return transferRecordUrl;
    }

    public void setTransferRecordUrl(String transferRecordUrl) {
        this.transferRecordUrl = transferRecordUrl;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getAdvertisingContractUrl() {
        return advertisingContractUrl;
    }

    public void setAdvertisingContractUrl(String advertisingContractUrl) {
        this.advertisingContractUrl = advertisingContractUrl;
    }

    public String getCloseViewUrl() {
        return closeViewUrl;
    }

    public void setCloseViewUrl(String closeViewUrl) {
        this.closeViewUrl = closeViewUrl;
    }

    public String getEffectViewUrl() {
        return effectViewUrl;
    }

    public void setEffectViewUrl(String effectViewUrl) {
        this.effectViewUrl = effectViewUrl;
    }

    /**
     * Any subset of the attachment fields may be null at once; none of them is required here.
     */
    public String getOtherAttachmentsUrl() {
        return otherAttachmentsUrl;
    }

    public void setOtherAttachmentsUrl(String otherAttachmentsUrl) {
        this.otherAttachmentsUrl = otherAttachmentsUrl;
    }

    public String getAdOp1() {
        return adOp1;
    }

    /**
     * Stored apart from adOp; no check here requires this text for any adOp value.
     */
    public void setAdOp1(String adOp1) {
        this.adOp1 = adOp1;
    }

    public Integer getAgentType() {
        return agentType;
    }

    /**
     * Accepts any Integer, including values beyond the two listed on the field.
     */
    public void setAgentType(Integer agentType) {
        this.agentType = agentType;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public Integer getAdType() {
        return adType;
    }

    /**
     * Not restricted to the listed codes; any Integer, or null, is kept.
     */
    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public BigDecimal getAdTotalAmount() {
        return adTotalAmount;
    }

    /**
     * Separate from totalAmount; neither setter writes the other.
     */
    public void setAdTotalAmount(BigDecimal adTotalAmount) {
        this.adTotalAmount = adTotalAmount;
    }

    /**
     * Reflects whatever state the producer set; this class applies no transitions.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Integer getDmType() {
        return dmType;
    }

    /**
     * Not validated against the codes on the field.
     */
    public void setDmType(Integer dmType) {
        this.dmType = dmType;
    }

    public BigDecimal getRebateRatioAmount() {
        return rebateRatioAmount;
    }

    public void setRebateRatioAmount(BigDecimal rebateRatioAmount) {
        this.rebateRatioAmount = rebateRatioAmount;
    }

    /**
     * Independent of rebateRatioAmount and currentCancelAmount; no total across them is checked.
     */
    public BigDecimal getReimbursementAmount() {
        return reimbursementAmount;
    }

    public void setReimbursementAmount(BigDecimal reimbursementAmount) {
        this.reimbursementAmount = reimbursementAmount;
    }

    /**
     * Returns the stored Date itself; Date is mutable, so changing the result changes this
     * response.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later edits to it show here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Not updated automatically when other setters run.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getUpdateName() {
        return updateName;
    }

    /**
     * Only the caller fills this; nothing here records who changed the record.
     */
    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Stored as given; no tenant match is checked.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getYearCompletedAmount() {
        return yearCompletedAmount;
    }

    /**
     * Leaves yearCompleteAmount untouched; the two are set separately.
     */
    public void setYearCompletedAmount(BigDecimal yearCompletedAmount) {
        this.yearCompletedAmount = yearCompletedAmount;
    }

    /**
     * Text that is not computed from yearCompletedAmount and yearQuota, and is not recomputed when
     * they change.
     */
    public String getCompletedRate() {
        return completedRate;
    }

    public void setCompletedRate(String completedRate) {
        this.completedRate = completedRate;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this response; it is null, not an empty list, when never set.
     */
    public List<RebAdReviewCancelReq> getReviewCancelList() {
        return reviewCancelList;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to it appear here; null
     * and empty lists are both accepted.
     */
    public void setReviewCancelList(List<RebAdReviewCancelReq> reviewCancelList) {
        this.reviewCancelList = reviewCancelList;
    }

    public String getUpointsOpAuname() {
        return upointsOpAuname;
    }

    public void setUpointsOpAuname(String upointsOpAuname) {
        this.upointsOpAuname = upointsOpAuname;
    }

    public String getUpointsOpAucode() {
        return upointsOpAucode;
    }

    /**
     * The reviewer's code and name are set separately and can disagree.
     */
    public void setUpointsOpAucode(String upointsOpAucode) {
        this.upointsOpAucode = upointsOpAucode;
    }

    public Date getUpointsOpAudate() {
        return upointsOpAudate;
    }

    /**
     * Stores the given Date by reference, as the other Date setters do.
     */
    public void setUpointsOpAudate(Date upointsOpAudate) {
        this.upointsOpAudate = upointsOpAudate;
    }

    public String getUpointsOpAuremark() {
        return upointsOpAuremark;
    }

    public void setUpointsOpAuremark(String upointsOpAuremark) {
        this.upointsOpAuremark = upointsOpAuremark;
    }
}
