package com.talvibex.laser.service.wdp.domain;

import java.io.Serializable;

/** A package of an order as oc.contract.getContractByCode answers it; the wdp services read its code. */
public class OcPackageDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String packageCode;

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}
}
