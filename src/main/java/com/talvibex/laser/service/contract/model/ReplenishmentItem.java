/*
 * Holds a replenishment line's own id, a second Long id and a code for the replenishment it refers
 * to, and create and update timestamps. Each is exposed through a plain getter and setter with no
 * checks.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ReplenishmentItem {
	private Long id;
	/**
	 * The numeric id and the code are separate fields; setting one does not look up or change the
	 * other.
	 */
	private Long replenishmentId;
	private String replenishmentCode;
	private Date createdAt;
	private Date updatedAt;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getReplenishmentId() {
		return replenishmentId;
	}

	public void setReplenishmentId(Long replenishmentId) {
		this.replenishmentId = replenishmentId;
	}

	public String getReplenishmentCode() {
		return replenishmentCode;
	}

	public void setReplenishmentCode(String replenishmentCode) {
		this.replenishmentCode = replenishmentCode;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}
}
