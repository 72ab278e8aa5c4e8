/*
 * Carries one on-hand stock line as twelve private fields behind getter and setter pairs. Its
 * fields and accessors match CrmsEURWarehouseOnHand one for one, but the two classes share no
 * supertype. An object of one type therefore cannot be passed where the other is expected, and
 * turning one into the other means setting each field by hand.
 */
package com.talvibex.laser.service.crms.model;

/**
 * Row of the CRM service; the properties its callers get and set.
 */
public class CrmsUSAWarehouseOnHand {
	/**
	 * itemCode, itemModel, prototypeItem and prototypeModel are independent strings; nothing keeps
	 * an item's model in step with its code.
	 */
	private String itemCode;
	private String itemModel;
	private String engDesc;
	private String prototypeItem;
	private String prototypeModel;
	private String inventoryItemStatusCode;
	/**
	 * erpOnHandQty, uppAvaQty, poRcvQty, so45DemandQty and soAllDemandQty are Integer, so a
	 * missing value is null and not zero. For example, adding an erpOnHandQty of 10 to an unset
	 * poRcvQty throws NullPointerException on unboxing.
	 */
	private Integer erpOnHandQty;
	private Integer uppAvaQty;
	private Integer poRcvQty;
	private String description;
	private Integer so45DemandQty;
	private Integer soAllDemandQty;

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemModel() {
		return itemModel;
	}

	public void setItemModel(String itemModel) {
		this.itemModel = itemModel;
	}

	public String getEngDesc() {
		return engDesc;
	}

	public void setEngDesc(String engDesc) {
		this.engDesc = engDesc;
	}

	public String getPrototypeItem() {
		return prototypeItem;
	}

	public void setPrototypeItem(String prototypeItem) {
		this.prototypeItem = prototypeItem;
	}

	public String getPrototypeModel() {
		return prototypeModel;
	}

	public void setPrototypeModel(String prototypeModel) {
		this.prototypeModel = prototypeModel;
	}

	public String getInventoryItemStatusCode() {
		return inventoryItemStatusCode;
	}

	public void setInventoryItemStatusCode(String inventoryItemStatusCode) {
		this.inventoryItemStatusCode = inventoryItemStatusCode;
	}

	public Integer getErpOnHandQty() {
		return erpOnHandQty;
	}

	public void setErpOnHandQty(Integer erpOnHandQty) {
		this.erpOnHandQty = erpOnHandQty;
	}

	public Integer getUppAvaQty() {
		return uppAvaQty;
	}

	public void setUppAvaQty(Integer uppAvaQty) {
		this.uppAvaQty = uppAvaQty;
	}

	public Integer getPoRcvQty() {
		return poRcvQty;
	}

	public void setPoRcvQty(Integer poRcvQty) {
		this.poRcvQty = poRcvQty;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getSo45DemandQty() {
		return so45DemandQty;
	}

	public void setSo45DemandQty(Integer so45DemandQty) {
		this.so45DemandQty = so45DemandQty;
	}

	public Integer getSoAllDemandQty() {
		return soAllDemandQty;
	}

	public void setSoAllDemandQty(Integer soAllDemandQty) {
		this.soAllDemandQty = soAllDemandQty;
	}

}
