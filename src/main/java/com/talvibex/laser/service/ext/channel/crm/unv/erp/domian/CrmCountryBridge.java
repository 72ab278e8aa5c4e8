package com.talvibex.laser.service.ext.channel.crm.unv.erp.domian;

/**
 * CrmCountryBridge as the channel reads it from the platform services, with the properties it gets and sets.
 */
public class CrmCountryBridge {

	private String countryCn;
	private String countryCode;

	public String getCountryCn() {
		return countryCn;
	}

	public void setCountryCn(String countryCn) {
		this.countryCn = countryCn;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
