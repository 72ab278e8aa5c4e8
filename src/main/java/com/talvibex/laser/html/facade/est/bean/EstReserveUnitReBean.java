package com.talvibex.laser.html.facade.est.bean;

/**
 * A reservation as the house detail reads it (est.estate.queryOrderByHouseCode): the estate service's EstReserveUnit,
 * with the name of its type and of its salesman the page sets.
 */
public class EstReserveUnitReBean extends com.talvibex.laser.service.estate.model.EstReserveUnit {

	private static final long serialVersionUID = 1L;

	private String reserveUnitTypeDesc;
	private String userName;

	public String getReserveUnitTypeDesc() {
		return reserveUnitTypeDesc;
	}

	public void setReserveUnitTypeDesc(String reserveUnitTypeDesc) {
		this.reserveUnitTypeDesc = reserveUnitTypeDesc;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
