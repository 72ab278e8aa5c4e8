package com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org;

/**
 * A position the HR system sends in (busdata.exOrgHegIi.savePosition): its code (kept as the role code)
 * and name. ConvertUtils requires every field.
 */
public class SavePositionRequest {

	private String positionCode;

	private String positionName;

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
}
