package com.talvibex.laser.html.est.project.bean;

import com.talvibex.laser.html.facade.est.project.bean.HouseReBean;

import java.util.List;

/**
 * The est pages' FloorBean: the properties of the project service's PtFloorDomain (pt.project.*), as the pages send them;
 * the house grid of 014's capital pages sets a floor's houses on it (housess).
 */
public class FloorBean extends com.talvibex.laser.service.project.domain.PtFloorDomain {

	private List<HouseReBean> housess;

	public List<HouseReBean> getHousess() {
		return housess;
	}

	public void setHousess(List<HouseReBean> housess) {
		this.housess = housess;
	}
}
