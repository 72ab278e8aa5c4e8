package com.talvibex.laser.html.facade.pt.bean;

/**
 * An elevator as the pages read it (pt.project.getElevatorByCode): the project service's PtElevator, with
 * the province, city and area names of its project that the alarm settings list fills in.
 */
public class PtElevatorReBean extends com.talvibex.laser.service.project.model.PtElevator {

	private static final long serialVersionUID = 1L;

	private String pcaName;

	public String getPcaName() {
		return pcaName;
	}

	public void setPcaName(String pcaName) {
		this.pcaName = pcaName;
	}
}
