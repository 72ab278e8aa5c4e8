package com.talvibex.laser.service.ext.data.vipvop.service.domain;

/**
 * A platform road (bs.road.*) as the VOP bridge matches it to the api's address library: roadPcode holds
 * the api's code, roadMap its name.
 */
public class BsRoad extends com.talvibex.laser.service.basicsetting.model.BsRoad {

	private String roadPcode;

	private String roadMap;

	public String getRoadPcode() {
		return roadPcode;
	}

	public void setRoadPcode(String roadPcode) {
		this.roadPcode = roadPcode;
	}

	public String getRoadMap() {
		return roadMap;
	}

	public void setRoadMap(String roadMap) {
		this.roadMap = roadMap;
	}
}
