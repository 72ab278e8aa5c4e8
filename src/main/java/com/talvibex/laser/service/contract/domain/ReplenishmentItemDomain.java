/*
 * Stores three values over BaseDomain: an id, a replenishmentId and a replenishmentCode, each set
 * and read on its own. Nothing ties the numeric id and the code together, so a caller changing one
 * must change the other itself.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ReplenishmentItemDomain extends BaseDomain {
	private Long id;
	private Long replenishmentId;
	private String replenishmentCode;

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
}
