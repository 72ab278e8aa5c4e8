/*
 * Holds one money movement against a contract deposit as a plain mutable bean: the entry's own
 * code, the contract and deposit codes it belongs to, whether it is a payment, top-up or refund,
 * the amount, pay and refund times, the paying account details, the customer fields, and operator
 * and tenant codes. Each field is private with a getter that returns it and a setter that assigns
 * it, with no checks or conversion, so nulls and out-of-range codes pass through. Many fields
 * repeat those of PtOpContractDepositDomain under the same names and labels, and opcontractDpCode
 * ties an entry to a deposit record, so several entries can share one deposit code.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PtOpContractDepositListDomain
 * 合同保证金对应流水
 */
public class PtOpContractDepositListDomain extends BaseDomain implements Serializable {

    /**
     * Labelled auto-increment row key; null on a fresh instance rather than 0.
     */
    @ColumnName("自增列")
    private Integer opcontractDlId;
    /**
     * Business code of this flow entry, distinct from the deposit code it points to.
     */
    @ColumnName("合同保证金流水编码")
    private String opcontractDlCode;
    /**
     * Approval state of this entry alone, with the same 0 unreviewed, 1 approved, 2 rejected
     * coding as the deposit record.
     */
    @ColumnName("审核状态0.未审核1.已通过2.已拒绝")
    private Integer approvalStatus;
    @ColumnName("合同编码")
    private String opcontractCode;
    /**
     * Links this entry to the PtOpContractDepositDomain record whose opcontractDpCode is equal.
     */
    @ColumnName("合同保证金编码")
    private String opcontractDpCode;
    /**
     * Entry kind: 1 payment, 2 top-up, 3 refund; nothing in this class ties the sign of
     * opcontractDlAmount to this code.
     */
    @ColumnName("金额类型1.缴纳2.补缴3.退还")
    private Integer opcontractDlAmounttype;
    /**
     * Payment channel, coded as on the deposit record: 1 QR collection, 2 corporate transfer with
     * identification code, 3 corporate transfer linked afterwards.
     */
    @ColumnName("支付类型1.二维码收款2.对公识别码转账3.对公转账后关联")
    private Integer opcontractPayType;
    /**
     * Stage 1 potential or 2 formal customer; the type codes 1 to 4 on the next field are first
     * and second level within each stage.
     */
    @ColumnName("用户阶段1.潜客2.正式客户")
    private Integer userinfoStage;
    @ColumnName("用户类型1.一级潜客2.二级潜客3.一级客户4.二级客户")
    private Integer userinfoType;
    /**
     * Code of the paying customer; the name follows in userinfoName.
     */
    @ColumnName("潜客/客户代码")
    private String userinfoCode;
    @ColumnName("潜客/客户名称")
    private String userinfoName;
    /**
     * Code and name of the merged customer, copied per entry like the other customer fields.
     */
    @ColumnName("合并的客户编码")
    private String potentialMergeUcode;
    @ColumnName("合并的客户名称")
    private String potentialMergeUname;
    /**
     * Amount of this entry as an exact BigDecimal; null until set.
     */
    @ColumnName("金额")
    private BigDecimal opcontractDlAmount;
    /**
     * Payment time and refund time are separate fields, so one entry can hold either or both;
     * which one is filled is not enforced here.
     */
    @ColumnName("支付时间")
    private Date opcontractDlPaytime;
    @ColumnName("退款时间")
    private Date opcontractDlRefundtime;
    /**
     * Transaction serial number of the payment; the paying account and identification number
     * follow in the next two fields.
     */
    @ColumnName("流水号")
    private String opcontractDlSerialnumber;
    @ColumnName("支付账号")
    private String opcontractDlPayaccount;
    @ColumnName("识别号")
    private String opcontractDlIdentifynumber;
    /**
     * Unlabelled, like their counterparts on the deposit record.
     */
    private String channelCode;
    private String channelName;
    private String goodsClass;
    private String memberMcode;
    private String memberMname;
    /**
     * Operator who created the entry.
     */
    @ColumnName("操作员CODE")
    private String userCode;
    @ColumnName("操作员名称")
    private String userName;
    /**
     * Operator who last modified the entry.
     */
    @ColumnName("修改操作员代码")
    private String userEcode;
    @ColumnName("修改操作员名称")
    private String userEname;
    /**
     * Tenant code, labelled tenant ID, that scopes the entry.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getOpcontractDlId() {
        return opcontractDlId;
    }

    public void setOpcontractDlId(Integer opcontractDlId) {
        this.opcontractDlId = opcontractDlId;
    }

    public String getOpcontractDlCode() {
        return opcontractDlCode;
    }

    public void setOpcontractDlCode(String opcontractDlCode) {
        this.opcontractDlCode = opcontractDlCode;
    }

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getOpcontractCode() {
        return opcontractCode;
    }

    public void setOpcontractCode(String opcontractCode) {
        this.opcontractCode = opcontractCode;
    }

    public String getOpcontractDpCode() {
        return opcontractDpCode;
    }

    public void setOpcontractDpCode(String opcontractDpCode) {
        this.opcontractDpCode = opcontractDpCode;
    }

    public Integer getOpcontractDlAmounttype() {
        return opcontractDlAmounttype;
    }

    public void setOpcontractDlAmounttype(Integer opcontractDlAmounttype) {
        this.opcontractDlAmounttype = opcontractDlAmounttype;
    }

    public Integer getOpcontractPayType() {
        return opcontractPayType;
    }

    public void setOpcontractPayType(Integer opcontractPayType) {
        this.opcontractPayType = opcontractPayType;
    }

    public Integer getUserinfoStage() {
        return userinfoStage;
    }

    public void setUserinfoStage(Integer userinfoStage) {
        this.userinfoStage = userinfoStage;
    }

    public Integer getUserinfoType() {
        return userinfoType;
    }

    public void setUserinfoType(Integer userinfoType) {
        this.userinfoType = userinfoType;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoName() {
        return userinfoName;
    }

    public void setUserinfoName(String userinfoName) {
        this.userinfoName = userinfoName;
    }

    public String getPotentialMergeUcode() {
        return potentialMergeUcode;
    }

    public void setPotentialMergeUcode(String potentialMergeUcode) {
        this.potentialMergeUcode = potentialMergeUcode;
    }

    public String getPotentialMergeUname() {
        return potentialMergeUname;
    }

    public void setPotentialMergeUname(String potentialMergeUname) {
        this.potentialMergeUname = potentialMergeUname;
    }

    public BigDecimal getOpcontractDlAmount() {
        return opcontractDlAmount;
    }

    public void setOpcontractDlAmount(BigDecimal opcontractDlAmount) {
        this.opcontractDlAmount = opcontractDlAmount;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this entry's
     * pay time.
     */
    public Date getOpcontractDlPaytime() {
        return opcontractDlPaytime;
    }

    /**
     * Keeps the caller's Date instance, so later changes the caller makes to that object show up
     * here.
     */
    public void setOpcontractDlPaytime(Date opcontractDlPaytime) {
        this.opcontractDlPaytime = opcontractDlPaytime;
    }

    /**
     * Same sharing as the pay time: the stored Date instance is returned as it is.
     */
    public Date getOpcontractDlRefundtime() {
        return opcontractDlRefundtime;
    }

    public void setOpcontractDlRefundtime(Date opcontractDlRefundtime) {
        this.opcontractDlRefundtime = opcontractDlRefundtime;
    }

    public String getOpcontractDlSerialnumber() {
        return opcontractDlSerialnumber;
    }

    public void setOpcontractDlSerialnumber(String opcontractDlSerialnumber) {
        this.opcontractDlSerialnumber = opcontractDlSerialnumber;
    }

    public String getOpcontractDlPayaccount() {
        return opcontractDlPayaccount;
    }

    public void setOpcontractDlPayaccount(String opcontractDlPayaccount) {
        this.opcontractDlPayaccount = opcontractDlPayaccount;
    }

    public String getOpcontractDlIdentifynumber() {
        return opcontractDlIdentifynumber;
    }

    public void setOpcontractDlIdentifynumber(String opcontractDlIdentifynumber) {
        this.opcontractDlIdentifynumber = opcontractDlIdentifynumber;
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
     * Last setter; assigns the tenant code as given, null included.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
