/*
 * Serializable dictionary entry: ddTable, ddColumn and ddCode locate it and ddValue is its value,
 * with a tenant code, id and remark; DdTransUtil keys single values by ddTable-ddColumn-ddCode and
 * lists entries by ddTable-ddColumn.
 */
package com.talvibex.laser.service.esb.core.dd;

import java.io.Serializable;

/**
 * One dictionary entry as the cache keeps it (see DdTransUtil).
 */
public class DdEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer ddId;
	private String ddTable;
	private String ddColumn;
	private String ddCode;
	private String ddValue;
	private String tenantCode;

	public Integer getDdId() {
		return ddId;
	}

	public void setDdId(Integer ddId) {
		this.ddId = ddId;
	}

	public String getDdTable() {
		return ddTable;
	}

	public void setDdTable(String ddTable) {
		this.ddTable = ddTable;
	}

	public String getDdColumn() {
		return ddColumn;
	}

	public void setDdColumn(String ddColumn) {
		this.ddColumn = ddColumn;
	}

	public String getDdCode() {
		return ddCode;
	}

	public void setDdCode(String ddCode) {
		this.ddCode = ddCode;
	}

	public String getDdValue() {
		return ddValue;
	}

	public void setDdValue(String ddValue) {
		this.ddValue = ddValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Declared after the accessors of the other fields but serialized like them; it is not part of
	 * either DdTransUtil lookup key.
	 */
	private String ddRemark;

	public String getDdRemark() {
		return ddRemark;
	}

	public void setDdRemark(String ddRemark) {
		this.ddRemark = ddRemark;
	}
}
