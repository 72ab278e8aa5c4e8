package com.talvibex.laser.html.facade.pt.bean;

/**
 * An elevator alarm as the pages read it (pt.project.queryElevatorWarnPage): the project service's PtElevatorWarn,
 * with its elevator's repair company and property names, which the alarm list fills in.
 */
public class PtElevatorWarnReDomain extends com.talvibex.laser.service.project.model.PtElevatorWarn {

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
