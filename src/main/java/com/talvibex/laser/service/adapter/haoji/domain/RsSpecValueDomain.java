/*
 * Plain holder for one goods' value of a spec: the spec group code, the spec code and the value
 * itself, each read and written through its getter and setter.
 */
package com.talvibex.laser.service.adapter.haoji.domain;

/**
 * A goods' value of a spec.
 */
public class RsSpecValueDomain {

	private String specGroupCode;
	private String specCode;
	private String specValueValue;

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

	public String getSpecValueValue() {
		return specValueValue;
	}

	public void setSpecValueValue(String specValueValue) {
		this.specValueValue = specValueValue;
	}

}
