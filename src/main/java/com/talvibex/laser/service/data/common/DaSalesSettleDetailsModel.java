/*
 * Holds one detail line of a settlement spreadsheet in 27 fields, each tagged with an @Excel
 * column index from 0 to 26 and a header label. ExcelUtil reads these annotations by reflection,
 * finds each field's setter by name and fills it from the cell at that index, converting the text
 * by the setter's parameter type. The filled instances go into the details list that ExcelUtil
 * returns as JSON.
 */
package com.talvibex.laser.service.data.common;

import java.math.BigDecimal;
import java.util.Date;

public class DaSalesSettleDetailsModel {

	/**
	 * Cells are matched to fields by index, not by header text; the name only appears in
	 * ExcelUtil's error for an empty required cell. Each index must be unique in this class,
	 * because a repeated index replaces the earlier field's entry in ExcelUtil's index maps.
	 */
	@Excel(name = "交易时间", index = 0)
	private Date tradingTime;

	@Excel(name = "公众账号ID", index = 1)
	private String officalId;

	@Excel(name = "商户号", index = 2)
	private String merchantNo;

	@Excel(name = "特约商户号", index = 3)
	private String speMerchantNo;

	@Excel(name = "设备号", index = 4)
	private String deviceNo;

	/**
	 * ExcelUtil removes every backtick from the cell text before it calls the setter, so order
	 * numbers arrive without those marks.
	 */
	@Excel(name = "微信订单号", index = 5)
	private String wechatOrderNo;

	@Excel(name = "商户订单号", index = 6)
	private String merchantOrderNo;

	@Excel(name = "用户标识", index = 7)
	private String userId;

	@Excel(name = "交易类型", index = 8)
	private String tradeType;

	@Excel(name = "交易状态", index = 9)
	private String tradeState;

	@Excel(name = "付款银行", index = 10)private String paymentBank;


	@Excel(name = "货币种类", index = 11)
	private String currency;

	/**
	 * BigDecimal columns are built with new BigDecimal from the cell text. A blank cell is skipped
	 * and leaves the field null, while text that is not a plain decimal throws
	 * NumberFormatException out of the whole import.
	 */
	@Excel(name = "应结订单金额", index = 12)
	private BigDecimal orderAmonutDue;

	@Excel(name = "代金券金额", index = 13)
	private BigDecimal vouAmonut;

	@Excel(name = "微信退款单号", index = 14)
	private String wechatRefundNo;

	@Excel(name = "商户退款单号", index = 15)
	private String merchantRefundNo;

	@Excel(name = "退款金额", index = 16)
	private BigDecimal refundAmonut;

	@Excel(name = "充值券退款金额", index = 17)
	private BigDecimal refundVouAmonut;

	@Excel(name = "退款类型", index = 18)
	private String refundType;

	@Excel(name = "退款状态", index = 19)
	private String refundState;

	@Excel(name = "商品名称", index = 20)
	private String goodsName;

	@Excel(name = "商户数据包", index = 21)
	private String merchantDataPac;

	@Excel(name = "手续费", index = 22)
	private BigDecimal handleAmount;

	/**
	 * Unlike the amount columns, the rate is a String, so the cell text is stored as read, with no
	 * numeric check.
	 */
	@Excel(name = "费率", index = 23)
	private String handleAmountRate;

	@Excel(name = "订单金额", index = 24)
	private BigDecimal orderAmount;

	@Excel(name = "申请退款金额", index = 25)
	private BigDecimal refundReqAmonut;

	/**
	 * The highest index is 26, so ExcelUtil reads columns 0 through 26 of each detail row and
	 * ignores any further cells.
	 */
	@Excel(name = "费率备注", index = 26)
	private String rateMemo;

	public Date getTradingTime() {
		return tradingTime;
	}

	/**
	 * Cell text for this Date field is parsed with the pattern yyyy-MM-dd HH:mm:ss. Text in any
	 * other layout is printed as a parse error, the setter is not called and the field stays null.
	 */
	public void setTradingTime(Date tradingTime) {
		this.tradingTime = tradingTime;
	}

	public String getOfficalId() {
		return officalId;
	}

	/**
	 * ExcelUtil builds each setter name as set plus the field name with its first letter
	 * upper-cased (officalId becomes setOfficalId). Renaming a field without its setter, or the
	 * reverse, leaves that column unread.
	 */
	public void setOfficalId(String officalId) {
		this.officalId = officalId;
	}

	public String getMerchantNo() {
		return merchantNo;
	}

	public void setMerchantNo(String merchantNo) {
		this.merchantNo = merchantNo;
	}

	public String getSpeMerchantNo() {
		return speMerchantNo;
	}

	public void setSpeMerchantNo(String speMerchantNo) {
		this.speMerchantNo = speMerchantNo;
	}

	public String getDeviceNo() {
		return deviceNo;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public String getWechatOrderNo() {
		return wechatOrderNo;
	}

	public void setWechatOrderNo(String wechatOrderNo) {
		this.wechatOrderNo = wechatOrderNo;
	}

	public String getMerchantOrderNo() {
		return merchantOrderNo;
	}

	public void setMerchantOrderNo(String merchantOrderNo) {
		this.merchantOrderNo = merchantOrderNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTradeType() {
		return tradeType;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public String getTradeState() {
		return tradeState;
	}

	public void setTradeState(String tradeState) {
		this.tradeState = tradeState;
	}

	public String getPaymentBank() {
		return paymentBank;
	}

	public void setPaymentBank(String paymentBank) {
		this.paymentBank = paymentBank;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getOrderAmonutDue() {
		return orderAmonutDue;
	}

	public void setOrderAmonutDue(BigDecimal orderAmonutDue) {
		this.orderAmonutDue = orderAmonutDue;
	}

	public BigDecimal getVouAmonut() {
		return vouAmonut;
	}

	public void setVouAmonut(BigDecimal vouAmonut) {
		this.vouAmonut = vouAmonut;
	}

	public String getWechatRefundNo() {
		return wechatRefundNo;
	}

	public void setWechatRefundNo(String wechatRefundNo) {
		this.wechatRefundNo = wechatRefundNo;
	}

	public String getMerchantRefundNo() {
		return merchantRefundNo;
	}

	public void setMerchantRefundNo(String merchantRefundNo) {
		this.merchantRefundNo = merchantRefundNo;
	}

	public BigDecimal getRefundAmonut() {
		return refundAmonut;
	}

	public void setRefundAmonut(BigDecimal refundAmonut) {
		this.refundAmonut = refundAmonut;
	}

	public BigDecimal getRefundVouAmonut() {
		return refundVouAmonut;
	}

	public void setRefundVouAmonut(BigDecimal refundVouAmonut) {
		this.refundVouAmonut = refundVouAmonut;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getRefundState() {
		return refundState;
	}

	public void setRefundState(String refundState) {
		this.refundState = refundState;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getMerchantDataPac() {
		return merchantDataPac;
	}

	public void setMerchantDataPac(String merchantDataPac) {
		this.merchantDataPac = merchantDataPac;
	}

	public BigDecimal getHandleAmount() {
		return handleAmount;
	}

	public void setHandleAmount(BigDecimal handleAmount) {
		this.handleAmount = handleAmount;
	}

	public String getHandleAmountRate() {
		return handleAmountRate;
	}

	public void setHandleAmountRate(String handleAmountRate) {
		this.handleAmountRate = handleAmountRate;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getRefundReqAmonut() {
		return refundReqAmonut;
	}

	public void setRefundReqAmonut(BigDecimal refundReqAmonut) {
		this.refundReqAmonut = refundReqAmonut;
	}

	public String getRateMemo() {
		return rateMemo;
	}

	public void setRateMemo(String rateMemo) {
		this.rateMemo = rateMemo;
	}

	@Override
	public String toString() {
		// Lists all 27 fields. String values are wrapped in single quotes, Date and BigDecimal
		// values use their own toString, and a null prints as null.
		return "DaSalesSettleDetailsModel{" +
				"tradingTime=" + tradingTime +
				", officalId='" + officalId + '\'' +
				", merchantNo='" + merchantNo + '\'' +
				", speMerchantNo='" + speMerchantNo + '\'' +
				", deviceNo='" + deviceNo + '\'' +
				", wechatOrderNo='" + wechatOrderNo + '\'' +
				", merchantOrderNo='" + merchantOrderNo + '\'' +
				", userId='" + userId + '\'' +
				", tradeType='" + tradeType + '\'' +
				", tradeState='" + tradeState + '\'' +
				", paymentBank='" + paymentBank + '\'' +
				", currency='" + currency + '\'' +
				", orderAmonutDue=" + orderAmonutDue +
				", vouAmonut=" + vouAmonut +
				", wechatRefundNo='" + wechatRefundNo + '\'' +
				", merchantRefundNo='" + merchantRefundNo + '\'' +
				", refundAmonut=" + refundAmonut +
				", refundVouAmonut=" + refundVouAmonut +
				", refundType='" + refundType + '\'' +
				", refundState='" + refundState + '\'' +
				", goodsName='" + goodsName + '\'' +
				", merchantDataPac='" + merchantDataPac + '\'' +
				", handleAmount=" + handleAmount +
				", handleAmountRate='" + handleAmountRate + '\'' +
				", orderAmount=" + orderAmount +
				", refundReqAmonut=" + refundReqAmonut +
				", rateMemo='" + rateMemo + '\'' +
				'}';
	}
}
