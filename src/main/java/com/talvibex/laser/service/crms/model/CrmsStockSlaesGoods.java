/*
 * Carries one stock and sales line as sixteen private fields behind plain getter and setter pairs.
 * stockId, dataState and inventoryState are Integer, and the other figures are kept as strings. No
 * method converts, parses or checks any of them, and no field is derived from another.
 */
package com.talvibex.laser.service.crms.model;

import java.util.Date;

/**
 * Row of the CRM service; the properties its callers get and set.
 */
public class CrmsStockSlaesGoods {
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String stockCode;
	private Integer stockId;
	private String goodsModel;
	private String memberName;
	private String goodsBom;
	/**
	 * uploadMonth is a free string, not a date type, so nothing here fixes its format. Comparing
	 * months as strings matches calendar order only if every writer uses one fixed, zero-padded
	 * layout.
	 */
	private String uploadMonth;
	/**
	 * curryInventory, aogNumber, salesNumber and salesRatInventory are strings, so any arithmetic
	 * on them needs parsing first. For example, a salesNumber of "12" must become 12 before use,
	 * and a non-numeric value makes Integer.parseInt throw NumberFormatException.
	 * salesRatInventory is not computed from the other figures here.
	 */
	private String curryInventory;
	private String aogNumber;
	private String salesNumber;
	private String salesRatInventory;
	/**
	 * inventoryState is an Integer kept separate from dataState; it reads as null when unset.
	 */
	private Integer inventoryState;
	private String inAdvices;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getStockCode() {
		return stockCode;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public String getGoodsModel() {
		return goodsModel;
	}

	public void setGoodsModel(String goodsModel) {
		this.goodsModel = goodsModel;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getGoodsBom() {
		return goodsBom;
	}

	public void setGoodsBom(String goodsBom) {
		this.goodsBom = goodsBom;
	}

	public String getUploadMonth() {
		return uploadMonth;
	}

	public void setUploadMonth(String uploadMonth) {
		this.uploadMonth = uploadMonth;
	}

	public String getCurryInventory() {
		return curryInventory;
	}

	public void setCurryInventory(String curryInventory) {
		this.curryInventory = curryInventory;
	}

	public String getAogNumber() {
		return aogNumber;
	}

	public void setAogNumber(String aogNumber) {
		this.aogNumber = aogNumber;
	}

	public String getSalesNumber() {
		return salesNumber;
	}

	public void setSalesNumber(String salesNumber) {
		this.salesNumber = salesNumber;
	}

	public String getSalesRatInventory() {
		return salesRatInventory;
	}

	public void setSalesRatInventory(String salesRatInventory) {
		this.salesRatInventory = salesRatInventory;
	}

	public Integer getInventoryState() {
		return inventoryState;
	}

	public void setInventoryState(Integer inventoryState) {
		this.inventoryState = inventoryState;
	}

	public String getInAdvices() {
		return inAdvices;
	}

	public void setInAdvices(String inAdvices) {
		this.inAdvices = inAdvices;
	}

}
