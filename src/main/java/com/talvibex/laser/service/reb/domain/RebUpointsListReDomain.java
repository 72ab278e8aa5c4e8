package com.talvibex.laser.service.reb.domain;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebUpointsListReDomain extends RebUpointsListDomain {

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
