package com.talvibex.laser.html.facade.pt.bean;

/**
 * A unit as the elevator pages read it (pt.project.queryUnitPage): the properties of the project service's PtUnitDomain, with
 * the count of its elevators the elevator list sets (pt.project.getUnitElevatorCount).
 */
public class UnitReBean extends com.talvibex.laser.service.project.domain.PtUnitDomain {

	private Integer elevatorCount;

	public Integer getElevatorCount() {
		return elevatorCount;
	}

	public void setElevatorCount(Integer elevatorCount) {
		this.elevatorCount = elevatorCount;
	}
}
