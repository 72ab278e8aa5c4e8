/*
 * Holds three strings with plain getters and setters and no other logic, so each reads null until
 * set.
 */
package com.talvibex.laser.service.logistics.domain;

import java.io.Serializable;

/** A customer relation as the user map of a freight check holds it, per shopping type. */
public class CtCustrelReDomain implements Serializable {

	/**
	 * Fixed so Java serialization does not compute its own UID from the class shape, which would
	 * make a small change to the class break reading older serialized copies.
	 */
	private static final long serialVersionUID = 1L;

	private String userinfoOpcode1;

	private String userinfoOpcode2;

	private String custrelCert2No;

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}

	public String getUserinfoOpcode2() {
		return userinfoOpcode2;
	}

	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
	}

	public String getCustrelCert2No() {
		return custrelCert2No;
	}

	public void setCustrelCert2No(String custrelCert2No) {
		this.custrelCert2No = custrelCert2No;
	}
}
