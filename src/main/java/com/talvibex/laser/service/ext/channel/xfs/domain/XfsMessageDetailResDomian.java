/*
 * Carries the body of a platform message, reached through XfsMessageResDomain.getResult. A message
 * may fill only the fields it concerns, leaving the others null, so readers must check before use.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.util.List;

/**
 * The content of a message of the platform: the SKU, order, refund order or bill it is about and its state.
 */
public class XfsMessageDetailResDomian {

	private String skuNo;

	private String orderNo;

	/**
	 * A list, so one message can carry several sub-order numbers. The setter stores the caller's
	 * list itself, not a copy.
	 */
	private List<String> subOrderNos;

	private String refundOrderNo;

	private String billNo;

	/**
	 * Integer rather than int, so an absent state reads as null, not 0; unboxing it without a
	 * check can throw.
	 */
	private Integer state;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public List<String> getSubOrderNos() {
		return subOrderNos;
	}

	public void setSubOrderNos(List<String> subOrderNos) {
		this.subOrderNos = subOrderNos;
	}

	public String getRefundOrderNo() {
		return refundOrderNo;
	}

	public void setRefundOrderNo(String refundOrderNo) {
		this.refundOrderNo = refundOrderNo;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
