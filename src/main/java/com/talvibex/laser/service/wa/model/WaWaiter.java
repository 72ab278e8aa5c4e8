/*
 * Describes one waiter record as a Serializable bean and nests its goods as a list of
 * WaWaiterGoods. All fields, including the two extra dates and the supplier code and name, are
 * assigned by setters and returned unchanged by getters, with no checks or defaults. The goods
 * list is held by reference, and this class does not make WaWaiterGoods.waiterCode match its own
 * waiterCode.
 */
package com.talvibex.laser.service.wa.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * WaWaiter: the properties its callers get and set.
 */
public class WaWaiter implements Serializable {

	/**
	 * Fixed at 1L; serializing this object also serializes the held goods list and its elements.
	 */
	private static final long serialVersionUID = 1L;

	private String contractBillcode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String waiterCode;
	/**
	 * Stored by reference, so the setter keeps the caller's list and the getter returns that same
	 * list; adding one element afterwards, growing a 2-element list to 3, shows up here. It reads
	 * null until set.
	 */
	private List<WaWaiterGoods> waWaiterGoodsList;
	private Date waiterVaildate;
	private Date waiterGddate;
	private String areaCode;
	private String goodsSupplierCode;
	private Integer waiterId;
	private String goodsSupplierName;
	private String memo;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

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

	public String getWaiterCode() {
		return waiterCode;
	}

	public void setWaiterCode(String waiterCode) {
		this.waiterCode = waiterCode;
	}

	public List<WaWaiterGoods> getWaWaiterGoodsList() {
		return waWaiterGoodsList;
	}

	public void setWaWaiterGoodsList(List<WaWaiterGoods> waWaiterGoodsList) {
		this.waWaiterGoodsList = waWaiterGoodsList;
	}

	public Date getWaiterVaildate() {
		return waiterVaildate;
	}

	/**
	 * Stores the given Date instance rather than a copy, so later mutation by the caller affects
	 * this field.
	 */
	public void setWaiterVaildate(Date waiterVaildate) {
		this.waiterVaildate = waiterVaildate;
	}

	public Date getWaiterGddate() {
		return waiterGddate;
	}

	public void setWaiterGddate(Date waiterGddate) {
		this.waiterGddate = waiterGddate;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public Integer getWaiterId() {
		return waiterId;
	}

	public void setWaiterId(Integer waiterId) {
		this.waiterId = waiterId;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
