/*
 * Carries the same supplier order-total record as a mutable bean, but the three order totals are
 * held as String while the unit price stays BigDecimal and the state stays Integer. Each private
 * field has its own getter and setter that store and return the reference unchanged with no
 * parsing or checks, so a total may hold any text, including an empty or non-numeric one, and
 * unset fields stay null.
 */
package com.talvibex.laser.service.ext.data.bo;

import java.math.BigDecimal;

/**
 * json提交实体
 *
 */
public class YouXiangSupplierDaOrderTotalStringBo {
	/**
	 * Totals are text here, so they carry whatever form the sender used, such as "12.50"; turning
	 * them into numbers is left to the reader, and new BigDecimal on a non-numeric string throws
	 * NumberFormatException.
	 */
	private String  orderTotalNum2	;//让利后总销售金额
	private String  orderTotalNum	;//公司当天总收益（各供应商总让利）
	private String  orderTotalNum3	;//各供应商收益
	private String  memberMcode	;//商户编码
	private String  memberMname	;//供应商名称
	private String  orderBankseq	;//结算方式
	private String  insuranceOpcode	;//对接的erp编码
	private String  insuranceOpcode1	;//电商品类
	private String  insuranceOpcode2	;//部门
	private String  gmtCreate	;//创建时间
	private String userinfoCode;
	/**
	 * Stays a boxed Integer, so null means never set, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String memberName;
	private String insuranceOpcode3;
	private String  goodsClass	;//商品品类
	
	private String  channelClearSeqno	;//支付流水号
	
	private String orderTotalType;
	private String memberBname;//品牌
	/**
	 * Unlike the totals, the price keeps its BigDecimal type, which is what the java.math import
	 * is for.
	 */
	private BigDecimal pricesetNprice;//售价
	private String skuSixNine;
	private String invoiceSubject;
	
	
	public String getInvoiceSubject() {
		return invoiceSubject;
	}
	public void setInvoiceSubject(String invoiceSubject) {
		this.invoiceSubject = invoiceSubject;
	}
	public String getOrderTotalType() {
		return orderTotalType;
	}
	public void setOrderTotalType(String orderTotalType) {
		this.orderTotalType = orderTotalType;
	}
	public String getMemberBname() {
		return memberBname;
	}
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
	/**
	 * Returns the stored reference; BigDecimal is immutable, so sharing it with callers cannot
	 * change this object's price.
	 */
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
	public String getSkuSixNine() {
		return skuSixNine;
	}
	public void setSkuSixNine(String skuSixNine) {
		this.skuSixNine = skuSixNine;
	}
	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getInsuranceOpcode3() {
		return insuranceOpcode3;
	}
	public void setInsuranceOpcode3(String insuranceOpcode3) {
		this.insuranceOpcode3 = insuranceOpcode3;
	}
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}
	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}
	public String getOrderTotalNum2() {
		return orderTotalNum2;
	}
	/**
	 * String setters store the value as given, so "abc" is accepted just like "100.00".
	 */
	public void setOrderTotalNum2(String orderTotalNum2) {
		this.orderTotalNum2 = orderTotalNum2;
	}
	public String getOrderTotalNum() {
		return orderTotalNum;
	}
	public void setOrderTotalNum(String orderTotalNum) {
		this.orderTotalNum = orderTotalNum;
	}
	public String getOrderTotalNum3() {
		return orderTotalNum3;
	}
	public void setOrderTotalNum3(String orderTotalNum3) {
		this.orderTotalNum3 = orderTotalNum3;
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
	public String getOrderBankseq() {
		return orderBankseq;
	}
	public void setOrderBankseq(String orderBankseq) {
		this.orderBankseq = orderBankseq;
	}
	public String getInsuranceOpcode() {
		return insuranceOpcode;
	}
	public void setInsuranceOpcode(String insuranceOpcode) {
		this.insuranceOpcode = insuranceOpcode;
	}
	public String getInsuranceOpcode1() {
		return insuranceOpcode1;
	}
	public void setInsuranceOpcode1(String insuranceOpcode1) {
		this.insuranceOpcode1 = insuranceOpcode1;
	}
	public String getInsuranceOpcode2() {
		return insuranceOpcode2;
	}
	public void setInsuranceOpcode2(String insuranceOpcode2) {
		this.insuranceOpcode2 = insuranceOpcode2;
	}
	public String getGmtCreate() {
		return gmtCreate;
	}
	/**
	 * The creation time is stored as plain text with no format check.
	 */
	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

}
