/*
 * Holds one settlement line for a shipment document as a mutable bean. Each private field has a
 * plain getter and setter that store and return the value unchanged, with no validation, defaults
 * or derived values. Every field carries a @ColumnName caption, and several captions list coded
 * values that the class itself never checks. It extends BaseDomain and implements Serializable, so
 * its field set and types shape what an instance carries when serialized.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field starts null, including the Integer id and both BigDecimal amounts, so code reading
 * them must handle null rather than assume zero.
 */
public class SgSendgoodsSettlDomain extends BaseDomain implements Serializable {

	@ColumnName( "自增列" )
    private Integer sendgoodsSettlId;
    @ColumnName( "单据号" )
    private String sendgoodsSettlBillcode;
    @ColumnName( "发货单单据号" )
    private String sendgoodsBillcode;
    @ColumnName( "订单单据号" )
    private String contractBillcode;
    @ColumnName( "会员代码" )
    private String memberCode;
    @ColumnName( "会员名称" )
    private String memberName;
    @ColumnName( "买家代码" )
    private String memberBcode;
    @ColumnName( "买家名称" )
    private String memberBname;
    @ColumnName( "供应商代码" )
    private String memberCcode;
    @ColumnName( "供应商名称" )
    private String memberCname;
    @ColumnName( "0：货款1：定金2：手续费3营销费4分次（）5权益" )
    private String contractSettlType;
    @ColumnName( "账户(VD)、现金(CAS)、支付(PAY)、积分(INT)、优惠卷(COP)、活动（PM）分次（SUB）权益（UR）" )
    private String contractSettlBlance;
    @ColumnName( "付款方式：0：场内、1：场外，2：即线上、3：线下" )
    private String contractPmode;
    @ColumnName( "应付金额" )
    private BigDecimal contractSettlGmoney;
    @ColumnName( "实付金额" )
    private BigDecimal contractSettlPmoney;
    @ColumnName( "相关单号" )
    private String contractSettlOpno;
    @ColumnName( "相关说明" )
    private String contractSettlOpemo;

    @ColumnName( "appcode" )
    private String appmanageIcode;
    @ColumnName( "租户ID" )
    private String tenantCode;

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

    /**
     * Stores the given reference; BigDecimal is immutable, so a caller holding that reference
     * cannot change the stored amount afterwards.
     */
    public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
        this.contractSettlGmoney = contractSettlGmoney;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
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
}
