package com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org;

/**
 * A department the HR system sends in (busdata.exOrgHegIi.saveDeparted): its code (kept as the short code),
 * name and parent's code ("-1": none). ConvertUtils requires every field.
 */
public class SaveDepartRequest {

	private String departCode;

	private String departName;

	private String parentDepartCode;

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getParentDepartCode() {
		return parentDepartCode;
	}

	public void setParentDepartCode(String parentDepartCode) {
		this.parentDepartCode = parentDepartCode;
	}
}
