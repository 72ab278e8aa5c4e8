/*
 * Holds the data of one record as a mutable bean. It has string codes and names, BigDecimal
 * amounts, Date timestamps, a few Integer fields and a list of PteBalanceopGoodsDomain child
 * records. It extends BaseDomain and implements Serializable, and it has no logic of its own. Each
 * getter returns its field and each setter assigns it with no validation, so any field stays null
 * until something sets it. Fields in the first block carry @ColumnName labels. The goods list and
 * the fields declared after the accessors, from refundOrderCode to dataState, carry no label.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * BalanceopDomain 业务Domain类<br/>
 */

public class PteBalanceopDomain extends BaseDomain implements Serializable {

	/**
	 * Fixes the serialized form's version. Changing this value makes previously serialized
	 * instances fail to deserialize with InvalidClassException, even if no field changed.
	 */
	private static final long serialVersionUID = 3379356051539113521L;

	/** 自增列 */
	@ColumnName("自增列")
	private Integer balanceopId;

	/** 待结算单号 */
	@ColumnName("待结算单号")
	private String balanceopCode;

	/** 结算单号 */
	@ColumnName("结算单号")
	private String balanceamtCode;

	/** 供应商结算单号 */
	@ColumnName("供应商结算单号")
	private String balancelistCode;

	/** 渠道代码 */
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称 */
	@ColumnName("渠道名称")
	private String channelName;

	/** 资源类别 */
	@ColumnName("资源类别")
	private String goodsClass;

	/** 供应商Code */
	@ColumnName("供应商Code")
	private String memberCcode;

	/** 供应商名称 */
	@ColumnName("供应商名称")
	private String memberCname;

	/** 所属代码 */
	@ColumnName("所属代码")
	private String memberMcode;

	/** 所属名称 */
	@ColumnName("所属名称")
	private String memberMname;

	/** 供应商id */
	@ColumnName("供应商id")
	private String partnerCode;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String memberCode;

	/** 会员名称 */
	@ColumnName("会员名称")
	private String memberName;

	/** 买家代码 */
	@ColumnName("买家代码")
	private String memberBcode;

	/** 买家名称 */
	@ColumnName("买家名称")
	private String memberBname;

	/** 结算类型 */
	@ColumnName("结算类型")
	private String balanceType;

	/** 结算方式0线上1线下 */
	@ColumnName("结算方式0线上1线下")
	private String balanceBank;

	/** 订单类型 */
	@ColumnName("订单类型")
	private String businessDes;

	/** 订单状态 */
	@ColumnName("订单状态")
	private String businessDes1;

	/** 业务描述 */
	@ColumnName("业务描述")
	private String businessDes2;

	/** 业务描述 */
	@ColumnName("业务描述")
	private String businessDes3;

	/** 订单号 */
	@ColumnName("订单号")
	private String businessOrderno;

	/** 订单批次号 */
	@ColumnName("订单批次号")
	private String businessOrder;

	/** 业务类型 */
	@ColumnName("业务类型")
	private String businessType;

	/** 0：测试，1:生产 */
	@ColumnName("0：测试，1:生产")
	private String routerDir;

	/** 用户代码 */
	@ColumnName("用户代码")
	private String opuserCode;

	/** 用户名称 */
	@ColumnName("用户名称")
	private String opuserName;

	/** 业务类型01充值02提现03支付04转账 */
	@ColumnName("业务类型01充值02提现03支付04转账")
	private String ptradeType;

	/** 订单金额 */
	@ColumnName("订单金额")
	private BigDecimal orderOamount;

	/** 成本价 */
	@ColumnName("成本价")
	private BigDecimal orderPortion;

	/** 单价 */
	@ColumnName("单价")
	private BigDecimal orderPrice;

	/** 币种 */
	@ColumnName("币种")
	private String orderCurrency;

	/** 费用 */
	@ColumnName("费用")
	private BigDecimal balanceopFee;

	/** 应付成本金额 */
	@ColumnName("应付成本金额")
	private BigDecimal balanceopAmount;

	/** 下单时间 */
	@ColumnName("下单时间")
	private Date gmtPaySubmit;

	/** 支付截止时间 */
	@ColumnName("支付截止时间")
	private Date gmtPayout;

	/** 支付完成时间 */
	@ColumnName("支付完成时间")
	private Date gmtPaid;

	/** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;

	/** 来源APP_ID */
	@ColumnName("来源APP_ID")
	private String appId;

	/** 拓展信息 */
	@ColumnName("拓展信息")
	private String balanceopExtension;

	private List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomainList;


	/**
	 * Returns a boxed Integer that is null until set. Assigning the result to an int on an unset
	 * object throws NullPointerException during unboxing.
	 */
	public Integer getBalanceopId() {
		return balanceopId;
	}

	/**
	 * Accepts null and any value, including duplicates of another object's id. Uniqueness is not
	 * enforced here.
	 */
	public void setBalanceopId(Integer balanceopId) {
		this.balanceopId = balanceopId;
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

	public String getBalancelistCode() {
		return balancelistCode;
	}

	public void setBalancelistCode(String balancelistCode) {
		this.balancelistCode = balancelistCode;
	}

	/**
	 * Returns the stored list reference itself. Adding to or removing from the returned list
	 * changes this object's children directly.
	 */
	public List<PteBalanceopGoodsDomain> getPteBalanceopGoodsDomainList() {
		return pteBalanceopGoodsDomainList;
	}

	/**
	 * Stores the caller's list reference as given, with no copy. Later changes the caller makes to
	 * that list show up here, and passing null clears the children.
	 */
	public void setPteBalanceopGoodsDomainList(List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomainList) {
		this.pteBalanceopGoodsDomainList = pteBalanceopGoodsDomainList;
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

	public String getBalanceType() {
		return balanceType;
	}

	public void setBalanceType(String balanceType) {
		this.balanceType = balanceType;
	}

	/**
	 * Kept as a String code. Compare it with "0".equals(getBalanceBank()) rather than numerically,
	 * which also stays safe when the field is null.
	 */
	public String getBalanceBank() {
		return balanceBank;
	}

	public void setBalanceBank(String balanceBank) {
		this.balanceBank = balanceBank;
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

	/**
	 * Also a String code, so a value of "1" and a value of " 1" are different. Nothing here trims
	 * or normalises the value.
	 */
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

	/**
	 * Stored as a String, so the two-digit codes keep their leading zero ("01" stays "01"). A
	 * numeric type would turn it into 1 and no longer match the documented codes.
	 */
	public String getPtradeType() {
		return ptradeType;
	}

	public void setPtradeType(String ptradeType) {
		this.ptradeType = ptradeType;
	}

	/**
	 * BigDecimal amounts should be compared with compareTo, not equals. For example, new
	 * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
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
	 * Fee, balanceopAmount and orderOamount are independent fields. This class never derives one
	 * from another, so whoever fills the object must keep them consistent.
	 */
	public BigDecimal getBalanceopFee() {
		return balanceopFee;
	}

	public void setBalanceopFee(BigDecimal balanceopFee) {
		this.balanceopFee = balanceopFee;
	}

	public BigDecimal getBalanceopAmount() {
		return balanceopAmount;
	}

	/**
	 * Stores the value with its scale as given. No rounding or setScale is applied here, so 10 and
	 * 10.00 remain distinct under equals.
	 */
	public void setBalanceopAmount(BigDecimal balanceopAmount) {
		this.balanceopAmount = balanceopAmount;
	}

	/**
	 * Returns the stored Date instance itself. Because java.util.Date is mutable, calling setTime
	 * on the result changes this object's timestamp.
	 */
	public Date getGmtPaySubmit() {
		return gmtPaySubmit;
	}

	/**
	 * Keeps the caller's Date reference. Mutating that Date after the call also changes the value
	 * held here.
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

	/**
	 * Tenant code is a plain String field. Nothing in this class ties it to any other field or
	 * checks it.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getBalanceopExtension() {
		return balanceopExtension;
	}

	public void setBalanceopExtension(String balanceopExtension) {
		this.balanceopExtension = balanceopExtension;
	}

	private String refundOrderCode;

	public String getRefundOrderCode() {
		return refundOrderCode;
	}

	public void setRefundOrderCode(String refundOrderCode) {
		this.refundOrderCode = refundOrderCode;
	}

	/**
	 * A further BigDecimal amount, set independently. It is not computed from orderOamount or the
	 * goods list.
	 */
	private BigDecimal orderDviAmt;

	public BigDecimal getOrderDviAmt() {
		return orderDviAmt;
	}

	public void setOrderDviAmt(BigDecimal orderDviAmt) {
		this.orderDviAmt = orderDviAmt;
	}

	/**
	 * A BigDecimal that this class neither validates nor derives. It is null until a caller sets
	 * it.
	 */
	private BigDecimal goodsPmoney;

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	private String msChannelName;

	public String getMsChannelName() {
		return msChannelName;
	}

	public void setMsChannelName(String msChannelName) {
		this.msChannelName = msChannelName;
	}

	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String userCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * A boxed state value that is null until set. Compare it with equals or check for null before
	 * unboxing to int.
	 */
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
