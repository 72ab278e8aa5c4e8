package com.talvibex.laser.service.finterface.domain;

/**
 * Kinds of outside interface (finterfaceType): ZD interfaces are called by the download run itself.
 */
public enum FinterfaceType {

	ZD("ZD");

	private String type;

	FinterfaceType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
