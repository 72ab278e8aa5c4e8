/*
 * Holds one settlement-list record as a mutable bean. Scalar fields carry @ColumnName labels, and
 * a child list of PteBalancelistOpDomain items rides alongside them. No method computes, validates
 * or links anything. Each setter stores its argument as given, null included, and each getter
 * returns the stored reference unchanged. So every field starts null, and any consistency between
 * codes, names and amounts must come from whoever fills the object.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.List;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Serializing an instance also serializes the child list and its elements. Those objects must
 * therefore be serializable when serialization runs, or Java throws NotSerializableException.
 */
public class PteBalancelistDomain extends BaseDomain implements Serializable {
    /**
     * Labelled as the auto-increment column. Being an Integer rather than int, it can stay null on
     * a record that has not been given an id.
     */
    @ColumnName("自增列")
    private Integer balancelistId;

    /**
     * This and the next two codes are labelled supplier settlement number, pending-settlement
     * number and settlement statement. They are independent strings, and no code here ties one to
     * another.
     */
    @ColumnName("供应商结算单号")
    private String balancelistCode;

    @ColumnName("待结算单号")
    private String balanceopCode;

    @ColumnName("结算单")
    private String balanceamtCode;

    @ColumnName("供应商id")
    private String partnerCode;

    /**
     * This field starts the member, seller (B), supplier (C) and owning (M) code/name pairs. Each
     * half of a pair is set on its own, so a code and its name can disagree.
     */
    @ColumnName("会员代码")
    private String memberCode;

    @ColumnName("会员名称")
    private String memberName;

    @ColumnName("卖家代码")
    private String memberBcode;

    @ColumnName("卖家名称")
    private String memberBname;

    @ColumnName("供应商Code")
    private String memberCcode;

    @ColumnName("供应商名称")
    private String memberCname;

    @ColumnName("所属代码")
    private String memberMcode;

    @ColumnName("所属名称")
    private String memberMname;

    @ColumnName("结算类型")
    private String balanceType;

    /**
     * The label gives "0" for online and "1" for offline. Because the field is a String, compare
     * it with string equality, not against a number.
     */
    @ColumnName("结算方式0线上1线下")
    private String balanceBank;

    /**
     * All four businessDes fields share one label, and they are declared in the order 1, 3, 2,
     * then the unnumbered one. Choose between them by field name, not by label.
     */
    @ColumnName("业务描述")
    private String businessDes1;

    @ColumnName("业务描述")
    private String businessDes3;

    @ColumnName("业务描述")
    private String businessDes2;

    @ColumnName("业务描述")
    private String businessDes;

    /**
     * The label says that for batch order payment this holds the batch number, while businessOrder
     * holds the single order number.
     */
    @ColumnName("业务订单号（订单批量支付时这个是订单批号）")
    private String businessOrderno;

    @ColumnName("业务号（订单批量支付时这个是具体订单号）")
    private String businessOrder;

    @ColumnName("业务类型")
    private String businessType;

    /**
     * The label reads 0 for test and 1 for production, stored as text.
     */
    @ColumnName("0：测试，1:生产")
    private String routerDir;

    @ColumnName("用户代码")
    private String opuserCode;

    @ColumnName("用户名称")
    private String opuserName;

    /**
     * The label lists two-digit codes: 01 recharge, 02 withdrawal, 03 payment, 04 transfer.
     * Keeping them as String preserves the leading zero that a numeric type would drop.
     */
    @ColumnName("业务类型01充值02提现03支付04转账")
    private String ptradeType;

    /**
     * This is the outgoing fund attribute. fundIntype below is its incoming counterpart.
     */
    @ColumnName("资金属性(出)")
    private String fundType;

    @ColumnName("资金属性（入）")
    private String fundIntype;

    /**
     * The label reads 0 for real-time, otherwise N, and the value is kept as a string.
     */
    @ColumnName("结算周期0实时N")
    private String balanceTime;

    /**
     * Amounts are BigDecimal, so compare them with compareTo rather than equals. BigDecimal.equals
     * also compares scale, so 1.0 and 1.00 are not equal under equals but compare as 0.
     */
    @ColumnName("订单金额")
    private BigDecimal orderOamount;

    @ColumnName("份额")
    private BigDecimal orderPortion;

    @ColumnName("单价")
    private BigDecimal orderPrice;

    @ColumnName("币种")
    private String orderCurrency;

    /**
     * balanceFee5 down to balanceFee1 are labelled paid amount, discount, transaction amount,
     * transaction count and handling fee. Despite the shared prefix, they are not one series.
     */
    @ColumnName("实付金额")
    private BigDecimal balanceFee5;

    @ColumnName("优惠金额")
    private BigDecimal balanceFee4;

    @ColumnName("交易金额")
    private BigDecimal balanceFee3;

    /**
     * Labelled as a transaction count, yet typed BigDecimal like the money fields. Read it with
     * intValue or longValue when a whole number is needed.
     */
    @ColumnName("交易笔数")
    private BigDecimal balanceFee2;

    @ColumnName("手续费")
    private BigDecimal balanceFee1;

    /**
     * Labelled settlement rate. Nothing here applies it to any amount; for example, balanceFee3
     * times this rate is never computed or stored.
     */
    @ColumnName("结算费率")
    private BigDecimal balanceFee;

    /**
     * balanceAmount5 through balanceAmount2 share one label, settlement amount. Tell them apart
     * only by field name.
     */
    @ColumnName("结算金额")
    private BigDecimal balanceAmount5;

    @ColumnName("结算金额")
    private BigDecimal balanceAmount4;

    @ColumnName("结算金额")
    private BigDecimal balanceAmount3;

    @ColumnName("结算金额")
    private BigDecimal balanceAmount2;

    /**
     * Labelled refund amount. It is not subtracted from any other field here.
     */
    @ColumnName("退款金额")
    private BigDecimal balanceAmount1;

    /**
     * Labelled clearing amount, the unnumbered member of the balanceAmount group.
     */
    @ColumnName("清分金额")
    private BigDecimal balanceAmount;

    /**
     * balanceopFee and balanceopAmount are labelled fee and settlement amount. They are plain
     * stored values with no link to the balanceFee or balanceAmount fields.
     */
    @ColumnName("费用")
    private BigDecimal balanceopFee;

    @ColumnName("结算金额")
    private BigDecimal balanceopAmount;

    /**
     * The three dates are labelled settlement time, settlement end time and settlement start time.
     * Their labels do not follow the field names, so check the label before mapping one.
     */
    @ColumnName("结算时间")
    private Date gmtPaySubmit;

    @ColumnName("结算结束时间")
    private Date gmtPayout;

    @ColumnName("结算开始时间")
    private Date gmtPaid;

    /**
     * Labelled as the source application id.
     */
    @ColumnName("来源APP_ID")
    private String appId;

    /**
     * Labelled as the tenant id. Nothing here filters or checks by it.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Labelled extension information. It is a free-form string with no parsing or format applied
     * here.
     */
    @ColumnName("拓展信息")
    private String balanceopExtension;

    private String balanceDate;

    /**
     * The id is boxed, so unboxing a null return into an int throws NullPointerException.
     */
    public Integer getBalancelistId() {
        return balancelistId;
    }

    public void setBalancelistId(Integer balancelistId) {
        this.balancelistId = balancelistId;
    }

    public String getBalancelistCode() {
        return balancelistCode;
    }

    public void setBalancelistCode(String balancelistCode) {
        this.balancelistCode = balancelistCode;
    }

    public String getBalanceopCode() {
        return balanceopCode;
    }

    public void setBalanceopCode(String balanceopCode) {
        this.balanceopCode = balanceopCode;
    }

    public String getBalanceamtCode() {
        return balanceamtCode;
    }

    public void setBalanceamtCode(String balanceamtCode) {
        this.balanceamtCode = balanceamtCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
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

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getBalanceBank() {
        return balanceBank;
    }

    public void setBalanceBank(String balanceBank) {
        this.balanceBank = balanceBank;
    }

    public String getBusinessDes1() {
        return businessDes1;
    }

    public void setBusinessDes1(String businessDes1) {
        this.businessDes1 = businessDes1;
    }

    public String getBusinessDes3() {
        return businessDes3;
    }

    public void setBusinessDes3(String businessDes3) {
        this.businessDes3 = businessDes3;
    }

    public String getBusinessDes2() {
        return businessDes2;
    }

    public void setBusinessDes2(String businessDes2) {
        this.businessDes2 = businessDes2;
    }

    public String getBusinessDes() {
        return businessDes;
    }

    public void setBusinessDes(String businessDes) {
        this.businessDes = businessDes;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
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

    public String getRouterDir() {
        return routerDir;
    }

    public void setRouterDir(String routerDir) {
        this.routerDir = routerDir;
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

    public String getPtradeType() {
        return ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        this.ptradeType = ptradeType;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getFundIntype() {
        return fundIntype;
    }

    public void setFundIntype(String fundIntype) {
        this.fundIntype = fundIntype;
    }

    public String getBalanceTime() {
        return balanceTime;
    }

    public void setBalanceTime(String balanceTime) {
        this.balanceTime = balanceTime;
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

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    /**
     * Returns the stored BigDecimal itself. That is harmless to share because BigDecimal is
     * immutable.
     */
    public BigDecimal getBalanceFee5() {
        return balanceFee5;
    }

    public void setBalanceFee5(BigDecimal balanceFee5) {
        this.balanceFee5 = balanceFee5;
    }

    public BigDecimal getBalanceFee4() {
        return balanceFee4;
    }

    public void setBalanceFee4(BigDecimal balanceFee4) {
        this.balanceFee4 = balanceFee4;
    }

    public BigDecimal getBalanceFee3() {
        return balanceFee3;
    }

    public void setBalanceFee3(BigDecimal balanceFee3) {
        this.balanceFee3 = balanceFee3;
    }

    public BigDecimal getBalanceFee2() {
        return balanceFee2;
    }

    public void setBalanceFee2(BigDecimal balanceFee2) {
        this.balanceFee2 = balanceFee2;
    }

    public BigDecimal getBalanceFee1() {
        return balanceFee1;
    }

    public void setBalanceFee1(BigDecimal balanceFee1) {
        this.balanceFee1 = balanceFee1;
    }

    public BigDecimal getBalanceFee() {
        return balanceFee;
    }

    public void setBalanceFee(BigDecimal balanceFee) {
        this.balanceFee = balanceFee;
    }

    public BigDecimal getBalanceAmount5() {
        return balanceAmount5;
    }

    public void setBalanceAmount5(BigDecimal balanceAmount5) {
        this.balanceAmount5 = balanceAmount5;
    }

    public BigDecimal getBalanceAmount4() {
        return balanceAmount4;
    }

    public void setBalanceAmount4(BigDecimal balanceAmount4) {
        this.balanceAmount4 = balanceAmount4;
    }

    public BigDecimal getBalanceAmount3() {
        return balanceAmount3;
    }

    public void setBalanceAmount3(BigDecimal balanceAmount3) {
        this.balanceAmount3 = balanceAmount3;
    }

    public BigDecimal getBalanceAmount2() {
        return balanceAmount2;
    }

    public void setBalanceAmount2(BigDecimal balanceAmount2) {
        this.balanceAmount2 = balanceAmount2;
    }

    public BigDecimal getBalanceAmount1() {
        return balanceAmount1;
    }

    public void setBalanceAmount1(BigDecimal balanceAmount1) {
        this.balanceAmount1 = balanceAmount1;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public BigDecimal getBalanceopFee() {
        return balanceopFee;
    }

    public void setBalanceopFee(BigDecimal balanceopFee) {
        this.balanceopFee = balanceopFee;
    }

    public BigDecimal getBalanceopAmount() {
        return balanceopAmount;
    }

    public void setBalanceopAmount(BigDecimal balanceopAmount) {
        this.balanceopAmount = balanceopAmount;
    }

    /**
     * Returns the stored Date instance, not a copy. Calling setTime on the result changes this
     * record's value too.
     */
    public Date getGmtPaySubmit() {
        return gmtPaySubmit;
    }

    /**
     * Keeps the caller's Date reference. Later changes the caller makes to that Date show up here.
     */
    public void setGmtPaySubmit(Date gmtPaySubmit) {
        this.gmtPaySubmit = gmtPaySubmit;
    }

    public Date getGmtPayout() {
        return gmtPayout;
    }

    public void setGmtPayout(Date gmtPayout) {
        this.gmtPayout = gmtPayout;
    }

    public Date getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getBalanceopExtension() {
        return balanceopExtension;
    }

    public void setBalanceopExtension(String balanceopExtension) {
        this.balanceopExtension = balanceopExtension;
    }

    /**
     * Returns the raw string exactly as it was set, with no parsing into a date.
     */
    public String getBalanceDate() {
        return balanceDate;
    }

    public void setBalanceDate(String balanceDate) {
        this.balanceDate = balanceDate;
    }

	private List<PteBalancelistOpDomain> pteBalancelistOpDomainList;

	/**
	 * May return null. Callers iterating the result need a null check first.
	 */
	public List<PteBalancelistOpDomain> getPteBalancelistOpDomainList() {
		return pteBalancelistOpDomainList;
	}

	/**
	 * Stores the caller's list reference without copying it. Adding to or removing from that list
	 * later changes what this getter returns.
	 */
	public void setPteBalancelistOpDomainList(List<PteBalancelistOpDomain> pteBalancelistOpDomainList) {
		this.pteBalancelistOpDomainList = pteBalancelistOpDomainList;
	}
}
