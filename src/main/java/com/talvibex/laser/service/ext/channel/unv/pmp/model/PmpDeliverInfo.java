/*
 * Carries one order's delivery milestones as returned by PmpDeliverMapper: the order number in
 * contactNo plus four dates, any of which stays null until set. Getters hand out the stored Date
 * objects themselves, so mutating a returned Date changes this record.
 */
package com.talvibex.laser.service.ext.channel.unv.pmp.model;

import java.util.Date;

public class PmpDeliverInfo {
private String contactNo;//订单号
private Date pmpEstimateDelivery;//预计发货时间
private Date pmpActualDelivery;//实际发货日期
private Date pmpVerificatecountry;//到国内仓日
private Date pmpCompleteDelivery;//完成出货日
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
