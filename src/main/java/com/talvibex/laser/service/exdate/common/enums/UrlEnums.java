package com.talvibex.laser.service.exdate.common.enums;

/**
 * Paths of the outside system's calls, appended to the tenant's "aydSynUrl" base address.
 */
public enum UrlEnums {
	classTree("/classTree"),
	classTreeAll("/classTreeAll"),
	brand("/brand"),
	storeInfoDirect("/storeInfoDirect"),
	storeInfoCustomer("/storeInfoCustomer"),
	zybhOrder("/zybhOrder");

	private final String urlMethed;

	UrlEnums(String urlMethed) {
		this.urlMethed = urlMethed;
	}

	public String getUrlMethed() {
		return urlMethed;
	}
}
