package com.talvibex.laser.service.oms.domain;

/**
 * One entry of a message template's data (DateDomian, DatePulsDomian): the text shown for it.
 */
public class Thing5Domian {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
