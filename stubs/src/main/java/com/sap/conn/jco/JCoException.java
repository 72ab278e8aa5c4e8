// Stands in for SAP JCo's checked exception (com.sap.conn.jco.JCoException): a failed RFC call.
package com.sap.conn.jco;

public class JCoException extends Exception {

	private static final long serialVersionUID = 1L;

	public JCoException(String message, Throwable cause) {
		super(message, cause);
	}
}
