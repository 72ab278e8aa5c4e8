/*
 * Serializable definition of one monitoring point: which API and version it watches, which factor
 * type and number it is scoped to, its period, its owners, and the action IDs to run when a field
 * goes above its maximum or below its minimum. Per-field thresholds live in a map keyed by field
 * name. Point IDs key PointCache's ID map, which MatchUtil uses to turn matched IDs into points,
 * and ValidateUtil reads the fields map to check incoming values.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.esb.core.monitor.Id;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Point implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer pointId;

	private String groupId;

	private String apiCode;

	private String apiVersion;

	private String maxValveActions;// 超越最大阀值执行动作ID

	private String minValveActions;// 低于最小阀值执行动作ID

	private String factorType;// 监控因子类型，见FactorType

	/**
	 * Paired with factorType; MatchUtil finds a point by looking up the event's value for that
	 * factor.
	 */
	private String factorNo;// 对应商户编号，团队编号

	private String periodType;// 见PeriodType

	private String owners;// 监控管理者ID,多个','隔开

	private String pointName;

	private String descs;

	/**
	 * Null until addField or setFields is called; ValidateUtil reads it without a null check.
	 */
	private Map<String, Field> fields;

	@Id
	public Integer getPointId() {
		return pointId;
	}

	public void setPointId(Integer pointId) {
		this.pointId = pointId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void setApiCode(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getMaxValveActions() {
		return maxValveActions;
	}

	public void setMaxValveActions(String maxValveActions) {
		this.maxValveActions = maxValveActions;
	}

	public String getMinValveActions() {
		return minValveActions;
	}

	public void setMinValveActions(String minValveActions) {
		this.minValveActions = minValveActions;
	}

	public String getOwners() {
		return owners;
	}

	public void setOwners(String owners) {
		this.owners = owners;
	}

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public String getDescs() {
		return descs;
	}

	public void setDescs(String descs) {
		this.descs = descs;
	}

	public Map<String, Field> getFields() {
		return fields;
	}

	public void setFields(Map<String, Field> fields) {
		this.fields = fields;
	}

	public String getFactorType() {
		return factorType;
	}

	public void setFactorType(String factorType) {
		this.factorType = factorType;
	}

	public String getFactorNo() {
		return factorNo;
	}

	public void setFactorNo(String factorNo) {
		this.factorNo = factorNo;
	}

	public String getPeriodType() {
		return periodType;
	}

	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	/**
	 * 添加字段
	 * 
	 * @param field
	 */
	public synchronized void addField(Field field) {
		if (fields == null) {
			fields = new HashMap<String, Field>();
		}
		// Keyed by field name, so the name must equal the JSON key ValidateUtil will look up.
		fields.put(field.getFieldName(), field);
	}
}
