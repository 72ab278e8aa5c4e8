/*
 * Pairs one inventory record with a tenant code; both are held as references and returned
 * unchanged.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

import java.io.Serializable;

/**
 * 待同步库存的商品（jst.sendgoods.sendSku 的参数）：其库存，及其租户（读其聚水潭设置）
 */
public class SendSku implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The inventory object is stored by reference, so later changes made to it through another
	 * holder show up here too.
	 */
	private SendSkuInventory inventory;
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public SendSkuInventory getInventory() {
		return inventory;
	}

	public void setInventory(SendSkuInventory inventory) {
		this.inventory = inventory;
	}
}
