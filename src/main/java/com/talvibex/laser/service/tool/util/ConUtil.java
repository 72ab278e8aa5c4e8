package com.talvibex.laser.service.tool.util;

import java.io.Serializable;
import java.util.Map;

/**
 * One condition / script of a flow configuration (read from its JSON): the script text
 * ({@code value}), the engine ({@code shortname}: "JavaScript", "cache", "spring", "java",
 * "groovy", "mapping"...), the comma list of its {@code {arg}} placeholders, the fixed answer of a
 * cache condition ({@code msg}) and the mapping of placeholders that are not plain variables
 * ({@code othercomMap}).
 */
public class ConUtil implements Serializable {

	private static final long serialVersionUID = 2873451187733612394L;

	private String shortname;
	private String arg;
	private String value;
	private String msg;
	private Map<String, ComUtil> othercomMap;

	public String getShortname() {
		return shortname;
	}

	public void setShortname(String shortname) {
		this.shortname = shortname;
	}

	public String getArg() {
		return arg;
	}

	public void setArg(String arg) {
		this.arg = arg;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Map<String, ComUtil> getOthercomMap() {
		return othercomMap;
	}

	public void setOthercomMap(Map<String, ComUtil> othercomMap) {
		this.othercomMap = othercomMap;
	}
}
