/*
 * Mutable data holder for one trip entry that a PmCouponBatchDomain lists, with plain getters and
 * setters that store and return values as given and check nothing. The three Date fields hold the
 * caller's mutable instances by reference, and every field is null until set.
 */
package com.talvibex.laser.service.ext.channel.crm.unv.erp.domian;

import java.util.Date;

/**
 * PmOfflineActivityTripDomain as the channel reads it from the platform services, with the properties it gets and sets.
 */
public class PmOfflineActivityTripDomain {

	private String address;
	private String country;
	/**
	 * Nothing here checks that endDate is after startDate, or that tripDate lies between them.
	 */
	private Date endDate;
	private String memo;
	private Date startDate;
	private String tripContent;
	/**
	 * The same Date instance is kept and returned, so changing it elsewhere changes this entry.
	 */
	private Date tripDate;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getTripContent() {
		return tripContent;
	}

	public void setTripContent(String tripContent) {
		this.tripContent = tripContent;
	}

	public Date getTripDate() {
		return tripDate;
	}

	public void setTripDate(Date tripDate) {
		this.tripDate = tripDate;
	}
}
