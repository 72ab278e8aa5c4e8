/*
 * Holds the order fields of the message plus an items array of JsonItem properties; all ids,
 * states and the time stay as Strings.
 */
package com.talvibex.laser.service.adapter.callbywo.entity.request;

import java.io.Serializable;

/**
 * The order part of the carrier's order-state message.
 */
public class OrderBody implements Serializable {

	private static final long serialVersionUID = 1L;

	private String extOrderId;
	private String goodsOrderId;
	private String goodsState;
	/**
	 * An array field, so a message without items leaves it null rather than empty.
	 */
	private JsonItem[] items;
	private String operId;
	/**
	 * The operation time is kept as raw text; nothing here parses it as a date.
	 */
	private String operTime;
	private String orderId;
	/**
	 * orderState is the order-level state; goodsState is kept apart from it.
	 */
	private String orderState;

	public String getExtOrderId() {
		return extOrderId;
	}

	public void setExtOrderId(String extOrderId) {
		this.extOrderId = extOrderId;
	}

	public String getGoodsOrderId() {
		return goodsOrderId;
	}

	public void setGoodsOrderId(String goodsOrderId) {
		this.goodsOrderId = goodsOrderId;
	}

	public String getGoodsState() {
		return goodsState;
	}

	public void setGoodsState(String goodsState) {
		this.goodsState = goodsState;
	}

	public JsonItem[] getItems() {
		return items;
	}

	public void setItems(JsonItem[] items) {
		this.items = items;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getOperTime() {
		return operTime;
	}

	public void setOperTime(String operTime) {
		this.operTime = operTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}
}
