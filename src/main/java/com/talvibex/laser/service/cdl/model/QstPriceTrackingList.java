/*
 * Holds one goods row of the price-tracking list as a plain serializable bean. Each field has its
 * own getter and setter with no checks or defaults, so any field may be null until it is set.
 */
package com.talvibex.laser.service.cdl.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One goods row of the price-tracking list (the platform where its price is watched).
 */
public class QstPriceTrackingList implements Serializable {

	/**
	 * Fixed at 1 so serialized rows stay readable when fields are added or removed; changing it
	 * rejects rows serialized before the change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so an unset id reads as null rather than 0.
	 */
	private Integer id;
	private String platform;
	private String rpcCode;
	private String rpcName;
	private String barcode;
	private String fpcCode;
	private String category;
	private String brand;
	private Date updateTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getRpcCode() {
		return rpcCode;
	}

	public void setRpcCode(String rpcCode) {
		this.rpcCode = rpcCode;
	}

	public String getRpcName() {
		return rpcName;
	}

	public void setRpcName(String rpcName) {
		this.rpcName = rpcName;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getFpcCode() {
		return fpcCode;
	}

	public void setFpcCode(String fpcCode) {
		this.fpcCode = fpcCode;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	/**
	 * Stores the Date given, not a copy, so later changes to that Date object show through
	 * getUpdateTime.
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
