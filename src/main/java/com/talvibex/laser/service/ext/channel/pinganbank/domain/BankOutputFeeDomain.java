package com.talvibex.laser.service.ext.channel.pinganbank.domain;

/**
 * The bank's outgoing funds (1312) query message: its "&"-separated fields as sent.
 */
public class BankOutputFeeDomain {

	private java.util.List<String> fields;

	public java.util.List<String> getFields() {
		return fields;
	}

	public void setFields(java.util.List<String> fields) {
		this.fields = fields;
	}

	public static BankOutputFeeDomain format(String str) {
		BankOutputFeeDomain domain = new BankOutputFeeDomain();
		domain.setFields(java.util.Arrays.asList((null == str ? "" : str).split("&", -1)));
		return domain;
	}
}
