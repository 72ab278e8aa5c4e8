/*
 * Holds one field-definition row as a serializable bean of plain fields and accessors with no
 * logic. It has the same fields as AmmMFieldDef except the two timestamps.
 */
package com.talvibex.laser.service.monitor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Request bean of AmmMFieldDef: 字段定义：规则统计出的一项指标。
 */
public class AmmMFieldDefDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer fieldDefId;
	private String fieldName;
	private String fieldDesc;
	/**
	 * valveType is a String code of the kind DataType defines: "0" STRING, "1" LONG, "2" DOUBLE,
	 * "3" PERCENT. Nothing here rejects other values.
	 */
	private String valveType;
	/**
	 * ruleId is a String while fieldDefId is an Integer, and no setter checks its argument, so any
	 * of these may be null.
	 */
	private String ruleId;
	private String tenantCode;
	private String memo;
	private Integer dataState;

	public Integer getFieldDefId() {
		return fieldDefId;
	}

	public void setFieldDefId(Integer fieldDefId) {
		this.fieldDefId = fieldDefId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldDesc() {
		return fieldDesc;
	}

	public void setFieldDesc(String fieldDesc) {
		this.fieldDesc = fieldDesc;
	}

	public String getValveType() {
		return valveType;
	}

	public void setValveType(String valveType) {
		this.valveType = valveType;
	}

	public String getRuleId() {
		return ruleId;
	}

	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
