/*
 * Mutable holder for one message record: two timestamps, source system and company, a flag, object
 * and transaction types, field names and values, a key count, a status and comments. Each accessor
 * stores or returns its field as given, with no parsing, trimming or checks.
 */
package com.talvibex.laser.service.adapter.ucc.entity;

import java.math.BigDecimal;
import java.util.Date;

public class MessageProduct {
	/**
	 * Both Date fields are held by reference, so later changes to a Date passed in or returned
	 * also change this record.
	 */
	private Date timestamp;
	private String fromSystem;
	private String fromCompany;
	private String flag;
	private String objectType;
	private String transType;
	/**
	 * fieldNames and fieldValues are single Strings; this class neither splits them nor checks
	 * that they line up.
	 */
	private String fieldNames;
	private String fieldValues;
	/**
	 * fieldsInKey and status are boxed Integers, so unset values read as null, and unboxing them
	 * to int throws NullPointerException.
	 */
	private Integer fieldsInKey;
	private Integer status;
	private String comments;
	private Date upDateTime;

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public String getFromSystem() {
		return fromSystem;
	}

	public void setFromSystem(String fromSystem) {
		this.fromSystem = fromSystem;
	}

	public String getFromCompany() {
		return fromCompany;
	}

	public void setFromCompany(String fromCompany) {
		this.fromCompany = fromCompany;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getTransType() {
		return transType;
	}

	public void setTransType(String transType) {
		this.transType = transType;
	}

	public String getFieldNames() {
		return fieldNames;
	}

	public void setFieldNames(String fieldNames) {
		this.fieldNames = fieldNames;
	}

	public String getFieldValues() {
		return fieldValues;
	}

	public void setFieldValues(String fieldValues) {
		this.fieldValues = fieldValues;
	}

	public Integer getFieldsInKey() {
		return fieldsInKey;
	}

	public void setFieldsInKey(Integer fieldsInKey) {
		this.fieldsInKey = fieldsInKey;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Date getUpDateTime() {
		return upDateTime;
	}

	public void setUpDateTime(Date upDateTime) {
		this.upDateTime = upDateTime;
	}
}
