/*
 * Data holder for three order ids plus an order state and a freight state, with private fields and
 * no accessors.
 */
package com.talvibex.laser.service.adapter.frg8848.pojo.OrderSynchronization;

/**货物信息
 */
public class OrderBody {
	private String orderId;

	private String goodsOrderId;

	private String extOrderId;

	private String orderState;//订单状态
	private String goodsState;//货运状态
	
	
}
