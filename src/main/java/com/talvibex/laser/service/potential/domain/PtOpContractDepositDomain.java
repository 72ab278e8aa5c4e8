/*
 * Holds one contract deposit record for a potential or formal customer as a plain mutable bean. It
 * carries the deposit's codes, its approval, deposit-kind and payment-type codes, the customer's
 * stage and type, five money amounts, the details used to collect payment by QR code or bank
 * transfer, and the creating and modifying operators plus the tenant. Every field is private and
 * reached only through a getter that returns it and a setter that assigns it, with no validation,
 * defaults or conversion, so any value, null included, passes straight through. The @ColumnName
 * labels are the only place the numeric codes of the Integer fields are spelled out.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PtOpContractDepositDomain
 * 潜客合同保证金表
 */
public class PtOpContractDepositDomain extends BaseDomain implements Serializable {

    /**
     * Labelled as an auto-increment column; being a wrapper Integer it is null on a fresh instance
     * rather than 0.
     */
    @ColumnName("自增列")
    private Integer opcontractDpId;
    /**
     * Business code of this deposit record; flow entries in PtOpContractDepositListDomain carry
     * the same value in their own opcontractDpCode to refer back to it.
     */
    @ColumnName("合同保证金编码")
    private String opcontractDpCode;
    /**
     * Approval state coded 0 unreviewed, 1 approved, 2 rejected; nothing here checks the range, so
     * any Integer or null is accepted.
     */
    @ColumnName("审核状态0.未审核1.已通过2.已拒绝")
    private Integer approvalStatus;
    /**
     * Code of the contract the deposit belongs to.
     */
    @ColumnName("合同编码")
    private String opcontractCode;
    /**
     * Deposit kind: 1 for a newly signed contract, 2 for a top-up paid on a renewed contract.
     */
    @ColumnName("保证金类型1.新签合同2.续签合同-补缴")
    private Integer opcontractDpType;
    /**
     * How the deposit is paid: 1 QR-code collection, 2 transfer to the corporate account using an
     * identification code, 3 corporate transfer linked to the record afterwards.
     */
    @ColumnName("支付类型1.二维码收款2.对公识别码转账3.对公转账后关联")
    private Integer opcontractPayType;
    /**
     * Customer stage, 1 potential or 2 formal; the type codes on the next field split each stage
     * into first and second level, so stage 1 goes with types 1 and 2 and stage 2 with types 3 and
     * 4, though nothing here enforces the pairing.
     */
    @ColumnName("用户阶段1.潜客2.正式客户")
    private Integer userinfoStage;
    @ColumnName("用户类型1.一级潜客2.二级潜客3.一级客户4.二级客户")
    private Integer userinfoType;
    /**
     * Code of the potential or formal customer; the name follows in userinfoName.
     */
    @ColumnName("潜客/客户代码")
    private String userinfoCode;
    @ColumnName("潜客/客户名称")
    private String userinfoName;
    /**
     * Code and name of the merged customer, held alongside the userinfo fields rather than
     * replacing them.
     */
    @ColumnName("合并的客户编码")
    private String potentialMergeUcode;
    @ColumnName("合并的客户名称")
    private String potentialMergeUname;
    /**
     * Remaining deposit balance; this class stores it as given and does not derive it from the
     * amounts below, and like every amount field it reads as null, not zero, until set.
     */
    @ColumnName("保证金余额")
    private BigDecimal opcontractDpBalance;
    /**
     * Agreed deposit amount on the contract, kept as BigDecimal so money keeps an exact decimal
     * scale.
     */
    @ColumnName("合同保证金额")
    private BigDecimal opcontractDpAmount;
    /**
     * Top-up amount, the counterpart of deposit kind 2.
     */
    @ColumnName("保证金补缴金额")
    private BigDecimal opcontractDpSupplementamount;
    /**
     * Amount actually received.
     */
    @ColumnName("保证金实收金额")
    private BigDecimal opcontractDpRealamount;
    /**
     * Amount refunded.
     */
    @ColumnName("保证金退款金额")
    private BigDecimal opcontractDpRefundamount;
    /**
     * Content of the QR code used for collection, kept as a string.
     */
    @ColumnName("收款二维码")
    private String opcontractDpAmountqr;
    /**
     * Unique identification code used when the payer transfers to the corporate account.
     */
    @ColumnName("唯一识别码")
    private String opcontractDpUniquecode;
    /**
     * Opening bank of the receiving account; the card number follows in the next field.
     */
    @ColumnName("开户行")
    private String opcontractDpOpeningbank;
    @ColumnName("银行卡号")
    private String opcontractDpBankcard;
    private String channelCode;
    private String channelName;
    private String goodsClass;
    private String memberMcode;
    private String memberMname;

    /**
     * Operator who created the record; userEcode and userEname below hold the operator who last
     * modified it.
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
     * Tenant code, labelled tenant ID, that scopes the record.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The accessors below come in getter and setter pairs, one pair per field, each returning or
     * assigning the field directly.
     */
    public Integer getOpcontractDpId() {
        return opcontractDpId;
    }

    public void setOpcontractDpId(Integer opcontractDpId) {
        this.opcontractDpId = opcontractDpId;
    }

    public String getOpcontractDpCode() {
        return opcontractDpCode;
    }

    public void setOpcontractDpCode(String opcontractDpCode) {
        this.opcontractDpCode = opcontractDpCode;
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

    public Integer getOpcontractDpType() {
        return opcontractDpType;
    }

    public void setOpcontractDpType(Integer opcontractDpType) {
        this.opcontractDpType = opcontractDpType;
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

    public BigDecimal getOpcontractDpBalance() {
        return opcontractDpBalance;
    }

    /**
     * Stores the reference passed in; BigDecimal is immutable, so sharing the object with the
     * caller cannot change the stored balance.
     */
    public void setOpcontractDpBalance(BigDecimal opcontractDpBalance) {
        this.opcontractDpBalance = opcontractDpBalance;
    }

    public BigDecimal getOpcontractDpAmount() {
        return opcontractDpAmount;
    }

    public void setOpcontractDpAmount(BigDecimal opcontractDpAmount) {
        this.opcontractDpAmount = opcontractDpAmount;
    }

    public BigDecimal getOpcontractDpSupplementamount() {
        return opcontractDpSupplementamount;
    }

    public void setOpcontractDpSupplementamount(BigDecimal opcontractDpSupplementamount) {
        this.opcontractDpSupplementamount = opcontractDpSupplementamount;
    }

    public BigDecimal getOpcontractDpRealamount() {
        return opcontractDpRealamount;
    }

    public void setOpcontractDpRealamount(BigDecimal opcontractDpRealamount) {
        this.opcontractDpRealamount = opcontractDpRealamount;
    }

    public BigDecimal getOpcontractDpRefundamount() {
        return opcontractDpRefundamount;
    }

    public void setOpcontractDpRefundamount(BigDecimal opcontractDpRefundamount) {
        this.opcontractDpRefundamount = opcontractDpRefundamount;
    }

    public String getOpcontractDpAmountqr() {
        return opcontractDpAmountqr;
    }

    public void setOpcontractDpAmountqr(String opcontractDpAmountqr) {
        this.opcontractDpAmountqr = opcontractDpAmountqr;
    }

    public String getOpcontractDpUniquecode() {
        return opcontractDpUniquecode;
    }

    public void setOpcontractDpUniquecode(String opcontractDpUniquecode) {
        this.opcontractDpUniquecode = opcontractDpUniquecode;
    }

    public String getOpcontractDpOpeningbank() {
        return opcontractDpOpeningbank;
    }

    public void setOpcontractDpOpeningbank(String opcontractDpOpeningbank) {
        this.opcontractDpOpeningbank = opcontractDpOpeningbank;
    }

    public String getOpcontractDpBankcard() {
        return opcontractDpBankcard;
    }

    public void setOpcontractDpBankcard(String opcontractDpBankcard) {
        this.opcontractDpBankcard = opcontractDpBankcard;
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
     * Last setter; like all the others it assigns the value as given, null included.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
