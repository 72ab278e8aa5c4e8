package com.talvibex.laser.service.tool.util;

import java.util.Map;

/**
 * One column mapping of a flow parameter template: how the {@code {key}} placeholder gets its
 * value. {@code type} "0" constant ({@code value}), "1" variable path ({@code value}, e.g.
 * "table.column"), "2" script (the inherited script fields), "3" date (pattern in
 * {@code value}). {@code json} "1" strips the quotes of the value; {@code tagname},
 * {@code objName} and {@code objKey} name a sub-template fed with a property of the current
 * object; {@code commap} holds the mappings of nested templates.
 */
public class ComUtil extends ConUtil {

	private static final long serialVersionUID = -4310980574245527109L;

	private String type;
	private String json;
	private String tagname;
	private String objName;
	private String objKey;
	private Map<String, ComUtil> commap;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public String getTagname() {
		return tagname;
	}

	public void setTagname(String tagname) {
		this.tagname = tagname;
	}

	public String getObjName() {
		return objName;
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public String getObjKey() {
		return objKey;
	}

	public void setObjKey(String objKey) {
		this.objKey = objKey;
	}

	public Map<String, ComUtil> getCommap() {
		return commap;
	}

	public void setCommap(Map<String, ComUtil> commap) {
		this.commap = commap;
	}
}
