/*
 * Holds one order line: a SKU, a quantity kept as text, and an inventory status.
 */
package com.talvibex.laser.service.adapter.sendgoods.sforderbean;

/**
 * Sf 推送订单的订单项
 */
public class OrderItem {
	private String SkuNo; // 商品编号
	private String ItemQuantity; // 商品数量
	/**
	 * This field has no accessor, so every instance keeps this default, and XStream still writes
	 * it out.
	 */
	private String InventoryStatus = "正品";// 商品状态

	public String getSkuNo() {
		return SkuNo;
	}

	public void setSkuNo(String skuNo) {
		SkuNo = skuNo;
	}

	public String getItemQuantity() {
		return ItemQuantity;
	}

	public void setItemQuantity(String itemQuantity) {
		ItemQuantity = itemQuantity;
	}

	
}
