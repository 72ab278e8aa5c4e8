/*
 * Carries one replenishment line as four private fields behind plain getter and setter pairs, with
 * no checks and no link between the two quantities.
 */
package com.talvibex.laser.service.crms.model;

import java.util.Date;

/**
 * Row of the CRM service; the properties its callers get and set.
 */
public class CrmsUSAReplenish {
	private Date scheduledArrivalDate;
	private String orderedItem;
	/**
	 * shippedQuantity and deliverQuantity are separate Integer values; nothing requires one to be
	 * at most the other, and an unset one reads as null.
	 */
	private Integer shippedQuantity;
	private Integer deliverQuantity;

	public Date getScheduledArrivalDate() {
		return scheduledArrivalDate;
	}

	public void setScheduledArrivalDate(Date scheduledArrivalDate) {
		this.scheduledArrivalDate = scheduledArrivalDate;
	}

	public String getOrderedItem() {
		return orderedItem;
	}

	public void setOrderedItem(String orderedItem) {
		this.orderedItem = orderedItem;
	}

	public Integer getShippedQuantity() {
		return shippedQuantity;
	}

	public void setShippedQuantity(Integer shippedQuantity) {
		this.shippedQuantity = shippedQuantity;
	}

	public Integer getDeliverQuantity() {
		return deliverQuantity;
	}

	public void setDeliverQuantity(Integer deliverQuantity) {
		this.deliverQuantity = deliverQuantity;
	}

}
