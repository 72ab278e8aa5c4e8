/*
 * Plain bean for one sale order of a sale-order request: warehouse and order identifiers, trade
 * and ship times as strings, vendor data, a receiver, a carrier and a list of order lines.
 */
package com.talvibex.laser.service.adapter.sendgoods.sforderbean;

import java.util.List;

/**
 * One sale order of the WMS sale-order request (XStream writes the field names as elements).
 */
public class SaleOrder {

	/**
	 * Field names double as element names when XStream writes the order, so renaming a field
	 * changes the element the receiver gets.
	 */
	private String WarehouseCode;
	private String SfOrderType;
	private String ErpOrder;
	private String ErpOrderType;
	/**
	 * Both times are kept as strings, so their format is whatever the caller sets; nothing here
	 * parses or checks it.
	 */
	private String TradeOrderDateTime;
	private String ActualShipDateTime;
	private String VendorCode;
	private String VendorName;
	/**
	 * Field and type share the name OrderReceiverInfo; in a type position Java still resolves the
	 * name to the class, so the getter and setter signatures compile.
	 */
	private OrderReceiverInfo OrderReceiverInfo;
	private OrderCarrier OrderCarrier;
	/**
	 * Each OrderItem is one line of the order; the setter stores the list it is given, so later
	 * changes by the caller show through.
	 */
	private List<OrderItem> OrderItems;

	public String getWarehouseCode() {
		return WarehouseCode;
	}

	public void setWarehouseCode(String WarehouseCode) {
		this.WarehouseCode = WarehouseCode;
	}

	public String getSfOrderType() {
		return SfOrderType;
	}

	public void setSfOrderType(String SfOrderType) {
		this.SfOrderType = SfOrderType;
	}

	public String getErpOrder() {
		return ErpOrder;
	}

	public void setErpOrder(String ErpOrder) {
		this.ErpOrder = ErpOrder;
	}

	public String getErpOrderType() {
		return ErpOrderType;
	}

	public void setErpOrderType(String ErpOrderType) {
		this.ErpOrderType = ErpOrderType;
	}

	public String getTradeOrderDateTime() {
		return TradeOrderDateTime;
	}

	public void setTradeOrderDateTime(String TradeOrderDateTime) {
		this.TradeOrderDateTime = TradeOrderDateTime;
	}

	public String getActualShipDateTime() {
		return ActualShipDateTime;
	}

	public void setActualShipDateTime(String ActualShipDateTime) {
		this.ActualShipDateTime = ActualShipDateTime;
	}

	public String getVendorCode() {
		return VendorCode;
	}

	public void setVendorCode(String VendorCode) {
		this.VendorCode = VendorCode;
	}

	public String getVendorName() {
		return VendorName;
	}

	public void setVendorName(String VendorName) {
		this.VendorName = VendorName;
	}

	public OrderReceiverInfo getOrderReceiverInfo() {
		return OrderReceiverInfo;
	}

	public void setOrderReceiverInfo(OrderReceiverInfo OrderReceiverInfo) {
		this.OrderReceiverInfo = OrderReceiverInfo;
	}

	public OrderCarrier getOrderCarrier() {
		return OrderCarrier;
	}

	public void setOrderCarrier(OrderCarrier OrderCarrier) {
		this.OrderCarrier = OrderCarrier;
	}

	public List<OrderItem> getOrderItems() {
		return OrderItems;
	}

	public void setOrderItems(List<OrderItem> OrderItems) {
		this.OrderItems = OrderItems;
	}
}
