/*
 * Holds one dictionary entry: an Integer id plus type, code, name, value and tenant Strings, each
 * stored and returned unchanged by its accessors.
 */
package com.talvibex.laser.service.cdp.model;

public class CdpDict {
	private Integer dictId;

	public Integer getDictId() {
		return dictId;
	}

	public void setDictId(Integer dictId) {
		this.dictId = dictId;
	}
	/**
	 * dictType, dictCode and dictValue are independent Strings; nothing in this class ties a code
	 * to its type or rejects duplicates.
	 */
	private String dictType;

	public String getDictType() {
		return dictType;
	}

	public void setDictType(String dictType) {
		this.dictType = dictType;
	}
	private String dictCode;

	public String getDictCode() {
		return dictCode;
	}

	public void setDictCode(String dictCode) {
		this.dictCode = dictCode;
	}
	private String dictName;

	public String getDictName() {
		return dictName;
	}

	public void setDictName(String dictName) {
		this.dictName = dictName;
	}
	private String dictValue;

	public String getDictValue() {
		return dictValue;
	}

	public void setDictValue(String dictValue) {
		this.dictValue = dictValue;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
