package com.talvibex.laser.service.sendgoods.model;

import java.util.HashMap;

/** One row of a lookup as column -> value (the department and employee lookups of the contract records). */
public class PageData extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	public String getString(Object key) {
		Object value = get(key);
		return null == value ? null : String.valueOf(value);
	}
}
