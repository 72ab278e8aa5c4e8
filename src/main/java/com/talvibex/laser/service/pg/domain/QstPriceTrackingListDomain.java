/*
 * Carries one product of a price tracking list as a mutable bean: seven String fields and an
 * update time, each stored and returned unchanged. Unlike the pg table beans, it has no id and no
 * tenantCode field.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * One product of the price tracking list as pg.qstPriceTrackingList.savetPriceTrackingListBatch takes it.
 */
public class QstPriceTrackingListDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Barcodes are Strings, so leading zeros and any non-digit characters are kept exactly as set.
	 */
	private String barcode;
	private String brand;
	private String category;
	private String platform;
	private String fpcCode;
	private String rpcCode;
	private String rpcName;
	/**
	 * updateTime is stored by reference: later changes to the passed Date show through this bean,
	 * and no value is filled in when the caller leaves it null.
	 */
	private Date updateTime;

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getFpcCode() {
		return fpcCode;
	}

	public void setFpcCode(String fpcCode) {
		this.fpcCode = fpcCode;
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

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
