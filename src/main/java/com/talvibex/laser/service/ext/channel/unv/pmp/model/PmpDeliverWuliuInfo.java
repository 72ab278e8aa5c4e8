/*
 * Pairs an order number with one logistics number; PmpDeliverMapper returns a list of these, so
 * one order can carry several.
 */
package com.talvibex.laser.service.ext.channel.unv.pmp.model;

public class PmpDeliverWuliuInfo {
    private String contactNo;//订单号
    private String pmpInstockId;//物流单号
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
