/*
 * Groups the header of one shipped sale order with its payment settlements and its line items, all
 * values as strings. SaleOrderOutboundDetailRequest holds a list of these, and XStream writes each
 * field as an element named exactly like the field.
 */
package com.talvibex.laser.service.adapter.sendgoods.yybean;

import java.util.List;

public class SaleOrder {
	
	private String WarehouseCode;
	private String ErpOrder;
	private String ShipmentId;
	private String ActualShipDateTime;
	private String ErpOrderType;
	private String VendorCode;
	private String TotalAmount;
	/**
	 * Payments for the order; each entry is written as a child element named by whatever alias is
	 * registered for Settlement, and a null list produces no element at all.
	 */
	private List<Settlement> Settlements;
	/**
	 * Order lines, serialized in list order under an Items element.
	 */
	private List<Item> Items;
    
	
	public List<Item> getItems() {
		return Items;
	}
	public void setItems(List<Item> items) {
		Items = items;
	}
	public List<Settlement> getSettlements() {
		return Settlements;
	}
	public void setSettlements(List<Settlement> settlements) {
		Settlements = settlements;
	}
	public String getWarehouseCode() {
		return WarehouseCode;
	}
	public void setWarehouseCode(String warehouseCode) {
		WarehouseCode = warehouseCode;
	}
	public String getErpOrder() {
		return ErpOrder;
	}
	public void setErpOrder(String erpOrder) {
		ErpOrder = erpOrder;
	}
	public String getShipmentId() {
		return ShipmentId;
	}
	public void setShipmentId(String shipmentId) {
		ShipmentId = shipmentId;
	}
	public String getActualShipDateTime() {
		return ActualShipDateTime;
	}
	public void setActualShipDateTime(String actualShipDateTime) {
		ActualShipDateTime = actualShipDateTime;
	}
	public String getErpOrderType() {
		return ErpOrderType;
	}
	public void setErpOrderType(String erpOrderType) {
		ErpOrderType = erpOrderType;
	}
	public String getVendorCode() {
		return VendorCode;
	}
	public void setVendorCode(String vendorCode) {
		VendorCode = vendorCode;
	}
	public String getTotalAmount() {
		return TotalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		TotalAmount = totalAmount;
	}
	
}
