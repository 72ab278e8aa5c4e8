/*
 * Holds delivery data per order item: the four milestone dates of PmpDeliverInfo and the logistics
 * number of PmpDeliverWuliuInfo, together with an item id under the same order number. Like the
 * other models it is a plain holder with no checks, and its getters return the stored Date objects
 * rather than copies.
 */
package com.talvibex.laser.service.ext.channel.unv.pmp.model;

import java.util.Date;

public class PmpItemDeliverInfo {
/**
 * Order number, the same key as the contactNo fields in PmpDeliverInfo and PmpDeliverWuliuInfo.
 */
private String contactNo;
private String itemId;
private Date pmpEstimateDelivery;//预计发货时间
private Date pmpActualDelivery;//实际发货日期
private Date pmpVerificatecountry;//到国内仓日
private Date pmpCompleteDelivery;//完成出货日
private String pmpInstockId;//物流单号
	
	public String getPmpInstockId() {
	return pmpInstockId;
}
public void setPmpInstockId(String pmpInstockId) {
	this.pmpInstockId = pmpInstockId;
}
	public Date getPmpCompleteDelivery() {
	return pmpCompleteDelivery;
}
public void setPmpCompleteDelivery(Date pmpCompleteDelivery) {
	this.pmpCompleteDelivery = pmpCompleteDelivery;
}

	
	
	public String getContactNo() {
		return contactNo;
	}
   
	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public Date getPmpEstimateDelivery() {
		return pmpEstimateDelivery;
	}
	public void setPmpEstimateDelivery(Date pmpEstimateDelivery) {
		this.pmpEstimateDelivery = pmpEstimateDelivery;
	}
	public Date getPmpActualDelivery() {
		return pmpActualDelivery;
	}
	public void setPmpActualDelivery(Date pmpActualDelivery) {
		this.pmpActualDelivery = pmpActualDelivery;
	}
	public Date getPmpVerificatecountry() {
		return pmpVerificatecountry;
	}
	public void setPmpVerificatecountry(Date pmpVerificatecountry) {
		this.pmpVerificatecountry = pmpVerificatecountry;
	}

}
