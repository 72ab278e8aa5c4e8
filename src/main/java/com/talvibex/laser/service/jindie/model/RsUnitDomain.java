package com.talvibex.laser.service.jindie.model;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class RsUnitDomain {
	private String unitCode;
	private String unitName;
	private String unitNtype;

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getUnitNtype() {
		return unitNtype;
	}

	public void setUnitNtype(String unitNtype) {
		this.unitNtype = unitNtype;
	}
}
