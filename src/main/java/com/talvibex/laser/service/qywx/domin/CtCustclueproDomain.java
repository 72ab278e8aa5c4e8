/*
 * Holds one clue property as two free strings, a type and a name, for the list in
 * CtCustclueDomain; neither setter checks its value, so both stay null until set.
 */
package com.talvibex.laser.service.qywx.domin;

/**
 * A property of a customer clue (type and name).
 */
public class CtCustclueproDomain {

	private String custclueproType;
	private String custclueproName;

	public String getCustclueproType() {
		return custclueproType;
	}

	public void setCustclueproType(String custclueproType) {
		this.custclueproType = custclueproType;
	}

	public String getCustclueproName() {
		return custclueproName;
	}

	public void setCustclueproName(String custclueproName) {
		this.custclueproName = custclueproName;
	}
}
