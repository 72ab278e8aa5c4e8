/*
 * Carries one flat record of fifty fields: seven amounts as BigDecimal, five timestamps as Date,
 * two Integer fields and the rest as String codes, names and descriptions. Each field has one
 * getter and one setter that read or assign it directly, so the class computes nothing, keeps no
 * invariant between fields and never checks an argument. Every field starts null, since there is
 * no constructor or initializer and all types are references. Values set in any order stay
 * independent; setting an amount, for example, does not touch the fee, the currency or any other
 * field.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;
import java.util.Date;

public class PteBalanceop {
    /**
     * Stored verbatim with no format or length check, like every String field in this class.
     */
    private String refundOrderCode;
    /**
     * businessOrder and businessOrderno are separate fields with separate accessors, and nothing
     * copies one into the other.
     */
    private String businessOrder;
    /**
     * A boxed Integer, so an unset id reads as null. Unboxing it to int before the setter has run
     * throws NullPointerException.
     */
    private Integer balanceopId;
    private String balanceopCode;
    private String businessType;
    /**
     * The five Date fields are unrelated in code and no ordering between them is enforced. A paid
     * time earlier than the create time, for example, is accepted.
     */
    private Date gmtModified;
    private Date gmtPaid;
    private Date gmtPaySubmit;
    private String memberBcode;
    private String memberBname;
    private String userName;
    /**
     * Any Integer is accepted, including null or a negative value; no set of allowed states is
     * defined here.
     */
    private Integer dataState;
    private String businessOrderno;
    private String memberName;
    private String memberCode;
    /**
     * businessDes, businessDes1, businessDes2 and businessDes3 are four separate String fields
     * with no shared storage or ordering.
     */
    private String businessDes3;
    private String msChannelName;
    /**
     * The BigDecimal fields hold numbers with whatever scale and sign the caller supplies. No
     * rounding or scale setting is done, no field is derived from another, and no total is
     * checked.
     */
    private BigDecimal orderOamount;
    private BigDecimal goodsPmoney;
    private BigDecimal balanceopAmount;
    private BigDecimal orderDviAmt;
    private BigDecimal orderPortion;
    private String businessDes;
    private String businessDes2;
    private Date gmtCreate;
    private String tenantCode;
    private String balanceType;
    /**
     * Kept as an opaque String; nothing in this class parses or validates its contents.
     */
    private String balanceopExtension;
    /**
     * Independent of balanceopAmount; neither setter adjusts the other.
     */
    private BigDecimal balanceopFee;
    private BigDecimal orderPrice;
    private String appId;
    private String balanceBank;
    private String balanceamtCode;
    private String balancelistCode;
    private String businessDes1;
    private String channelCode;
    private String channelName;
    private Date gmtPayout;
    private String goodsClass;
    private String memberCcode;
    private String memberCname;
    private String memberMcode;
    private String memberMname;
    private String opuserCode;
    private String opuserName;
    /**
     * The amount fields carry no currency of their own. This String is the only currency field,
     * and nothing here ties it to them.
     */
    private String orderCurrency;
    private String partnerCode;
    private String ptradeType;
    private String routerDir;
    private String userCode;

    public String getRefundOrderCode() {
        return refundOrderCode;
    }

    public void setRefundOrderCode(String refundOrderCode) {
        this.refundOrderCode = refundOrderCode;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public Integer getBalanceopId() {
        return balanceopId;
    }

    public void setBalanceopId(Integer balanceopId) {
        this.balanceopId = balanceopId;
    }

    public String getBalanceopCode() {
        return balanceopCode;
    }

    public void setBalanceopCode(String balanceopCode) {
        this.balanceopCode = balanceopCode;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * Returns the same Date instance that was set, not a copy, so a caller that mutates it also
     * changes this record's paid time.
     */
    public Date getGmtPaid() {
        return gmtPaid;
    }

    /**
     * Stores the caller's Date reference directly, so later changes the caller makes to that
     * object show up here too.
     */
    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public Date getGmtPaySubmit() {
        return gmtPaySubmit;
    }

    public void setGmtPaySubmit(Date gmtPaySubmit) {
        this.gmtPaySubmit = gmtPaySubmit;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns null when no state was set. Callers comparing it with == against another Integer
     * compare references, not values.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getBusinessDes3() {
        return businessDes3;
    }

    public void setBusinessDes3(String businessDes3) {
        this.businessDes3 = businessDes3;
    }

    public String getMsChannelName() {
        return msChannelName;
    }

    public void setMsChannelName(String msChannelName) {
        this.msChannelName = msChannelName;
    }

    public BigDecimal getOrderOamount() {
        return orderOamount;
    }

    public void setOrderOamount(BigDecimal orderOamount) {
        this.orderOamount = orderOamount;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    /**
     * BigDecimal is immutable, so sharing the returned reference cannot alter this record; only
     * the setter replaces it.
     */
    public BigDecimal getBalanceopAmount() {
        return balanceopAmount;
    }

    /**
     * Accepts null and any scale. For example, 10 and 10.00 are both stored as given, and
     * BigDecimal.equals treats them as different.
     */
    public void setBalanceopAmount(BigDecimal balanceopAmount) {
        this.balanceopAmount = balanceopAmount;
    }

    public BigDecimal getOrderDviAmt() {
        return orderDviAmt;
    }

    public void setOrderDviAmt(BigDecimal orderDviAmt) {
        this.orderDviAmt = orderDviAmt;
    }

    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    public void setOrderPortion(BigDecimal orderPortion) {
        this.orderPortion = orderPortion;
    }

    public String getBusinessDes() {
        return businessDes;
    }

    public void setBusinessDes(String businessDes) {
        this.businessDes = businessDes;
    }

    public String getBusinessDes2() {
        return businessDes2;
    }

    public void setBusinessDes2(String businessDes2) {
        this.businessDes2 = businessDes2;
    }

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
     * Stores the tenant code as given; nothing here filters or checks records by tenant.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getBalanceopExtension() {
        return balanceopExtension;
    }

    public void setBalanceopExtension(String balanceopExtension) {
        this.balanceopExtension = balanceopExtension;
    }

    public BigDecimal getBalanceopFee() {
        return balanceopFee;
    }

    public void setBalanceopFee(BigDecimal balanceopFee) {
        this.balanceopFee = balanceopFee;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBalanceBank() {
        return balanceBank;
    }

    public void setBalanceBank(String balanceBank) {
        this.balanceBank = balanceBank;
    }

    public String getBalanceamtCode() {
        return balanceamtCode;
    }

    public void setBalanceamtCode(String balanceamtCode) {
        this.balanceamtCode = balanceamtCode;
    }

    public String getBalancelistCode() {
        return balancelistCode;
    }

    public void setBalancelistCode(String balancelistCode) {
        this.balancelistCode = balancelistCode;
    }

    public String getBusinessDes1() {
        return businessDes1;
    }

    public void setBusinessDes1(String businessDes1) {
        this.businessDes1 = businessDes1;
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

    public Date getGmtPayout() {
        return gmtPayout;
    }

    /**
     * Follows the same direct-reference rule as the other Date setters: no copy is made.
     */
    public void setGmtPayout(Date gmtPayout) {
        this.gmtPayout = gmtPayout;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getOpuserName() {
        return opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPtradeType() {
        return ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        this.ptradeType = ptradeType;
    }

    public String getRouterDir() {
        return routerDir;
    }

    public void setRouterDir(String routerDir) {
        this.routerDir = routerDir;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * Like every other setter it only assigns, so setting userCode does not update userName.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
