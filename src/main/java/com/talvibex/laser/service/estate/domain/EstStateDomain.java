/*
 * Holds a state record as a plain bean on top of BaseDomain. Each property is a private field
 * whose setter stores the given value without checks and whose getter returns it unchanged, with
 * no logic tying one property to another.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstStateDomain: the state record as callers pass it.
 */
public class EstStateDomain extends BaseDomain implements Serializable {

	/**
	 * An explicit version lets serialized instances still load after compatible changes such as
	 * added fields; changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The Date setters keep the caller's object rather than a copy, so later changes to that Date
	 * show through this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Boxed so that an unset state stays null; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;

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
	private String memberCode;
	private String projectCode;
	/**
	 * stateType and stateId are Integer for the same reason as dataState: null marks an unset
	 * value.
	 */
	private Integer stateType;
	private Integer stateId;
	private String stateContent;
	private String stateRemark;
	private String userCode;
	private String tenantCode;
	private String userName;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public Integer getStateType() {
		return stateType;
	}

	public void setStateType(Integer stateType) {
		this.stateType = stateType;
	}

	public Integer getStateId() {
		return stateId;
	}

	public void setStateId(Integer stateId) {
		this.stateId = stateId;
	}

	public String getStateContent() {
		return stateContent;
	}

	public void setStateContent(String stateContent) {
		this.stateContent = stateContent;
	}

	public String getStateRemark() {
		return stateRemark;
	}

	public void setStateRemark(String stateRemark) {
		this.stateRemark = stateRemark;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * Like every field here, these strings may be null or empty; the setters do not validate or
	 * trim them.
	 */
	private String stateCode;
	private String memberName;
	private String memberPhone;

	public String getStateCode() {
		return stateCode;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}
}
