/*
 * Plain holder for one spec, carrying its own code and name together with the code of the spec
 * group it sits in.
 */
package com.talvibex.laser.service.adapter.haoji.model;

/**
 * A spec as the spec query answers it.
 */
public class RsSpec {

	private String specGroupCode;
	private String specCode;
	private String specName;

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

}
