package com.talvibex.laser.html.facade.um.domain;

/**
 * A user's information as the elevator pages send it (um.user.saveUserinfo): the user service's domain, with the
 * province, city and area the company page picks (addProvince, addCity, addArea).
 */
public class UmUserinfoDomainBean extends com.talvibex.laser.service.user.domain.UmUserinfoDomainBean {

	private static final long serialVersionUID = 1L;

	private String addProvince;
	private String addCity;
	private String addArea;

	public String getAddProvince() {
		return addProvince;
	}

	public void setAddProvince(String addProvince) {
		this.addProvince = addProvince;
	}

	public String getAddCity() {
		return addCity;
	}

	public void setAddCity(String addCity) {
		this.addCity = addCity;
	}

	public String getAddArea() {
		return addArea;
	}

	public void setAddArea(String addArea) {
		this.addArea = addArea;
	}
}
