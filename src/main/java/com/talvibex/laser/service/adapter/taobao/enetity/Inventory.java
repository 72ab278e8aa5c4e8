/*
 * Holds one stock-update record as plain strings (goods barcode, on-shelf quantity, memo, item ID
 * and spec ID), each with a getter and setter that store and return values with no checks.
 */
package com.talvibex.laser.service.adapter.taobao.enetity;

/**
 * @Name: Inventory.java
 * @Desc:库存更新接口
 */
public class Inventory {

	private String bn;// 货品条形码
	/**
	 * The quantity is kept as text, so any parsing or validation of the count falls to the caller.
	 */
	private String quantity;// 仓库上架数量
	private String memo;// 描述
	private String iid;// 商品ID
	private String sku_iid;// 规格ID

	public String getBn() {
		return bn;
	}

	public void setBn(String bn) {
		this.bn = bn;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getIid() {
		return iid;
	}

	public void setIid(String iid) {
		this.iid = iid;
	}

	public String getSku_iid() {
		return sku_iid;
	}

	public void setSku_iid(String sku_iid) {
		this.sku_iid = sku_iid;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
}
