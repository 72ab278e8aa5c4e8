/*
 * Plain bean for one order or return: ids and sheet numbers, type and status keywords, times,
 * receiver and logistics details, money totals, and two child lists of goods lines and payments.
 * Nothing here computes one field from another, so totals such as the payable value are not
 * checked against the lines or payments, and whoever builds the head sets each one. The child
 * lists are stored and returned as the same references, so a caller that changes a list after
 * setting it changes what the head holds.
 */
package com.talvibex.laser.service.adapter.fuji.model;

import java.math.BigDecimal;
import java.util.List;

/** An order (or return) pushed to the retail system, with its goods lines and payments. */
public class ZtOrderhead {

	/**
	 * entId and oid are BigDecimal as in ZtOrderdetail; BigDecimal equals also compares scale, so
	 * 1 and 1.0 differ, and compareTo matches a head with its lines by value.
	 */
	private BigDecimal entId;
	private BigDecimal oid;
	/**
	 * sheetno and channelSheetno also exist on each ZtOrderdetail; the head does not push them
	 * into its lines, so lines in detailList can hold other values unless both are set together.
	 */
	private String sheetno;
	private String channelSheetno;
	private String referenceSheetno;
	private String referenceChannelSheetno;
	/**
	 * billType, orderType, channelKeyword, sourceTypeKeyword and dealStatus are free text; no
	 * allowed values are enforced in this class.
	 */
	private String billType;
	private String orderType;
	private String channelKeyword;
	private String sourceTypeKeyword;
	private String dealStatus;
	/**
	 * orderTime, sendTime and receiveTime are primitive long, so an unset time reads as 0 and
	 * cannot be told apart from a set 0; the time unit is not fixed by this class.
	 */
	private long orderTime;
	private long sendTime;
	private long receiveTime;
	private String receiverName;
	private String receiverPhone;
	private String receiverAddress;
	private String expressNumber;
	private String logisticsModeKeyword;
	private String logisticsStore;
	private String logisticsStoreName;
	/**
	 * Money and weight fields are BigDecimal and stay null until set, unlike the long times, so
	 * summing them needs a null check first.
	 */
	private BigDecimal logisticsValue;
	private BigDecimal weight;
	private BigDecimal totalItemValue;
	private BigDecimal totalSaleValue;
	private BigDecimal totalDiscValue;
	private BigDecimal exchangeDeductionValue;
	private BigDecimal roundValue;
	/**
	 * payableValue, payment and payOver are independent fields; for example a payable 95.00 with a
	 * payment of 100.00 does not set payOver to 5.00 here, the caller sets it.
	 */
	private BigDecimal payableValue;
	private BigDecimal payment;
	private BigDecimal payOver;
	/**
	 * detailList is typed as ZtOrderdetail, and a ZtOrderdetailDomain can also be added since it
	 * extends that class.
	 */
	private List<ZtOrderdetail> detailList;
	/**
	 * paymentList holds ZtOrderpayment entries; both lists start null, so a reader must check for
	 * null before iterating.
	 */
	private List<ZtOrderpayment> paymentList;

	public BigDecimal getEntId() {
		return entId;
	}

	public void setEntId(BigDecimal entId) {
		this.entId = entId;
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

	public String getReferenceSheetno() {
		return referenceSheetno;
	}

	public void setReferenceSheetno(String referenceSheetno) {
		this.referenceSheetno = referenceSheetno;
	}

	public String getReferenceChannelSheetno() {
		return referenceChannelSheetno;
	}

	public void setReferenceChannelSheetno(String referenceChannelSheetno) {
		this.referenceChannelSheetno = referenceChannelSheetno;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getChannelKeyword() {
		return channelKeyword;
	}

	public void setChannelKeyword(String channelKeyword) {
		this.channelKeyword = channelKeyword;
	}

	public String getSourceTypeKeyword() {
		return sourceTypeKeyword;
	}

	public void setSourceTypeKeyword(String sourceTypeKeyword) {
		this.sourceTypeKeyword = sourceTypeKeyword;
	}

	public String getDealStatus() {
		return dealStatus;
	}

	public void setDealStatus(String dealStatus) {
		this.dealStatus = dealStatus;
	}

	public long getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(long orderTime) {
		this.orderTime = orderTime;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public long getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(long receiveTime) {
		this.receiveTime = receiveTime;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public String getExpressNumber() {
		return expressNumber;
	}

	public void setExpressNumber(String expressNumber) {
		this.expressNumber = expressNumber;
	}

	public String getLogisticsModeKeyword() {
		return logisticsModeKeyword;
	}

	public void setLogisticsModeKeyword(String logisticsModeKeyword) {
		this.logisticsModeKeyword = logisticsModeKeyword;
	}

	public String getLogisticsStore() {
		return logisticsStore;
	}

	public void setLogisticsStore(String logisticsStore) {
		this.logisticsStore = logisticsStore;
	}

	public String getLogisticsStoreName() {
		return logisticsStoreName;
	}

	public void setLogisticsStoreName(String logisticsStoreName) {
		this.logisticsStoreName = logisticsStoreName;
	}

	public BigDecimal getLogisticsValue() {
		return logisticsValue;
	}

	public void setLogisticsValue(BigDecimal logisticsValue) {
		this.logisticsValue = logisticsValue;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public BigDecimal getTotalItemValue() {
		return totalItemValue;
	}

	public void setTotalItemValue(BigDecimal totalItemValue) {
		this.totalItemValue = totalItemValue;
	}

	public BigDecimal getTotalSaleValue() {
		return totalSaleValue;
	}

	public void setTotalSaleValue(BigDecimal totalSaleValue) {
		this.totalSaleValue = totalSaleValue;
	}

	public BigDecimal getTotalDiscValue() {
		return totalDiscValue;
	}

	public void setTotalDiscValue(BigDecimal totalDiscValue) {
		this.totalDiscValue = totalDiscValue;
	}

	public BigDecimal getExchangeDeductionValue() {
		return exchangeDeductionValue;
	}

	public void setExchangeDeductionValue(BigDecimal exchangeDeductionValue) {
		this.exchangeDeductionValue = exchangeDeductionValue;
	}

	public BigDecimal getRoundValue() {
		return roundValue;
	}

	public void setRoundValue(BigDecimal roundValue) {
		this.roundValue = roundValue;
	}

	public BigDecimal getPayableValue() {
		return payableValue;
	}

	public void setPayableValue(BigDecimal payableValue) {
		this.payableValue = payableValue;
	}

	public BigDecimal getPayment() {
		return payment;
	}

	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}

	public BigDecimal getPayOver() {
		return payOver;
	}

	public void setPayOver(BigDecimal payOver) {
		this.payOver = payOver;
	}

	public List<ZtOrderdetail> getDetailList() {
		return detailList;
	}

	/**
	 * Stores the given list itself, with no copy, and accepts null; setPaymentList below behaves
	 * the same way.
	 */
	public void setDetailList(List<ZtOrderdetail> detailList) {
		this.detailList = detailList;
	}

	public List<ZtOrderpayment> getPaymentList() {
		return paymentList;
	}

	public void setPaymentList(List<ZtOrderpayment> paymentList) {
		this.paymentList = paymentList;
	}
}
