// Stands in for SAP JCo's function repository (com.sap.conn.jco.JCoRepository): a function by name.
package com.sap.conn.jco;

public class JCoRepository {

	public JCoFunction getFunction(String functionName) {
		return new JCoFunction(functionName);
	}
}
