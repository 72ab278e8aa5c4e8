/*
 * Carries a department code and name as two String properties that are set and read independently;
 * nothing ties the name to the code, and both are null until a caller sets them.
 */
package com.talvibex.laser.service.customer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class OrgDepartemp extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String departCode;
	private String departName;

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

}
