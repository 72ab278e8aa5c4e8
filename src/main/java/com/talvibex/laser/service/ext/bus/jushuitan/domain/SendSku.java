package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import java.io.Serializable;

/**
 * 待同步库存的商品（jst.sendgoods.sendSku 的参数）：其库存
 */
public class SendSku implements Serializable {

	private static final long serialVersionUID = 1L;

	private SendSkuInventory inventory;

	public SendSkuInventory getInventory() {
		return inventory;
	}

	public void setInventory(SendSkuInventory inventory) {
		this.inventory = inventory;
	}
}
