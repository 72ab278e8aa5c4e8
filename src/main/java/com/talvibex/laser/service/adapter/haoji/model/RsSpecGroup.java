package com.talvibex.laser.service.adapter.haoji.model;

/**
 * A spec group as the spec group query answers it.
 */
public class RsSpecGroup {

	private String specGroupCode;
	private String specGroupName;

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecGroupName() {
		return specGroupName;
	}

	public void setSpecGroupName(String specGroupName) {
		this.specGroupName = specGroupName;
	}

}
