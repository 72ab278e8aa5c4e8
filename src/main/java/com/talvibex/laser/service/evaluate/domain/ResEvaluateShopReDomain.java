/*
 * Adds to the shop evaluation record a scope list typed to ResEvaluateScopeReDomain and an
 * appmanageIcode value, both stored as given.
 */
package com.talvibex.laser.service.evaluate.domain;

import java.io.Serializable;
import java.util.List;

/**
 * ResEvaluateShopReDomain: the properties its callers get and set.
 */
public class ResEvaluateShopReDomain extends ResEvaluateShopDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Separate from the inherited evaluateScopeList. Setting one leaves the other untouched, so
	 * readers must know which list was filled.
	 */
	private List<ResEvaluateScopeReDomain> evaluateScopeReList;
	private String appmanageIcode;

	public List<ResEvaluateScopeReDomain> getEvaluateScopeReList() {
		return evaluateScopeReList;
	}

	public void setEvaluateScopeReList(List<ResEvaluateScopeReDomain> evaluateScopeReList) {
		this.evaluateScopeReList = evaluateScopeReList;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
