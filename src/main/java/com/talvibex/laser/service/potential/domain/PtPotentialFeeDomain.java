/*
 * Carries one fee or deposit movement for a prospective customer: the prospect and its level, the
 * customer it was matched to or merged into, the channel and goods class, the operators who
 * entered and last changed it, what kind of action it was, its approval state, how it was paid,
 * and its amounts. The numeric status fields hold small codes whose meanings are listed in their
 * Javadoc, but their setters accept any Integer, including null. Each accessor only reads or
 * replaces one field, so the object keeps no link between its amounts, states or codes and
 * enforces no order of updates.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Only some fields carry a ColumnName label; the key, channelCode, channelName, goodsClass,
 * memberMcode and memberMname have none.
 */
public class PtPotentialFeeDomain extends BaseDomain implements Serializable {

    /**
     * 收款主键ID
     */
    private Integer potentialFeeId;
    /**
     * 潜客费用code
     */
    @ColumnName("潜客费用code")
    private String potentialFeeCode;
    /**
     * 潜客编码
     */
    @ColumnName("潜客编码")
    private String potentialCode;
    /**
     * 潜客名称
     */
    @ColumnName("潜客名称")
    private String potentialName;
    /**
     * 潜客级别1.一级潜客2.二级潜客
     */
    @ColumnName("潜客级别1.一级潜客2.二级潜客")
    private Integer potentialLevel;
    /**
     * 选择的客户CODE
     */
    @ColumnName("选择的客户CODE")
    private String potentialUserinfoCode;
    /**
     * No Javadoc here; the label reads as the selected customer's name, the partner of
     * potentialUserinfoCode, yet the two are set independently and can disagree.
     */
    @ColumnName("选择的客户名称")
    private String potentialUserinfoName;
    /**
     * UserinfoParentcode
     */
    @ColumnName("合并的客户CODE")
    private String potentialMergeUcode;
    /**
     * UserinfoParent
     */
    @ColumnName("合并的客户名称")
    private String potentialMergeUname;
    /**
     * 渠道信息PartnerCode
     */
    private String channelCode;
    /**
     * 渠道信息PartnerName
     */
    private String channelName;
    /**
     * 商品空间
     */
    private String goodsClass;
    /**
     * 直接录入值:暂定为经销商编码
     */
    private String memberMcode;
    /**
     * 直接录入值:暂定为经销商名称
     */
    private String memberMname;

    /**
     * 操作人员操作人员
     */
    @ColumnName("操作员代码")
    private String userCode;

    /**
     * 操作人员操作人员操作人员名称
     */
    @ColumnName("操作员名称")
    private String userName;

    /**
     * 修改人员操作人员ecode
     */
    @ColumnName("修改操作员代码")
    private String userEcode;

    /**
     * 操作人员ename
     */
    @ColumnName("修改操作员名称")
    private String userEname;

    /**
     * 动作1.招商意向金2.合同保证金
     */
    @ColumnName("动作1.招商意向金2.合同保证金")
    private Integer potentialFeeAction;
    /**
     * 费用/保证金类型1.收取2.退还
     */
    @ColumnName("1.收取2.退还")
    private Integer potentialFeeType;
    /**
     * 审批状态1.待审批2.审批通过3.审批拒绝4.无需审批
     */
    @ColumnName("审批状态1.待审批2.审批通过3.审批拒绝4.无需审批")
    private Integer potentialFeeAvstatus;
    /**
     * 支付方式1.二维码收款2.对公识别码转账3.对公转账后关联
     */
    @ColumnName("支付方式1.二维码收款2.对公识别码转账3.对公转账后关联")
    private Integer potentialFeeMethod;
    /**
     * 费用支付流水号
     */
    @ColumnName("费用支付流水号")
    private String potentialFeeFlowNo;


    /**
     * 支付账号
     */
    @ColumnName("支付账号")
    private String potentialFeeAccount;

    /**
     * 识别号
     */
    @ColumnName("识别号")
    private String potentialFeeNo;

    /**
     * 金额
     */
    @ColumnName("金额")
    private BigDecimal potentialFeeAmt;

    /**
     * 实际费用金额
     */
    @ColumnName("实际费用金额")
    private BigDecimal potentialFeeRealamt;

    /**
     * 租户CODE
     */
    @ColumnName("租户CODE")
    private String tenantCode;

    /**
     * 备注
     */
    @ColumnName("备注")
    private String memo;

    public Integer getPotentialFeeId () {
        return potentialFeeId;
    }

    public void setPotentialFeeId (Integer potentialFeeId) {
        this.potentialFeeId = potentialFeeId;
    }

    public String getPotentialFeeCode () {
        return potentialFeeCode;
    }

    public void setPotentialFeeCode (String potentialFeeCode) {
        this.potentialFeeCode = potentialFeeCode;
    }

    public String getPotentialCode () {
        return potentialCode;
    }

    public void setPotentialCode (String potentialCode) {
        this.potentialCode = potentialCode;
    }

    public String getPotentialName () {
        return potentialName;
    }

    public void setPotentialName (String potentialName) {
        this.potentialName = potentialName;
    }

    public Integer getPotentialLevel () {
        return potentialLevel;
    }

    /**
     * The level is an Integer where the Javadoc lists only 1 and 2, so a value such as 3, or null,
     * is stored without complaint.
     */
    public void setPotentialLevel (Integer potentialLevel) {
        this.potentialLevel = potentialLevel;
    }

    public String getPotentialUserinfoCode () {
        return potentialUserinfoCode;
    }

    public void setPotentialUserinfoCode (String potentialUserinfoCode) {
        this.potentialUserinfoCode = potentialUserinfoCode;
    }

    public String getPotentialUserinfoName () {
        return potentialUserinfoName;
    }

    public void setPotentialUserinfoName (String potentialUserinfoName) {
        this.potentialUserinfoName = potentialUserinfoName;
    }

    public String getPotentialMergeUcode () {
        return potentialMergeUcode;
    }

    public void setPotentialMergeUcode (String potentialMergeUcode) {
        this.potentialMergeUcode = potentialMergeUcode;
    }

    public String getPotentialMergeUname () {
        return potentialMergeUname;
    }

    public void setPotentialMergeUname (String potentialMergeUname) {
        this.potentialMergeUname = potentialMergeUname;
    }

    public String getChannelCode () {
        return channelCode;
    }

    public void setChannelCode (String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName () {
        return channelName;
    }

    public void setChannelName (String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass () {
        return goodsClass;
    }

    public void setGoodsClass (String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode () {
        return memberMcode;
    }

    public void setMemberMcode (String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname () {
        return memberMname;
    }

    public void setMemberMname (String memberMname) {
        this.memberMname = memberMname;
    }

    public String getUserCode () {
        return userCode;
    }

    /**
     * userCode and userName record the operator who entered the record, while userEcode and
     * userEname, set through their own setters, record the one who changed it; nothing here fills
     * either pair automatically.
     */
    public void setUserCode (String userCode) {
        this.userCode = userCode;
    }

    public String getUserName () {
        return userName;
    }

    public void setUserName (String userName) {
        this.userName = userName;
    }

    public String getUserEcode () {
        return userEcode;
    }

    public void setUserEcode (String userEcode) {
        this.userEcode = userEcode;
    }

    public String getUserEname () {
        return userEname;
    }

    public void setUserEname (String userEname) {
        this.userEname = userEname;
    }

    public Integer getPotentialFeeAction () {
        return potentialFeeAction;
    }

    /**
     * The action code, 1 or 2 per its Javadoc, is read together with potentialFeeType, so action 2
     * with type 2 describes a contract deposit being returned; neither setter checks the other
     * field.
     */
    public void setPotentialFeeAction (Integer potentialFeeAction) {
        this.potentialFeeAction = potentialFeeAction;
    }

    public Integer getPotentialFeeType () {
        return potentialFeeType;
    }

    public void setPotentialFeeType (Integer potentialFeeType) {
        this.potentialFeeType = potentialFeeType;
    }

    public Integer getPotentialFeeAvstatus () {
        return potentialFeeAvstatus;
    }

    /**
     * Approval state codes run from 1 to 4 per the Javadoc; the setter overwrites the state
     * directly, so no order such as 1 followed by 2 or 3 is enforced here.
     */
    public void setPotentialFeeAvstatus (Integer potentialFeeAvstatus) {
        this.potentialFeeAvstatus = potentialFeeAvstatus;
    }

    public Integer getPotentialFeeMethod () {
        return potentialFeeMethod;
    }

    /**
     * The payment method code runs from 1 to 3; the flow number, account and identification number
     * are separate fields, and nothing here requires any of them for a given method.
     */
    public void setPotentialFeeMethod (Integer potentialFeeMethod) {
        this.potentialFeeMethod = potentialFeeMethod;
    }

    public String getPotentialFeeFlowNo () {
        return potentialFeeFlowNo;
    }

    public void setPotentialFeeFlowNo (String potentialFeeFlowNo) {
        this.potentialFeeFlowNo = potentialFeeFlowNo;
    }

    public String getPotentialFeeAccount () {
        return potentialFeeAccount;
    }

    public void setPotentialFeeAccount (String potentialFeeAccount) {
        this.potentialFeeAccount = potentialFeeAccount;
    }

    public String getPotentialFeeNo () {
        return potentialFeeNo;
    }

    public void setPotentialFeeNo (String potentialFeeNo) {
        this.potentialFeeNo = potentialFeeNo;
    }

    public BigDecimal getPotentialFeeAmt () {
        return potentialFeeAmt;
    }

    /**
     * The requested amount; potentialFeeRealamt is kept separately and is not computed from it, so
     * an amount of 500 with a real amount of 480 is stored as two independent values.
     */
    public void setPotentialFeeAmt (BigDecimal potentialFeeAmt) {
        this.potentialFeeAmt = potentialFeeAmt;
    }

    public BigDecimal getPotentialFeeRealamt () {
        return potentialFeeRealamt;
    }

    public void setPotentialFeeRealamt (BigDecimal potentialFeeRealamt) {
        this.potentialFeeRealamt = potentialFeeRealamt;
    }

    public String getTenantCode () {
        return tenantCode;
    }

    public void setTenantCode (String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemo () {
        return memo;
    }

    /**
     * The memo is free text with no length or content check in this class.
     */
    public void setMemo (String memo) {
        this.memo = memo;
    }
}
