/*
 * Holds one row of a balance list. The row has identifiers (a numeric id plus list, app, tenant
 * and partner codes), four member code-name pairs, business order and description text, and
 * numbered amount and fee slots. It also has order amount, price, portion and currency, fund and
 * trade types, and several timestamps. Every accessor reads or writes its field directly with no
 * validation or computation, so a new object has all fields null. balanceTime and balanceDate are
 * Strings while the gmt fields are Dates, and nothing here converts one kind into the other.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;
import java.util.Date;

public class PteBalancelist {
    /**
     * Nullable Integer; unboxing an unset value into an int throws NullPointerException.
     */
    private Integer dataState;
    /**
     * This and every other Date field is stored and returned by reference, so a caller that
     * changes a returned Date changes this row as well.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * A String key kept alongside the Integer balancelistId; the class does not keep the two in
     * step.
     */
    private String balancelistCode;
    private String tenantCode;
    /**
     * Stored as a String, unlike the Date fields; no format is parsed or checked, so any text is
     * accepted.
     */
    private String balanceTime;
    /**
     * No order is enforced among gmtPaySubmit, gmtPaid and gmtPayout; each is set on its own.
     */
    private Date gmtPaySubmit;
    private String memberCode;
    private String memberName;
    /**
     * businessOrderno and businessOrder are two distinct String fields, and setting one leaves the
     * other unchanged.
     */
    private String businessOrderno;
    /**
     * balanceopAmount and balanceopFee are independent; neither is computed from the other or from
     * the numbered amount slots.
     */
    private BigDecimal balanceopAmount;
    private String memberBcode;
    private String memberBname;
    /**
     * Integer, so it is null until set; it cannot hold values above Integer.MAX_VALUE, and
     * unboxing an unset id throws NullPointerException.
     */
    private Integer balancelistId;
    private String appId;
    /**
     * balanceAmount and balanceAmount1 through balanceAmount5 are six independent BigDecimals, and
     * the unnumbered one is not a sum of the others here. A caller building a total must handle
     * null slots first, because BigDecimal.add rejects null; for example, 10.00 and 2.50 in slots
     * 1 and 2 add up to 12.50 only if the caller does it.
     */
    private BigDecimal balanceAmount;
    private BigDecimal balanceAmount1;
    private BigDecimal balanceAmount2;
    private BigDecimal balanceAmount3;
    private BigDecimal balanceAmount4;
    private BigDecimal balanceAmount5;
    private String balanceBank;
    /**
     * Another String date, separate from balanceTime; neither is parsed or checked against the
     * other.
     */
    private String balanceDate;
    /**
     * balanceFee and balanceFee1 through balanceFee5 follow the same pattern as the amount slots:
     * six separate values with no total kept and no link to the amount slot of the same number.
     */
    private BigDecimal balanceFee;
    private BigDecimal balanceFee1;
    private BigDecimal balanceFee2;
    private BigDecimal balanceFee3;
    private BigDecimal balanceFee4;
    private BigDecimal balanceFee5;
    private String balanceType;
    private String balanceamtCode;
    private String balanceopCode;
    /**
     * A free String with no length or format limit applied here.
     */
    private String balanceopExtension;
    private BigDecimal balanceopFee;
    /**
     * businessDes and businessDes1 through businessDes3 are four free-text slots; nothing here
     * limits their length or content or fills one from another.
     */
    private String businessDes;
    private String businessDes1;
    private String businessDes2;
    private String businessDes3;
    private String businessOrder;
    private String businessType;
    /**
     * fundIntype and fundType are plain Strings with no fixed set of allowed values checked.
     */
    private String fundIntype;
    private String fundType;
    private Date gmtPaid;
    private Date gmtPayout;
    /**
     * memberCcode and memberCname are one of four member code-name pairs here, alongside
     * memberCode, memberBcode and memberMcode; each field is independent.
     */
    private String memberCcode;
    private String memberCname;
    private String memberMcode;
    private String memberMname;
    /**
     * opuserCode and opuserName form a separate code-name pair set without any cross-check.
     */
    private String opuserCode;
    private String opuserName;
    /**
     * A plain String and the only currency marker in this object; the BigDecimal amounts carry no
     * currency of their own.
     */
    private String orderCurrency;
    /**
     * Not computed from orderPrice and orderPortion: with a price of 10.00 and a portion of 3,
     * orderOamount stays null or keeps its old value unless it is set.
     */
    private BigDecimal orderOamount;
    private BigDecimal orderPortion;
    private BigDecimal orderPrice;
    /**
     * partnerCode is a plain String; the class does not check it against any other code field.
     */
    private String partnerCode;
    /**
     * Held as a String rather than as a PtradpdeTypeEnum or PtradpdeEnum constant, so any text is
     * accepted, including values that match neither enum.
     */
    private String ptradeType;
    /**
     * A plain String; nothing in this class reads or interprets it.
     */
    private String routerDir;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getBalancelistCode() {
        return balancelistCode;
    }

    public void setBalancelistCode(String balancelistCode) {
        this.balancelistCode = balancelistCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
    }

    public Date getGmtPaySubmit() {
        return gmtPaySubmit;
    }

    public void setGmtPaySubmit(Date gmtPaySubmit) {
        this.gmtPaySubmit = gmtPaySubmit;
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

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public BigDecimal getBalanceopAmount() {
        return balanceopAmount;
    }

    public void setBalanceopAmount(BigDecimal balanceopAmount) {
        this.balanceopAmount = balanceopAmount;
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

    public Integer getBalancelistId() {
        return balancelistId;
    }

    public void setBalancelistId(Integer balancelistId) {
        this.balancelistId = balancelistId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getBalanceAmount1() {
        return balanceAmount1;
    }

    public void setBalanceAmount1(BigDecimal balanceAmount1) {
        this.balanceAmount1 = balanceAmount1;
    }

    public BigDecimal getBalanceAmount2() {
        return balanceAmount2;
    }

    public void setBalanceAmount2(BigDecimal balanceAmount2) {
        this.balanceAmount2 = balanceAmount2;
    }

    public BigDecimal getBalanceAmount3() {
        return balanceAmount3;
    }

    public void setBalanceAmount3(BigDecimal balanceAmount3) {
        this.balanceAmount3 = balanceAmount3;
    }

    public BigDecimal getBalanceAmount4() {
        return balanceAmount4;
    }

    public void setBalanceAmount4(BigDecimal balanceAmount4) {
        this.balanceAmount4 = balanceAmount4;
    }

    public BigDecimal getBalanceAmount5() {
        return balanceAmount5;
    }

    public void setBalanceAmount5(BigDecimal balanceAmount5) {
        this.balanceAmount5 = balanceAmount5;
    }

    public String getBalanceBank() {
        return balanceBank;
    }

    public void setBalanceBank(String balanceBank) {
        this.balanceBank = balanceBank;
    }

    public String getBalanceDate() {
        return balanceDate;
    }

    public void setBalanceDate(String balanceDate) {
        this.balanceDate = balanceDate;
    }

    public BigDecimal getBalanceFee() {
        return balanceFee;
    }

    public void setBalanceFee(BigDecimal balanceFee) {
        this.balanceFee = balanceFee;
    }

    public BigDecimal getBalanceFee1() {
        return balanceFee1;
    }

    public void setBalanceFee1(BigDecimal balanceFee1) {
        this.balanceFee1 = balanceFee1;
    }

    public BigDecimal getBalanceFee2() {
        return balanceFee2;
    }

    public void setBalanceFee2(BigDecimal balanceFee2) {
        this.balanceFee2 = balanceFee2;
    }

    public BigDecimal getBalanceFee3() {
        return balanceFee3;
    }

    public void setBalanceFee3(BigDecimal balanceFee3) {
        this.balanceFee3 = balanceFee3;
    }

    public BigDecimal getBalanceFee4() {
        return balanceFee4;
    }

    public void setBalanceFee4(BigDecimal balanceFee4) {
        this.balanceFee4 = balanceFee4;
    }

    public BigDecimal getBalanceFee5() {
        return balanceFee5;
    }

    public void setBalanceFee5(BigDecimal balanceFee5) {
        this.balanceFee5 = balanceFee5;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getBalanceamtCode() {
        return balanceamtCode;
    }

    public void setBalanceamtCode(String balanceamtCode) {
        this.balanceamtCode = balanceamtCode;
    }

    public String getBalanceopCode() {
        return balanceopCode;
    }

    public void setBalanceopCode(String balanceopCode) {
        this.balanceopCode = balanceopCode;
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

    public String getBusinessDes() {
        return businessDes;
    }

    public void setBusinessDes(String businessDes) {
        this.businessDes = businessDes;
    }

    public String getBusinessDes1() {
        return businessDes1;
    }

    public void setBusinessDes1(String businessDes1) {
        this.businessDes1 = businessDes1;
    }

    public String getBusinessDes2() {
        return businessDes2;
    }

    public void setBusinessDes2(String businessDes2) {
        this.businessDes2 = businessDes2;
    }

    public String getBusinessDes3() {
        return businessDes3;
    }

    public void setBusinessDes3(String businessDes3) {
        this.businessDes3 = businessDes3;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getFundIntype() {
        return fundIntype;
    }

    public void setFundIntype(String fundIntype) {
        this.fundIntype = fundIntype;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public Date getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public Date getGmtPayout() {
        return gmtPayout;
    }

    public void setGmtPayout(Date gmtPayout) {
        this.gmtPayout = gmtPayout;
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

    public BigDecimal getOrderOamount() {
        return orderOamount;
    }

    public void setOrderOamount(BigDecimal orderOamount) {
        this.orderOamount = orderOamount;
    }

    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    public void setOrderPortion(BigDecimal orderPortion) {
        this.orderPortion = orderPortion;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    /**
     * Replaces the price only; orderOamount and orderPortion are left as they were.
     */
    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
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

    /**
     * Like every setter here, overwrites the field directly, and null is accepted.
     */
    public void setRouterDir(String routerDir) {
        this.routerDir = routerDir;
    }
}
