package com.talvibex.laser.html.facade.exchange.bean;

import java.util.List;

/** A property with the values the goods form picked for its SKUs (the form's propertieList JSON). */
public class Properties {

	private String propertiesCode;

	private List<String> propertiesvalue;

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}

	public List<String> getPropertiesvalue() {
		return propertiesvalue;
	}

	public void setPropertiesvalue(List<String> propertiesvalue) {
		this.propertiesvalue = propertiesvalue;
	}
}
