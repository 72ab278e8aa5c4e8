package com.talvibex.laser.service.dms.model;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class PmpDeliverWuliuInfo {
	private String contactNo;
	private String pmpInstockId;

	public String getContactNo() {
		return contactNo;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	public String getPmpInstockId() {
		return pmpInstockId;
	}

	public void setPmpInstockId(String pmpInstockId) {
		this.pmpInstockId = pmpInstockId;
	}
}
