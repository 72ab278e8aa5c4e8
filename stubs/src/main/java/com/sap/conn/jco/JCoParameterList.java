// Stands in for SAP JCo's parameter list (com.sap.conn.jco.JCoParameterList, not on Maven Central):
// the import and export values of an RFC function by name.
package com.sap.conn.jco;

import java.util.LinkedHashMap;
import java.util.Map;

public class JCoParameterList {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void setValue(String name, String value) {
		values.put(name, value);
	}

	public String getString(String name) {
		Object value = values.get(name);
		return value == null ? null : value.toString();
	}

	public Map<String, Object> getValues() {
		return values;
	}
}
