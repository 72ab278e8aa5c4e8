package com.talvibex.laser.service.esb.core.dd;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * DdEntity: one data dictionary entry as the dictionary load caches it (EcoreDd-list-list-entity: table-column -> JSON list of entries).
 */
public class DdEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ddTable;
	private String ddColumn;
	private String ddCode;
	private String ddValue;
	private String ddRemark;
	private String tenantCode;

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

	public String getDdRemark() {
		return ddRemark;
	}

	public void setDdRemark(String ddRemark) {
		this.ddRemark = ddRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
