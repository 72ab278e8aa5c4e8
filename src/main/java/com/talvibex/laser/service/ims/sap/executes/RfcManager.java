package com.talvibex.laser.service.ims.sap.executes;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.talvibex.laser.service.ims.utils.ImsSettings;

/**
 * The SAP RFC connection of the ims link: the destination is the setting sap.rfc.url; a function
 * is taken from its repository by name and executed there. A failed call throws unchecked.
 */
public class RfcManager {

	private static JCoDestination getDestination() throws JCoException {
		return JCoDestinationManager.getDestination(ImsSettings.get("sap.rfc.url"));
	}

	public static JCoFunction getFunction(String functionName) {
		try {
			return getDestination().getRepository().getFunction(functionName);
		} catch (JCoException e) {
			throw new IllegalStateException("SAP function " + functionName + " not available", e);
		}
	}

	public static void execute(JCoFunction function) {
		try {
			function.execute(getDestination());
		} catch (JCoException e) {
			throw new IllegalStateException("SAP function " + function.getName() + " failed", e);
		}
	}
}
