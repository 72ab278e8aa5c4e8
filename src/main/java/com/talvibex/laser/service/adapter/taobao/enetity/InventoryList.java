package com.talvibex.laser.service.adapter.taobao.enetity;

import java.util.List;

/**
 * One batch of inventory lines queued for the shop's inventory update.
 */
public class InventoryList {

	private List<Inventory> inventoryList;

	public List<Inventory> getInventoryList() {
		return inventoryList;
	}

	public void setInventoryList(List<Inventory> inventoryList) {
		this.inventoryList = inventoryList;
	}

}
