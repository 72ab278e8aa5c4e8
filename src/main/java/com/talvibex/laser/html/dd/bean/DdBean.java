/*
 * Serializable holder for one dictionary record: id, table and column names, code, value, remark,
 * sort order and tenant code, each with a plain getter and setter. DdCon binds request parameters
 * into it and sends the whole object as JSON under sfDdDomain for both the save and the update
 * calls.
 */
package com.talvibex.laser.html.dd.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class DdBean extends HtmlInBean implements Serializable {
	/**
	 * Explicit serial id, so serialized instances stay compatible as long as this value is kept
	 * when fields change.
	 */
	private static final long serialVersionUID = -5961617848722511744L;
	
	/**
	 * Boxed Integer so it can be null, for example when a form posts no ddId. addSave passes the
	 * bean on with whatever value binding left here.
	 */
	private Integer ddId; // 字典ID

	private java.lang.String ddTable; // 表名

	private java.lang.String ddColumn; // 列名

	private java.lang.String ddCode; // 编号

	private java.lang.String ddValue; // 值

	private java.lang.String ddRemark; // 备注

	/**
	 * Also boxed, so an absent sort value stays null rather than becoming 0.
	 */
	private Integer ddOrder; // 排序值

	/**
	 * DdCon does not fill this itself; only what the request binds ends up here.
	 */
	private java.lang.String tenantCode; // 商户编号

	/**
	 * 字典ID
	 *
	 * @return
	 */
	public Integer getDdId() {
		return ddId;
	}

	/**
	 * 字典ID
	 *
	 * @param
	 */
	public void setDdId(Integer ddId) {
		this.ddId = ddId;
	}

	/**
	 * 表名
	 *
	 * @return
	 */
	public java.lang.String getDdTable() {
		return ddTable;
	}

	/**
	 * 表名
	 *
	 * @param
	 */
	public void setDdTable(java.lang.String ddTable) {
		this.ddTable = ddTable;
	}

	/**
	 * 列名
	 *
	 * @return
	 */
	public java.lang.String getDdColumn() {
		return ddColumn;
	}

	/**
	 * 列名
	 *
	 * @param
	 */
	public void setDdColumn(java.lang.String ddColumn) {
		this.ddColumn = ddColumn;
	}

	/**
	 * 编号
	 *
	 * @return
	 */
	public java.lang.String getDdCode() {
		return ddCode;
	}

	/**
	 * 编号
	 *
	 * @param
	 */
	public void setDdCode(java.lang.String ddCode) {
		this.ddCode = ddCode;
	}

	/**
	 * 值
	 *
	 * @return
	 */
	public java.lang.String getDdValue() {
		return ddValue;
	}

	/**
	 * 值
	 *
	 * @param
	 */
	public void setDdValue(java.lang.String ddValue) {
		this.ddValue = ddValue;
	}

	/**
	 * 备注
	 *
	 * @return
	 */
	public java.lang.String getDdRemark() {
		return ddRemark;
	}

	/**
	 * 备注
	 *
	 * @param
	 */
	public void setDdRemark(java.lang.String ddRemark) {
		this.ddRemark = ddRemark;
	}

	/**
	 * 排序值
	 *
	 * @return
	 */
	public Integer getDdOrder() {
		return ddOrder;
	}

	/**
	 * 排序值
	 *
	 * @param
	 */
	public void setDdOrder(Integer ddOrder) {
		this.ddOrder = ddOrder;
	}

	/**
	 * 商户编号
	 *
	 * @return
	 */
	public java.lang.String getTenantCode() {
		return tenantCode;
	}

	/**
	 * 商户编号
	 *
	 * @param
	 */
	public void setTenantCode(java.lang.String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
