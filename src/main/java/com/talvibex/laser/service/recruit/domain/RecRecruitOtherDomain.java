/*
 * Holds one extra name-value entry tied to a recruit code, along with id, state, timestamps and
 * tenant code, as a mutable bean whose getters and setters pass values straight through. The code,
 * name and value are independent Strings; nothing here parses the value or checks that the name
 * and code agree.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * RecRecruitOtherDomain: the properties its callers get and set.
 */
public class RecRecruitOtherDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 to keep the serialized form stable for this class and its subclass, which adds no
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	private Integer recruitOtherId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String recruitCode;
	private String recruitOtherCode;
	private String recruitOtherName;
	/**
	 * Held only as a String; numbers, dates or flags must be converted by callers, since no typed
	 * view is provided.
	 */
	private String recruitOtherValue;
	private String tenantCode;

	public Integer getRecruitOtherId() {
		return recruitOtherId;
	}

	public void setRecruitOtherId(Integer recruitOtherId) {
		this.recruitOtherId = recruitOtherId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	public String getRecruitOtherCode() {
		return recruitOtherCode;
	}

	public void setRecruitOtherCode(String recruitOtherCode) {
		this.recruitOtherCode = recruitOtherCode;
	}

	public String getRecruitOtherName() {
		return recruitOtherName;
	}

	public void setRecruitOtherName(String recruitOtherName) {
		this.recruitOtherName = recruitOtherName;
	}

	public String getRecruitOtherValue() {
		return recruitOtherValue;
	}

	/**
	 * Replaces the value with no conversion; null and empty strings are stored as given.
	 */
	public void setRecruitOtherValue(String recruitOtherValue) {
		this.recruitOtherValue = recruitOtherValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
