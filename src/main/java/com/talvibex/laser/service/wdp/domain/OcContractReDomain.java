/*
 * Extends OcContractDomain with a packageList of OcPackageDomain and inherits all contract fields
 * and goodsList unchanged.
 */
package com.talvibex.laser.service.wdp.domain;

import java.io.Serializable;
import java.util.List;

/** A OcContract with what a query answers besides. */
public class OcContractReDomain extends OcContractDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; the getter returns the list itself, not a copy.
	 */
	private List<OcPackageDomain> packageList;

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}
}
