/*
 * Holds the top level of a card-coupon order: its customer, its source and its price. Its
 * sub-orders are RefundDataInfoVo objects, and each of those holds lists of OrderDetailCoupons.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * A CRM card-coupon order as its byOrderNo call answers it: the customer, source, price and sub-orders.
 */
public class RefundDataVo {

	private String customerId;

	private String orderSource;

	/**
	 * BigDecimal keeps the price exact, but equals also compares scale, so 10.0 and 10.00 differ
	 * unless compareTo is used.
	 */
	private BigDecimal orderPrice;

	private List<RefundDataInfoVo> myOrderSubListDtos;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(String orderSource) {
		this.orderSource = orderSource;
	}

	public BigDecimal getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}

	/**
	 * Returns the stored list, or null if it was never set, and changes made through it alter this
	 * order.
	 */
	public List<RefundDataInfoVo> getMyOrderSubListDtos() {
		return myOrderSubListDtos;
	}

	public void setMyOrderSubListDtos(List<RefundDataInfoVo> myOrderSubListDtos) {
		this.myOrderSubListDtos = myOrderSubListDtos;
	}
}
