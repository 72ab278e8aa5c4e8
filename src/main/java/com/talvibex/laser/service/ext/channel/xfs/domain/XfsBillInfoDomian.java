/*
 * Plain holder for a bill as read from the platform's JSON, with getters and setters and no logic.
 * Dates are raw strings, so no format is checked here, and the three amounts are BigDecimal.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.math.BigDecimal;

/**
 * A bill of the platform: number, flag, period, amounts, when it was settled and why.
 */
public class XfsBillInfoDomian {

	private String billNo;

	/**
	 * A primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int flag;

	/**
	 * Kept as received; any comparison or parsing of the period is up to the reader.
	 */
	private String startDate;

	private String endDate;

	private String createDate;

	/**
	 * BigDecimal keeps amounts exact. Compare them with compareTo, since equals also compares
	 * scale and treats 2.0 and 2.00 as different.
	 */
	private BigDecimal totalAmount;

	private BigDecimal totalRefundAmount;

	private BigDecimal settleAmount;

	private String operateDate;

	/**
	 * Free text; nothing here limits its length or content.
	 */
	private String reason;

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getTotalRefundAmount() {
		return totalRefundAmount;
	}

	public void setTotalRefundAmount(BigDecimal totalRefundAmount) {
		this.totalRefundAmount = totalRefundAmount;
	}

	public BigDecimal getSettleAmount() {
		return settleAmount;
	}

	public void setSettleAmount(BigDecimal settleAmount) {
		this.settleAmount = settleAmount;
	}

	public String getOperateDate() {
		return operateDate;
	}

	public void setOperateDate(String operateDate) {
		this.operateDate = operateDate;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
