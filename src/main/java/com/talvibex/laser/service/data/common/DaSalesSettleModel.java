/*
 * Holds the totals line of a settlement spreadsheet in seven columns, indexes 0 to 6. ExcelUtil
 * fills it from the rows after the skipped line near the end of the sheet and returns it in the
 * daList JSON.
 */
package com.talvibex.laser.service.data.common;

import java.math.BigDecimal;

public class DaSalesSettleModel {
	/**
	 * The order count is an Integer, so ExcelUtil converts its cell text with Integer.parseInt.
	 * Text with a decimal point, such as 17.0, throws NumberFormatException.
	 */
	@Excel(name = "总交易单数", index = 0)
	private Integer totalOrderNum;

	/**
	 * Amount totals are BigDecimal and are built from the cell text with new BigDecimal. A blank
	 * cell is skipped and leaves the total null.
	 */
	@Excel(name = "应结订单总金额", index = 1)
	private BigDecimal totalOrderAmonutDue;

	@Excel(name = "退款总金额", index = 2)
	private BigDecimal totalRefundAmonut;

	@Excel(name = "充值券退款总金额", index = 3)
	private BigDecimal totalRefundVouAmonut;

	@Excel(name = "手续费总金额", index = 4)
	private BigDecimal totalHandleAmount;

	@Excel(name = "订单总金额", index = 5)
	private BigDecimal totalOrderAmonut;

	@Excel(name = "申请退款总金额", index = 6)
	private BigDecimal totalRefundReqAmonut;

	public Integer getTotalOrderNum() {
		return totalOrderNum;
	}

	public void setTotalOrderNum(Integer totalOrderNum) {
		this.totalOrderNum = totalOrderNum;
	}

	public BigDecimal getTotalOrderAmonutDue() {
		return totalOrderAmonutDue;
	}

	public void setTotalOrderAmonutDue(BigDecimal totalOrderAmonutDue) {
		this.totalOrderAmonutDue = totalOrderAmonutDue;
	}

	public BigDecimal getTotalRefundAmonut() {
		return totalRefundAmonut;
	}

	public void setTotalRefundAmonut(BigDecimal totalRefundAmonut) {
		this.totalRefundAmonut = totalRefundAmonut;
	}

	public BigDecimal getTotalRefundVouAmonut() {
		return totalRefundVouAmonut;
	}

	public void setTotalRefundVouAmonut(BigDecimal totalRefundVouAmonut) {
		this.totalRefundVouAmonut = totalRefundVouAmonut;
	}

	public BigDecimal getTotalHandleAmount() {
		return totalHandleAmount;
	}

	public void setTotalHandleAmount(BigDecimal totalHandleAmount) {
		this.totalHandleAmount = totalHandleAmount;
	}

	public BigDecimal getTotalOrderAmonut() {
		return totalOrderAmonut;
	}

	public void setTotalOrderAmonut(BigDecimal totalOrderAmonut) {
		this.totalOrderAmonut = totalOrderAmonut;
	}

	public BigDecimal getTotalRefundReqAmonut() {
		return totalRefundReqAmonut;
	}

	public void setTotalRefundReqAmonut(BigDecimal totalRefundReqAmonut) {
		this.totalRefundReqAmonut = totalRefundReqAmonut;
	}

	@Override
	public String toString() {
		// Prints the seven totals without quotes, with null for any column the sheet left empty.
		return "DaSalesSettleModel{" +
				"totalOrderNum=" + totalOrderNum +
				", totalOrderAmonutDue=" + totalOrderAmonutDue +
				", totalRefundAmonut=" + totalRefundAmonut +
				", totalRefundVouAmonut=" + totalRefundVouAmonut +
				", totalHandleAmount=" + totalHandleAmount +
				", totalOrderAmonut=" + totalOrderAmonut +
				", totalRefundReqAmonut=" + totalRefundReqAmonut +
				'}';
	}
}
