/*
 * Carries fourteen values for CrpChannelsendApiconf, each behind a getter and setter that do
 * nothing but read or assign the field. So there is no order of calls to keep, and an unset field
 * reads as null. The class holds a channelsendApiCode string under the same name as
 * CrpChannelsendApi, but neither class refers to the other. Any match between the two values holds
 * only if callers set it.
 */
package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.util.Date;

/**
 * CrpChannelsendApiconf: the properties its callers get and set.
 */
public class CrpChannelsendApiconf implements Serializable {

	/**
	 * A fixed version for Java serialization. Changing it makes data already serialized as
	 * CrpChannelsendApiconf fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String channelsendApiconfCode;
	private Integer channelsendApiconfId;
	private String channelsendApiconfOp;
	private String channelsendApiconfTerm;
	/**
	 * An Integer rather than an int, so null marks an unset type. Unboxing a null value into an
	 * int throws NullPointerException, and no allowed values are checked here.
	 */
	private Integer channelsendApiconfType;
	private Integer dataState;
	/**
	 * Both Date fields store the caller's own object, and the getters return that same object.
	 * Calling setTime on a Date after passing it in or reading it out therefore changes this
	 * record too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String memo;
	private String channelsendApiCode;
	private String channelsendApiconfName;
	/**
	 * memberCode and memberName are set separately. Setting one leaves the other unchanged, and
	 * nothing keeps them matched.
	 */
	private String memberCode;
	private String memberName;

	public String getChannelsendApiconfCode() {
		return channelsendApiconfCode;
	}

	public void setChannelsendApiconfCode(String channelsendApiconfCode) {
		this.channelsendApiconfCode = channelsendApiconfCode;
	}

	public Integer getChannelsendApiconfId() {
		return channelsendApiconfId;
	}

	public void setChannelsendApiconfId(Integer channelsendApiconfId) {
		this.channelsendApiconfId = channelsendApiconfId;
	}

	public String getChannelsendApiconfOp() {
		return channelsendApiconfOp;
	}

	public void setChannelsendApiconfOp(String channelsendApiconfOp) {
		this.channelsendApiconfOp = channelsendApiconfOp;
	}

	public String getChannelsendApiconfTerm() {
		return channelsendApiconfTerm;
	}

	public void setChannelsendApiconfTerm(String channelsendApiconfTerm) {
		this.channelsendApiconfTerm = channelsendApiconfTerm;
	}

	public Integer getChannelsendApiconfType() {
		return channelsendApiconfType;
	}

	public void setChannelsendApiconfType(Integer channelsendApiconfType) {
		this.channelsendApiconfType = channelsendApiconfType;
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

	public String getChannelsendApiCode() {
		return channelsendApiCode;
	}

	public void setChannelsendApiCode(String channelsendApiCode) {
		this.channelsendApiCode = channelsendApiCode;
	}

	public String getChannelsendApiconfName() {
		return channelsendApiconfName;
	}

	public void setChannelsendApiconfName(String channelsendApiconfName) {
		this.channelsendApiconfName = channelsendApiconfName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
