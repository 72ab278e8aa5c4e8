/*
 * Holds one delivery record, the element type of PmpDeliverService.getdmsWuliuByContractNo. It has
 * a contactNo string and four dates: estimated, actual and complete delivery, plus
 * pmpVerificatecountry. The dates are stored and returned by reference and are null until set,
 * with no order between them enforced.
 */
package com.talvibex.laser.service.dms.model;

import java.util.Date;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class PmpDeliverInfo {
	/**
	 * The property is contactNo, as in PmpDeliverWuliuInfo, not the contractNo of DmsWuliuInfo;
	 * code copying values between them must use each name as it stands.
	 */
	private String contactNo;
	private Date pmpActualDelivery;
	private Date pmpCompleteDelivery;
	private Date pmpEstimateDelivery;
	private Date pmpVerificatecountry;

	public String getContactNo() {
		return contactNo;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	public Date getPmpActualDelivery() {
		return pmpActualDelivery;
	}

	public void setPmpActualDelivery(Date pmpActualDelivery) {
		this.pmpActualDelivery = pmpActualDelivery;
	}

	public Date getPmpCompleteDelivery() {
		return pmpCompleteDelivery;
	}

	public void setPmpCompleteDelivery(Date pmpCompleteDelivery) {
		this.pmpCompleteDelivery = pmpCompleteDelivery;
	}

	public Date getPmpEstimateDelivery() {
		return pmpEstimateDelivery;
	}

	public void setPmpEstimateDelivery(Date pmpEstimateDelivery) {
		this.pmpEstimateDelivery = pmpEstimateDelivery;
	}

	public Date getPmpVerificatecountry() {
		return pmpVerificatecountry;
	}

	public void setPmpVerificatecountry(Date pmpVerificatecountry) {
		this.pmpVerificatecountry = pmpVerificatecountry;
	}
}
