/*
 * Holds one sold-goods line of an order as a mutable bean: order codes, status and type as
 * Integers, creation and shipping Dates, goods identifiers, quantity and price, and several money,
 * tax and net-income amounts as BigDecimal. It also holds app and tenant codes and five free-form
 * string slots. Each accessor only reads or overwrites its own field, so no total, tax or net
 * figure is derived from another here. Any agreement between those figures rests on whoever sets
 * them.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 商品销售域信息
 */
public class DaOrderSumGoodsDomain extends BaseDomain implements Serializable {
	/**
	 * 主键
	 */
	private Integer orderSumGoodsId;

	/**
	 * 订单编号
	 */
	private String orderCode;

	/**
	 * 订单对外编号
	 */
	private String orderNo;

	/**
	 * 订单状态
	 */
	private Integer orderStatus;

	/**
	 * 创建日期
	 */
	private Date orderCreattime;

	/**
	 * 发货日期
	 */
	private Date orderShippeddate;

	/**
	 * 商品描述
	 */
	private String goodsDesc;

	/**
	 * 宝贝外键
	 */
	private String goodsNo;

	/**
	 * 商品类型
	 */
	private Integer goodsType;

	/**
	 * 数量
	 */
	private BigDecimal goodsNum;

	/**
	 * 标准售价
	 */
	private BigDecimal goodsSrp;

	/**
	 * 金额（含税）
	 */
	private BigDecimal orderPaymoney;

	/**
	 * 含税金额（含管理费）
	 */
	private BigDecimal orderTpaymoney;

	/**
	 * 税
	 */
	private BigDecimal orderTax;

	/**
	 * 商品所属对账关联id
	 */
	private String orderSettlementNo;

	/**
	 * 老订单号
	 */
	private String orderOldno;

	/**
	 * 应用管理code
	 */
	private String appmanageIcode;

	/**
	 * 租户ID
	 */
	private String tenantCode;

	/**
	 * 域信息1
	 */
	private String sumGoodsValue1;

	/**
	 * 域信息2
	 */
	private String sumGoodsValue2;

	/**
	 * 域信息3
	 */
	private String sumGoodsValue3;

	/**
	 * 域信息4
	 */
	private String sumGoodsValue4;

	/**
	 * 域信息5
	 */
	private String sumGoodsValue5;
	/**
	 * SAP销售价
	 */
	private BigDecimal sapPeice;
	/**
	 * SAP销售金额
	 */
	private BigDecimal sapAmount;
	/**
	 * SAP销售税
	 */
	private BigDecimal sapTax;

	/**
	 * 净收益
	 */
	private BigDecimal netIncome;

	/**
	 * 净收益税
	 */
	private BigDecimal netIncomeTax;

	/**
	 * 订单类型
	 */
	private Integer orderType;


	/**
	 * The id is null until set; unboxing a null result into an int throws NullPointerException.
	 */
	public Integer getOrderSumGoodsId() {
		return orderSumGoodsId;
	}

	public void setOrderSumGoodsId(Integer orderSumGoodsId) {
		this.orderSumGoodsId = orderSumGoodsId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * Returns the stored Date object itself, and Date is mutable, so changing the returned value
	 * changes this bean's creation time too.
	 */
	public Date getOrderCreattime() {
		return orderCreattime;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy, so later changes the caller makes to it
	 * show through here.
	 */
	public void setOrderCreattime(Date orderCreattime) {
		this.orderCreattime = orderCreattime;
	}

	public Date getOrderShippeddate() {
		return orderShippeddate;
	}

	/**
	 * The shipping Date passed in is also stored by reference, with the same sharing as the
	 * creation date, and null is accepted.
	 */
	public void setOrderShippeddate(Date orderShippeddate) {
		this.orderShippeddate = orderShippeddate;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public Integer getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(Integer goodsType) {
		this.goodsType = goodsType;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	/**
	 * Quantity is a BigDecimal, so fractional amounts such as 1.5 are stored unchanged; no check
	 * rejects zero or negative values.
	 */
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsSrp() {
		return goodsSrp;
	}

	public void setGoodsSrp(BigDecimal goodsSrp) {
		this.goodsSrp = goodsSrp;
	}

	public BigDecimal getOrderPaymoney() {
		return orderPaymoney;
	}

	/**
	 * The tax-inclusive amount, the amount with fee and the tax are three separate fields, and
	 * setting one never recalculates the others. For example, a paid amount of 100 with 13 tax
	 * stays as entered even if the fee-inclusive total is left null.
	 */
	public void setOrderPaymoney(BigDecimal orderPaymoney) {
		this.orderPaymoney = orderPaymoney;
	}

	public BigDecimal getOrderTpaymoney() {
		return orderTpaymoney;
	}

	public void setOrderTpaymoney(BigDecimal orderTpaymoney) {
		this.orderTpaymoney = orderTpaymoney;
	}

	public BigDecimal getOrderTax() {
		return orderTax;
	}

	public void setOrderTax(BigDecimal orderTax) {
		this.orderTax = orderTax;
	}

	public String getOrderSettlementNo() {
		return orderSettlementNo;
	}

	public void setOrderSettlementNo(String orderSettlementNo) {
		this.orderSettlementNo = orderSettlementNo;
	}

	public String getOrderOldno() {
		return orderOldno;
	}

	public void setOrderOldno(String orderOldno) {
		this.orderOldno = orderOldno;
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

	/**
	 * The five sumGoodsValue slots are untyped strings with no fixed meaning in this class; each
	 * is independent and null until set.
	 */
	public String getSumGoodsValue1() {
		return sumGoodsValue1;
	}

	public void setSumGoodsValue1(String sumGoodsValue1) {
		this.sumGoodsValue1 = sumGoodsValue1;
	}

	public String getSumGoodsValue2() {
		return sumGoodsValue2;
	}

	public void setSumGoodsValue2(String sumGoodsValue2) {
		this.sumGoodsValue2 = sumGoodsValue2;
	}

	public String getSumGoodsValue3() {
		return sumGoodsValue3;
	}

	public void setSumGoodsValue3(String sumGoodsValue3) {
		this.sumGoodsValue3 = sumGoodsValue3;
	}

	public String getSumGoodsValue4() {
		return sumGoodsValue4;
	}

	public void setSumGoodsValue4(String sumGoodsValue4) {
		this.sumGoodsValue4 = sumGoodsValue4;
	}

	public String getSumGoodsValue5() {
		return sumGoodsValue5;
	}

	public void setSumGoodsValue5(String sumGoodsValue5) {
		this.sumGoodsValue5 = sumGoodsValue5;
	}

	/**
	 * The accessor names follow the field spelling sapPeice, so every caller refers to the SAP
	 * price by that spelling.
	 */
	public BigDecimal getSapPeice() {
		return sapPeice;
	}

	public void setSapPeice(BigDecimal sapPeice) {
		this.sapPeice = sapPeice;
	}

	public BigDecimal getSapAmount() {
		return sapAmount;
	}

	public void setSapAmount(BigDecimal sapAmount) {
		this.sapAmount = sapAmount;
	}

	public BigDecimal getSapTax() {
		return sapTax;
	}

	public void setSapTax(BigDecimal sapTax) {
		this.sapTax = sapTax;
	}

	public BigDecimal getNetIncome() {
		return netIncome;
	}

	/**
	 * Net income and its tax are stored apart from the SAP and order amounts; none of them is
	 * computed from the others here.
	 */
	public void setNetIncome(BigDecimal netIncome) {
		this.netIncome = netIncome;
	}

	public BigDecimal getNetIncomeTax() {
		return netIncomeTax;
	}

	public void setNetIncomeTax(BigDecimal netIncomeTax) {
		this.netIncomeTax = netIncomeTax;
	}

	public Integer getOrderType() {
		return orderType;
	}

	/**
	 * Order type is a bare Integer with no listed codes, so any value is accepted, null included.
	 */
	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
}
