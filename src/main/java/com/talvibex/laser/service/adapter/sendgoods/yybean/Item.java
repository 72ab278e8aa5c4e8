/*
 * Describes one line of a shipped sale order and holds every value, including quantity, price and
 * discount, as a string. SaleOrder keeps these in its Items list, and XStream's field-based
 * mapping turns each field into an element of the same spelling.
 */
package com.talvibex.laser.service.adapter.sendgoods.yybean;

public class Item {
	
	private  String ErpOrderLineNum;
	private  String SkuNo;
	private  String ActualQty;
	private  String ItemPrice;
	private  String ItemDiscount;
	public String getErpOrderLineNum() {
		return ErpOrderLineNum;
	}
	public void setErpOrderLineNum(String erpOrderLineNum) {
		ErpOrderLineNum = erpOrderLineNum;
	}
	public String getSkuNo() {
		return SkuNo;
	}
	public void setSkuNo(String skuNo) {
		SkuNo = skuNo;
	}
	public String getActualQty() {
		return ActualQty;
	}
	public void setActualQty(String actualQty) {
		ActualQty = actualQty;
	}
	public String getItemPrice() {
		return ItemPrice;
	}
	public void setItemPrice(String itemPrice) {
		ItemPrice = itemPrice;
	}
	public String getItemDiscount() {
		return ItemDiscount;
	}
	public void setItemDiscount(String itemDiscount) {
		ItemDiscount = itemDiscount;
	}

}
