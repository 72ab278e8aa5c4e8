/*
 * Carries the input for one cancel record as plain mutable fields: codes and names, BigDecimal
 * amounts, Integer codes, String attachment references, audit fields and Date timestamps. Every
 * field starts null and each setter stores its argument as given, with no check on null, sign,
 * scale or range, so validation belongs to whoever reads the object. No method reads two fields
 * together, so related amounts such as totalAmount, toverifyAmount and currentCancelAmount are
 * never reconciled here. Setters may run in any order and may repeat; the last call wins.
 */
package com.talvibex.laser.service.reb.vo.req;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Declares no constructor, so only the implicit public no-argument one exists and an instance is
 * built empty, then filled through setters.
 */
public class RebAdApplyCancelReq {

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
     * 品牌金额(来自广宣方案最新版本的)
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
     * 本次核销金额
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
     * 活动备注(当采取区域主动时必须要填)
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
     * 广宣金额(元)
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
     * Boxed Long, so an unset id comes back as null, and unboxing it into a long throws
     * NullPointerException.
     */
    public Long getAdCancelId() {
        return adCancelId;
    }

    /**
     * Zero, negative and duplicate ids are all stored; nothing here checks them.
     */
    public void setAdCancelId(Long adCancelId) {
        this.adCancelId = adCancelId;
    }

    public String getAdApplyCode() {
        return adApplyCode;
    }

    /**
     * Empty or blank strings are stored as they are and are not turned into null.
     */
    public void setAdApplyCode(String adApplyCode) {
        this.adApplyCode = adApplyCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    /**
     * Set independently of dealerName, so the two can disagree; no lookup links them.
     */
    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    /**
     * BigDecimal keeps the scale it was given: 100 and 100.00 hold the same value but equals
     * treats them as different, so compare amounts with compareTo.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * No bound against totalAmount is enforced; with a totalAmount of 1000 this can still hold
     * 1200 or a negative value.
     */
    public BigDecimal getToverifyAmount() {
        return toverifyAmount;
    }

    public void setToverifyAmount(BigDecimal toverifyAmount) {
        this.toverifyAmount = toverifyAmount;
    }

    /**
     * Null until set rather than zero, so arithmetic on it needs a null check first.
     */
    public BigDecimal getAreaSalesTarget() {
        return areaSalesTarget;
    }

    public void setAreaSalesTarget(BigDecimal areaSalesTarget) {
        this.areaSalesTarget = areaSalesTarget;
    }

    public BigDecimal getYearQuota() {
        return yearQuota;
    }

    public void setYearQuota(BigDecimal yearQuota) {
        this.yearQuota = yearQuota;
    }

    /**
     * A separate field from yearCompletedAmount; setting one leaves the other untouched, so read
     * the one the producer actually filled.
     */
    public BigDecimal getYearCompleteAmount() {
        return yearCompleteAmount;
    }

    public void setYearCompleteAmount(BigDecimal yearCompleteAmount) {
        this.yearCompleteAmount = yearCompleteAmount;
    }

    public BigDecimal getCurrentCancelAmount() {
        return currentCancelAmount;
    }

    /**
     * Any BigDecimal is kept, zero and negatives included, and no remaining-balance check is made:
     * with totalAmount 1000 and toverifyAmount 800, a value of 500 is still accepted here.
     */
    public void setCurrentCancelAmount(BigDecimal currentCancelAmount) {
        this.currentCancelAmount = currentCancelAmount;
    }

    public Integer getUseTerm() {
        return useTerm;
    }

    /**
     * No unit or range check; zero and negative terms are stored.
     */
    public void setUseTerm(Integer useTerm) {
        this.useTerm = useTerm;
    }

    public Integer getAdOp() {
        return adOp;
    }

    /**
     * Raw Integer code; no lookup happens in this class, so unknown values pass through unchanged.
     */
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

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }



    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAgentAreaUrl() {
        return agentAreaUrl;
    }

    /**
     * Kept as an opaque String; nothing here parses, resolves or fetches it.
     */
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

    /**
     * Each attachment field is set on its own, so any combination of them may be null together; no
     * method requires one of them.
     */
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
     * Held apart from adOp; no check here ties whether this text is present to the adOp value.
     */
    public void setAdOp1(String adOp1) {
        this.adOp1 = adOp1;
    }

    public Integer getAgentType() {
        return agentType;
    }

    /**
     * Accepts any Integer, not only the codes listed on the field.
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
     * Any Integer is kept; codes outside those listed on the field are not rejected.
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
     * No transition rules live here; any Integer can replace any earlier state.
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
     * Not validated against the codes on the field; null when unset.
     */
    public void setDmType(Integer dmType) {
        this.dmType = dmType;
    }

    public BigDecimal getRebateRatioAmount() {
        return rebateRatioAmount;
    }

    /**
     * Stored independently of reimbursementAmount and currentCancelAmount; no sum between them is
     * checked.
     */
    public void setRebateRatioAmount(BigDecimal rebateRatioAmount) {
        this.rebateRatioAmount = rebateRatioAmount;
    }

    public BigDecimal getReimbursementAmount() {
        return reimbursementAmount;
    }

    public void setReimbursementAmount(BigDecimal reimbursementAmount) {
        this.reimbursementAmount = reimbursementAmount;
    }

    /**
     * Returns the stored Date instance itself, and since Date is mutable, changing the result
     * changes this object; the setter likewise keeps the caller's instance.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Stored as given; no tenant match is checked here.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getYearCompletedAmount() {
        return yearCompletedAmount;
    }

    /**
     * Does not touch yearCompleteAmount; the two hold separate values.
     */
    public void setYearCompletedAmount(BigDecimal yearCompletedAmount) {
        this.yearCompletedAmount = yearCompletedAmount;
    }

    /**
     * Held as text and not derived from yearCompletedAmount and yearQuota; nothing here parses or
     * formats it.
     */
    public String getCompletedRate() {
        return completedRate;
    }

    public void setCompletedRate(String completedRate) {
        this.completedRate = completedRate;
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

    public void setUpointsOpAucode(String upointsOpAucode) {
        this.upointsOpAucode = upointsOpAucode;
    }

    public Date getUpointsOpAudate() {
        return upointsOpAudate;
    }

    /**
     * Keeps the caller's Date instance, so later changes to that Date also show through the
     * getter.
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

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Independent of gmtCreate; neither is filled automatically.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Not refreshed when other setters run; the caller must set it.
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
     * Only the caller fills this; nothing here stamps a current user.
     */
    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }
}
