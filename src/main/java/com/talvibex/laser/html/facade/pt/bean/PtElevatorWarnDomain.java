package com.talvibex.laser.html.facade.pt.bean;

/**
 * An elevator alarm as the elevator app sends it (pt.project.saveElevatorWarn): the project service's PtElevatorWarnDomain,
 * with its elevator's repair company and property names.
 */
public class PtElevatorWarnDomain extends com.talvibex.laser.service.project.domain.PtElevatorWarnDomain {

	private static final long serialVersionUID = 1L;

	private String repairCompanyName;
	private String propertyName;

	public String getRepairCompanyName() {
		return repairCompanyName;
	}

	public void setRepairCompanyName(String repairCompanyName) {
		this.repairCompanyName = repairCompanyName;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
}
