package com.talvibex.laser.service.ext.channel.pinganbank.domain;

/**
 * The bank's incoming funds (1310) query message: its "&"-separated fields as sent.
 */
public class BankInputFeeDomain {

	private java.util.List<String> fields;

	public java.util.List<String> getFields() {
		return fields;
	}

	public void setFields(java.util.List<String> fields) {
		this.fields = fields;
	}

	public static BankInputFeeDomain format(String str) {
		BankInputFeeDomain domain = new BankInputFeeDomain();
		domain.setFields(java.util.Arrays.asList((null == str ? "" : str).split("&", -1)));
		return domain;
	}
}
