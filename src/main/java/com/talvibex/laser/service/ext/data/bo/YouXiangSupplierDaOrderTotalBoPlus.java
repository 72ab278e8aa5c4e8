/*
 * Carries one supplier order-total record as a mutable bean in which the three order totals and
 * the unit price are BigDecimal, the state is an Integer and every other field is a String. Each
 * field is private and reached only through its own getter and setter, which store and hand back
 * the same reference without checks, so callers fill it field by field in any order and unset
 * fields stay null.
 */
package com.talvibex.laser.service.ext.data.bo;

import java.math.BigDecimal;

/**
 * json提交实体
 *
 */
public class YouXiangSupplierDaOrderTotalBoPlus {
	/**
	 * The three totals are BigDecimal, so decimal amounts keep their exact value and scale;
	 * compare them with compareTo, because equals also compares scale and treats 1.0 and 1.00 as
	 * different.
	 */
	private BigDecimal  orderTotalNum2	;//让利后总销售金额
	private BigDecimal  orderTotalNum	;//公司当天总收益（各供应商总让利）
	private BigDecimal  orderTotalNum3	;//各供应商收益
	private String  memberMcode	;//商户编码
	private String  memberMname	;//供应商名称
	private String  orderBankseq	;//结算方式
	private String  insuranceOpcode	;//对接的erp编码
	private String  insuranceOpcode1	;//电商品类
	private String  insuranceOpcode2	;//部门
	/**
	 * The creation time is kept as text, so no date format is checked here.
	 */
	private String  gmtCreate	;//创建时间
	private String userinfoCode;
	/**
	 * Boxed Integer, so it is null when never set, and unboxing it into an int then throws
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
	 * Uses BigDecimal like the totals, so the same scale rule applies when comparing prices.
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
	public BigDecimal getOrderTotalNum2() {
		return orderTotalNum2;
	}
	/**
	 * Setters accept null and any scale, including negative amounts, and nothing here ties the
	 * three totals to each other.
	 */
	public void setOrderTotalNum2(BigDecimal orderTotalNum2) {
		this.orderTotalNum2 = orderTotalNum2;
	}
	public BigDecimal getOrderTotalNum() {
		return orderTotalNum;
	}
	public void setOrderTotalNum(BigDecimal orderTotalNum) {
		this.orderTotalNum = orderTotalNum;
	}
	public BigDecimal getOrderTotalNum3() {
		return orderTotalNum3;
	}
	public void setOrderTotalNum3(BigDecimal orderTotalNum3) {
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
	 * Any string is stored as given, so parsing the creation time is left to whoever reads it.
	 */
	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

}
