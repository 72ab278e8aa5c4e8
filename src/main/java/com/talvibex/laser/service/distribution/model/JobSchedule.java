package com.talvibex.laser.service.distribution.model;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class JobSchedule {
	private String scheduleName;

	public String getScheduleName() {
		return scheduleName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}
}
