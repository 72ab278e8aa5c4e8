package com.talvibex.laser.html.custom.bean;

import java.io.Serializable;

/**
 * The date range of a statistics or list query as the pages send it (startDate, endDate: date text,
 * passed on to the services as given).
 */
public class DateConditions implements Serializable {

	private static final long serialVersionUID = 1L;

	private String startDate;

	private String endDate;

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
