/*
 * Holds one monitor-field row, the thresholds for one metric on one point, as a serializable bean
 * with no logic. It has the same fields as AmmMField except gmtCreate and gmtModified. Besides
 * fieldDefId it stores its own fieldName, valveType and ruleId, and nothing here keeps them in
 * step with an AmmMFieldDefDomain.
 */
package com.talvibex.laser.service.monitor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Request bean of AmmMField: 监控字段：监控点上一项指标的上下阀值。
 */
public class AmmMFieldDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer fieldId;
	/**
	 * pointId and fieldDefId are boxed and stay null until set.
	 */
	private Integer pointId;
	private Integer fieldDefId;
	private String fieldName;
	/**
	 * minValve and maxValve are Strings, so a measurement can only be compared after they are
	 * parsed according to valveType. For example, with a LONG field (code "1") and maxValve "100",
	 * the string must be read as 100 before a value of 120 can count as above it.
	 */
	private String minValve;
	private String maxValve;
	/**
	 * valveType uses the DataType codes "0" to "3", and this bean stores any other String without
	 * complaint.
	 */
	private String valveType;
	private String ruleId;
	private String tenantCode;
	private String memo;
	private Integer dataState;

	public Integer getFieldId() {
		return fieldId;
	}

	public void setFieldId(Integer fieldId) {
		this.fieldId = fieldId;
	}

	public Integer getPointId() {
		return pointId;
	}

	public void setPointId(Integer pointId) {
		this.pointId = pointId;
	}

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
