package com.talvibex.laser.service.ext.channel.unv.pdm.model;

/**
 * A component of a PDM X part (id, original item): its item and how many.
 */
public class PdmUnvXpartSpecInfo {

	/** X编码ID */
	private String id;
	/** 原物料 */
	private String originItem;
	/** 组件物料 */
	private String componentItem;
	/** 组件数量 */
	private Integer quantity;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOriginItem() {
		return originItem;
	}

	public void setOriginItem(String originItem) {
		this.originItem = originItem;
	}

	public String getComponentItem() {
		return componentItem;
	}

	public void setComponentItem(String componentItem) {
		this.componentItem = componentItem;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
}
