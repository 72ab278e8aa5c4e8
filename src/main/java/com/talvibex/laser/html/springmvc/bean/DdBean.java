/*
 * Serializable entry keyed by a category table and column name, holding a code, its value, a
 * remark, a sort order and a tenant code, on top of what HtmlInBean carries; every accessor stores
 * and returns values unchanged.
 */
package com.talvibex.laser.html.springmvc.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class DdBean extends HtmlInBean implements Serializable {
	/**
	 * Fixed so serialized instances stay readable across recompiles; changing it breaks
	 * deserializing existing data.
	 */
	private static final long serialVersionUID = -5961617848722511744L;
	/**
	 * Boxed, so null can stand for an entry with no id yet.
	 */
	private Integer ddId;
	/** 分类 **/
	private String ddTable;
	/** 列名 **/
	private String ddColumn;

	private String ddCode;

	private String ddValue;

	private String ddRemark;
	/** 排序 **/
	private Integer ddOrder;
	private String tenantCode;

	public Integer getDdId() {
		return ddId;
	}

	/**
	 * Stored as given; unlike TmTenant, no setter here trims its input.
	 */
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

	public String getDdRemark() {
		return ddRemark;
	}

	public void setDdRemark(String ddRemark) {
		this.ddRemark = ddRemark;
	}

	public Integer getDdOrder() {
		return ddOrder;
	}

	/**
	 * Boxed and unchecked, so ordering code must cope with null or duplicate values.
	 */
	public void setDdOrder(Integer ddOrder) {
		this.ddOrder = ddOrder;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
