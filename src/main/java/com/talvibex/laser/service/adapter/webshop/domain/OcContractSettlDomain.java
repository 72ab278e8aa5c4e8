/*
 * Records one settlement entry of a contract: its own bill code, the order bill code it settles,
 * the member, buyer and supplier codes and names, and the settlement type and balance kind. It
 * also holds the payment mode, the payable and paid amounts, a related number and note, the app
 * code and the tenant. The bean is serializable and every field is labelled through ColumnName.
 * Its accessors only read and write fields, so each field starts as null and no amount or code is
 * validated or derived.
 */
package com.talvibex.laser.service.adapter.webshop.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 合同结算
 * ClassName: OcContractSettlDomain
 */
public class OcContractSettlDomain extends BaseDomain implements Serializable{

    /**
     * Fixed serialization id (negative values are legal); changing it makes older serialized
     * instances fail to load.
     */
    private static final long serialVersionUID = -3698590507507335350L;
    @ColumnName(value = "自增列")
    private Integer contractSettlId;

    @ColumnName(value = "单据号")
    private String contractSettlBillcode;

    /**
     * Links the settlement to its order by bill code only; nothing here checks that the order
     * exists.
     */
    @ColumnName(value = "订单单据号")
    private String contractBillcode;

    @ColumnName(value = "会员代码")
    private String memberCode;

    @ColumnName(value = "会员名称")
    private String memberName;

    /**
     * Member, buyer and supplier each keep a code and a name as separate strings, so setting one
     * never updates the other.
     */
    @ColumnName(value = "买家代码")
    private String memberBcode;

    @ColumnName(value = "买家名称")
    private String memberBname;

    @ColumnName(value = "供应商代码")
    private String memberCcode;

    @ColumnName(value = "供应商名称")
    private String memberCname;

    /**
     * Settlement type, balance kind and payment mode are free strings. Their labels list the
     * expected kinds (goods payment, deposit and fee; cash, payment, points and coupons; on-site
     * or off-site, that is online or offline), but any text is accepted.
     */
    @ColumnName(value = "货款定金手续费")
    private String contractSettlType;

    @ColumnName(value = "现金、支付、积分、优惠卷")
    private String contractSettlBlance;

    @ColumnName(value = "付款方式：场内、场外，即线上、线下")
    private String contractPmode;

    /**
     * Payable and paid amounts are independent BigDecimal values and neither is computed from the
     * other. A payable of 100.00 with a paid of 60.00 is stored as given, and the caller must work
     * out the remaining 40.00.
     */
    @ColumnName(value = "应付金额")
    private BigDecimal contractSettlGmoney;

    @ColumnName(value = "实付金额")
    private BigDecimal contractSettlPmoney;

    /**
     * The related number and note are unlabelled free text beyond their column names; the bean
     * does not parse or link them.
     */
    @ColumnName(value = "相关单号")
    private String contractSettlOpno;

    @ColumnName(value = "相关说明")
    private String contractSettlOpemo;

    /**
     * Labelled appcode rather than by its field name.
     */
    @ColumnName(value = "appcode")
    private String appmanageIcode;

    /**
     * Tenant is a plain string; the bean does not check that it matches the tenant of the order it
     * settles.
     */
    @ColumnName(value = "租户ID")
    private String tenantCode;

    public Integer getContractSettlId() {
        return contractSettlId;
    }

    public void setContractSettlId(Integer contractSettlId) {
        this.contractSettlId = contractSettlId;
    }

    public String getContractSettlBillcode() {
        return contractSettlBillcode;
    }

    public void setContractSettlBillcode(String contractSettlBillcode) {
        this.contractSettlBillcode = contractSettlBillcode;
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
