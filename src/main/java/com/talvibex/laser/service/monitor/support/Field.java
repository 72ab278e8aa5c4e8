/*
 * Serializable threshold definition for one named field: optional minimum and maximum bounds kept
 * as strings, the type code used to parse them, and a rule ID.
 */
package com.talvibex.laser.service.monitor.support;

import java.io.Serializable;

public class Field implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer fieldId;

	/**
	 * Key under which Point.addField stores this field and against which ValidateUtil matches JSON
	 * keys.
	 */
	private String fieldName;

	/**
	 * Parsed as Long or Double by ValidateUtil according to valveType; a blank value means this
	 * bound is not checked.
	 */
	private String minValve;

	private String maxValve;

	/**
	 * ValidateUtil compares this with DataType codes; a value matching neither the long nor the
	 * double and percent codes leaves the field unchecked.
	 */
	private String valveType = "0";// 见DataType

	private String ruleId;

	public Integer getFieldId() {
		return fieldId;
	}

	public void setFieldId(Integer fieldId) {
		this.fieldId = fieldId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getMinValve() {
		return minValve;
	}

	public void setMinValve(String minValve) {
		this.minValve = minValve;
	}

	public String getMaxValve() {
		return maxValve;
	}

	public void setMaxValve(String maxValve) {
		this.maxValve = maxValve;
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

}
