/*
 * Serializable pair of bill code strings with no other state and no checks.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

public class OcContract implements Serializable {

	private static final long serialVersionUID = 764099482015847642L;

	/**
	 * This field is spelled contractNbbillcode, while OcContractDomain uses contractNbillcode.
	 * Name-based copying between the two classes therefore does not carry this value across.
	 */
	private String contractNbbillcode;
	private String contractBillcode;

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
}
