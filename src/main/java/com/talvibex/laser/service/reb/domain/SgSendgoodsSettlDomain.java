/*
 * Holds one settlement record for a delivery bill: its own codes, the delivery and order bill
 * codes it belongs to, the member, buyer and supplier, coded settlement type, channel and payment
 * mode, four money amounts, related reference numbers and a note, and app, tenant and state
 * values. Each field carries a ColumnName label with its column caption. The accessors only read
 * or assign fields, with no checks. The class extends BaseDomain and implements Serializable with
 * a fixed serialVersionUID.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SgSendgoodsSettlDomain extends BaseDomain implements Serializable{

    /**
     * An explicit serialVersionUID keeps serialized instances readable after recompiling, as long
     * as the fields stay compatible; changing this value makes earlier serialized forms fail to
     * deserialize.
     */
    private static final long serialVersionUID = -5119683214451475575L;
    /**
     * Labelled as an auto-increment column. Integer rather than int, so it stays null until a
     * value is assigned.
     */
    @ColumnName("自增列")
    private Integer sendgoodsSettlId;
    @ColumnName("单据号")
    private String sendgoodsSettlBillcode;
    @ColumnName("发货单单据号")
    private String sendgoodsBillcode;
    @ColumnName("订单单据号")
    private String contractBillcode;
    @ColumnName("会员代码")
    private String memberCode;
    @ColumnName("会员名称")
    private String memberName;
    @ColumnName("买家代码")
    private String memberBcode;
    @ColumnName("买家名称")
    private String memberBname;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    /**
     * Although the label lists digits, the code is held as a String, so compare against "0" rather
     * than 0. Per the label: 0 goods payment, 1 deposit, 2 handling fee, 3 marketing fee, 4
     * instalment, 5 rights.
     */
    @ColumnName("0：货款1：定金2：手续费3营销费4分次（）5权益")
    private String contractSettlType;
    /**
     * Channel code per the label: VD account, CAS cash, PAY payment, INT points, COP coupon, PM
     * promotion, SUB instalment, UR rights.
     */
    @ColumnName("账户(VD)、现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)、活动（PM）分次（SUB）权益（UR）")
    private String contractSettlBlance;
    /**
     * Payment mode per the label: 0 on-site, 1 off-site, 2 online, 3 offline, kept as a String.
     */
    @ColumnName("付款方式：0：场内、1：场外，2：即线上、3：线下")
    private String contractPmode;
    /**
     * Amounts use BigDecimal so scale is kept exactly. Per the labels: Gmoney is payable, Pmoney
     * is actually paid, Armoney is the refund applied for, and Rmoney is the amount refunded.
     */
    @ColumnName("应付金额")
    private BigDecimal contractSettlGmoney;
    @ColumnName("实付金额")
    private BigDecimal contractSettlPmoney;
    @ColumnName("退款申请金额")
    private BigDecimal contractSettlArmoney;
    /**
     * contractSettlOpno1, contractSettlOpno2 and contractSettlOpno all share the same column
     * label, so the annotation alone cannot tell them apart; go by the field name.
     */
    @ColumnName("相关单号")
    private String contractSettlOpno1;
    @ColumnName("相关单号")
    private String contractSettlOpno2;
    @ColumnName("退款金额")
    private BigDecimal contractSettlRmoney;
    @ColumnName("相关单号")
    private String contractSettlOpno;
    @ColumnName("相关说明")
    private String contractSettlOpemo;
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * Tenant and app codes are plain strings, with no format enforced here.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The state is a nullable Integer, and no value range is checked.
     */
    @ColumnName("状态")
    private Integer dataState;
  
    /**
     * Every getter returns the field as stored, and every setter assigns its argument unchanged,
     * including null.
     */
    public Integer getSendgoodsSettlId() {
        return sendgoodsSettlId;
    }

    public void setSendgoodsSettlId(Integer sendgoodsSettlId) {
        this.sendgoodsSettlId = sendgoodsSettlId;
    }

    public String getSendgoodsSettlBillcode() {
        return sendgoodsSettlBillcode;
    }

    public void setSendgoodsSettlBillcode(String sendgoodsSettlBillcode) {
        this.sendgoodsSettlBillcode = sendgoodsSettlBillcode;
    }

    public String getSendgoodsBillcode() {
        return sendgoodsBillcode;
    }

    public void setSendgoodsBillcode(String sendgoodsBillcode) {
        this.sendgoodsBillcode = sendgoodsBillcode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public BigDecimal getContractSettlGmoney() {
        return contractSettlGmoney;
    }

    public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
        this.contractSettlGmoney = contractSettlGmoney;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public BigDecimal getContractSettlArmoney() {
        return contractSettlArmoney;
    }

    public void setContractSettlArmoney(BigDecimal contractSettlArmoney) {
        this.contractSettlArmoney = contractSettlArmoney;
    }

    public String getContractSettlOpno1() {
        return contractSettlOpno1;
    }

    public void setContractSettlOpno1(String contractSettlOpno1) {
        this.contractSettlOpno1 = contractSettlOpno1;
    }

    public String getContractSettlOpno2() {
        return contractSettlOpno2;
    }

    public void setContractSettlOpno2(String contractSettlOpno2) {
        this.contractSettlOpno2 = contractSettlOpno2;
    }

    public BigDecimal getContractSettlRmoney() {
        return contractSettlRmoney;
    }

    public void setContractSettlRmoney(BigDecimal contractSettlRmoney) {
        this.contractSettlRmoney = contractSettlRmoney;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
