// Stands in for SAP JCo's destination (com.sap.conn.jco.JCoDestination): the SAP system, here the
// address its RFC calls are posted to.
package com.sap.conn.jco;

public class JCoDestination {

	private final String address;

	public JCoDestination(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public JCoRepository getRepository() {
		return new JCoRepository();
	}
}
