/*
 * Plain Serializable holder of one dictionary entry: the table and column it belongs to, its code
 * and the value shown for it, plus a remark and a memo. The accessors only read and write the
 * fields.
 */
package com.talvibex.laser.html.facade.bm.bean;

import java.io.Serializable;

/**
 * A data dictionary entry as the data dictionary cache holds it ("EcoreDd-list-list", a list per
 * table-column).
 */
public class SfDd implements Serializable {

	/**
	 * Fixed serial id: entries serialized under another id fail to deserialize, so keep it while
	 * stored lists still hold older copies.
	 */
	private static final long serialVersionUID = -5530861640218311307L;

	private String ddTable;
	private String ddColumn;
	private String ddCode;
	private String ddValue;
	private String ddRemark;
	private String memo;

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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
