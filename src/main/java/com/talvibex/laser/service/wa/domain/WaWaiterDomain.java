/*
 * Carries a tenant code, an id, two dates and a nested list of WaWaiterGoodsDomain items. Every
 * accessor stores or returns the reference it is given, with no checks.
 */
package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * WaWaiterDomain: the properties its callers get and set.
 */
public class WaWaiterDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * The getter returns this same list and the setter keeps the caller's list, so adding to
	 * either one changes this object. The list stays null until it is set.
	 */
	private List<WaWaiterGoodsDomain> waWaiterGoodsList;
	private Integer waiterId;
	private Date waiterVaildate;
	private Date waiterGddate;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<WaWaiterGoodsDomain> getWaWaiterGoodsList() {
		return waWaiterGoodsList;
	}

	public void setWaWaiterGoodsList(List<WaWaiterGoodsDomain> waWaiterGoodsList) {
		this.waWaiterGoodsList = waWaiterGoodsList;
	}

	public Integer getWaiterId() {
		return waiterId;
	}

	public void setWaiterId(Integer waiterId) {
		this.waiterId = waiterId;
	}

	public Date getWaiterVaildate() {
		return waiterVaildate;
	}

	/**
	 * Both dates are stored by reference, so a caller that later changes the Date it passed in
	 * also changes this object.
	 */
	public void setWaiterVaildate(Date waiterVaildate) {
		this.waiterVaildate = waiterVaildate;
	}

	public Date getWaiterGddate() {
		return waiterGddate;
	}

	public void setWaiterGddate(Date waiterGddate) {
		this.waiterGddate = waiterGddate;
	}
}
