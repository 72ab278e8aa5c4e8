// Stands in for SAP JCo's destination manager (com.sap.conn.jco.JCoDestinationManager): here the
// destination name is the address of the SAP system's HTTP stand-in (setting sap.rfc.url).
package com.sap.conn.jco;

public class JCoDestinationManager {

	public static JCoDestination getDestination(String destinationName) throws JCoException {
		if (destinationName == null || destinationName.isEmpty()) {
			throw new JCoException("no destination", null);
		}
		return new JCoDestination(destinationName);
	}
}
