package com.talvibex.laser.html.facade.pt.bean;

/** A project's release to a tenant (a broker's project) as pt.project.*ProjectRelation* answer it: the service's model. */
public class PtProjectRelationReDomain extends com.talvibex.laser.service.project.model.PtProjectRelation {

	private static final long serialVersionUID = 1L;

	/** the commission type's name the release list shows */
	private String commissionTypeDesc;

	public String getCommissionTypeDesc() {
		return commissionTypeDesc;
	}

	public void setCommissionTypeDesc(String commissionTypeDesc) {
		this.commissionTypeDesc = commissionTypeDesc;
	}

	/** the province, city and area the release list shows */
	private String areaAddress;

	public String getAreaAddress() {
		return areaAddress;
	}

	public void setAreaAddress(String areaAddress) {
		this.areaAddress = areaAddress;
	}

	/** the project's longitude the broker's details page shows */
	private String signLong;

	public String getSignLong() {
		return signLong;
	}

	public void setSignLong(String signLong) {
		this.signLong = signLong;
	}

	/** the project's latitude */
	private String signLat;

	public String getSignLat() {
		return signLat;
	}

	public void setSignLat(String signLat) {
		this.signLat = signLat;
	}
}
