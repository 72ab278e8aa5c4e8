/*
 * Holds one payment line of an order: system and channel numbers, region, bill type, payment mode,
 * amounts, exchange rate and creation date. Each setter stores its argument as given and each
 * getter returns it, with no trimming, defaults or checks, so every field starts null. No value is
 * derived from another field.
 */
package com.talvibex.laser.service.adapter.fuji.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Defines no equals or hashCode, so two payment lines with the same values stay distinct in a Set
 * or as map keys.
 */
public class ZtOrderpayment {
	/**
	 * Numeric ids are BigDecimal, so equals is scale-sensitive: 1 and 1.0 are unequal, while
	 * compareTo reports them as equal.
	 */
	private BigDecimal entId; //系统编号
    private BigDecimal odid; //详细编号
    private String channelKeyword; //渠道代码
    private BigDecimal regionId; //地域编号
    private String regionCode; //地域代码
    private String billType; //单据类型
    private BigDecimal oid; //订单内码
    private String sheetno; //系统订单号,流水号
    private String channelSheetno; //渠道单据号
    private String channelPaymentSheetno; // 渠道支付单号
    private String channelDetailSheetno; //渠道单据明细号
    private String payModeKeyWord; //支付方式代码
    private String payModeName; //支付方式名称
    private BigDecimal ticketValue; //券面值
    private String payCode; //支付密码
    private String payMan; //支付人
    /**
     * rate is only stored; this class does not convert payment or ticketValue by it.
     */
    private BigDecimal rate; //汇率
    private BigDecimal payment; //付款金额
    /**
     * overage is kept apart from payment; this class neither subtracts it nor checks it against
     * payment.
     */
    private BigDecimal overage; //多收金额
    /**
     * The Date reference is stored and returned as is, so changing it through setTime also changes
     * this record.
     */
    private Date createDate; //创建日期
    /**
     * A sequence held as BigDecimal, so ordering payment lines needs compareTo rather than <.
     */
    private BigDecimal orderNo; //付款序号
	/**
	 * Set independently of sheetno; neither value is filled from the other.
	 */
	private String sheetid;
	
    
	public String getSheetid() {
		return sheetid;
	}
	public void setSheetid(String sheetid) {
		this.sheetid = sheetid;
	}
	
	public String getChannelPaymentSheetno() {
		return channelPaymentSheetno;
	}
	public void setChannelPaymentSheetno(String channelPaymentSheetno) {
		this.channelPaymentSheetno = channelPaymentSheetno;
	}
	public BigDecimal getEntId() {
		return entId;
	}
	public void setEntId(BigDecimal entId) {
		this.entId = entId;
	}
	public BigDecimal getOdid() {
		return odid;
	}
	public void setOdid(BigDecimal odid) {
		this.odid = odid;
	}
	public String getChannelKeyword() {
		return channelKeyword;
	}
	public void setChannelKeyword(String channelKeyword) {
		this.channelKeyword = channelKeyword;
	}
	public BigDecimal getRegionId() {
		return regionId;
	}
	public void setRegionId(BigDecimal regionId) {
		this.regionId = regionId;
	}
	public String getRegionCode() {
		return regionCode;
	}
	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}
	public String getBillType() {
		return billType;
	}
	public void setBillType(String billType) {
		this.billType = billType;
	}
	public BigDecimal getOid() {
		return oid;
	}
	public void setOid(BigDecimal oid) {
		this.oid = oid;
	}
	public String getSheetno() {
		return sheetno;
	}
	public void setSheetno(String sheetno) {
		this.sheetno = sheetno;
	}
	public String getChannelSheetno() {
		return channelSheetno;
	}
	public void setChannelSheetno(String channelSheetno) {
		this.channelSheetno = channelSheetno;
	}
	public String getChannelDetailSheetno() {
		return channelDetailSheetno;
	}
	public void setChannelDetailSheetno(String channelDetailSheetno) {
		this.channelDetailSheetno = channelDetailSheetno;
	}
	public String getPayModeKeyWord() {
		return payModeKeyWord;
	}
	public void setPayModeKeyWord(String payModeKeyWord) {
		this.payModeKeyWord = payModeKeyWord;
	}
	public String getPayModeName() {
		return payModeName;
	}
	public void setPayModeName(String payModeName) {
		this.payModeName = payModeName;
	}
	public BigDecimal getTicketValue() {
		return ticketValue;
	}
	public void setTicketValue(BigDecimal ticketValue) {
		this.ticketValue = ticketValue;
	}
	public String getPayCode() {
		return payCode;
	}
	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}
	public String getPayMan() {
		return payMan;
	}
	public void setPayMan(String payMan) {
		this.payMan = payMan;
	}
	public BigDecimal getRate() {
		return rate;
	}
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
	public BigDecimal getPayment() {
		return payment;
	}
	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}
	public BigDecimal getOverage() {
		return overage;
	}
	public void setOverage(BigDecimal overage) {
		this.overage = overage;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public BigDecimal getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(BigDecimal orderNo) {
		this.orderNo = orderNo;
	}
}
