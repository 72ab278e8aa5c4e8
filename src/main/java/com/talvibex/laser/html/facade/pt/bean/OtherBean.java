package com.talvibex.laser.html.facade.pt.bean;

import java.io.Serializable;

/**
 * A building or unit as the finance statistics list them by project (pt.project.queryBuildingByProjectCode,
 * pt.project.queryUnitByBuildingProject): its code and name under the otherCode/otherName keys the statistics' rows use.
 */
public class OtherBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String otherCode;
	private String otherName;

	public String getOtherCode() {
		return otherCode;
	}

	public void setOtherCode(String otherCode) {
		this.otherCode = otherCode;
	}

	public String getOtherName() {
		return otherName;
	}

	public void setOtherName(String otherName) {
		this.otherName = otherName;
	}
}
