package com.talvibex.laser.service.dms.model;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class ErpOverseasStorageInfo {
	private String itemNumber;

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}
}
