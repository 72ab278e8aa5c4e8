/*
 * Carries one record's twenty values in private fields, with a getter and setter per field and no
 * logic between them. Unlike the String id used by several sibling classes, its key is the Integer
 * configurationId. The paired freightStart and freightEnd dates, and the three userinfoOpcode
 * slots, are each set independently with no cross-checks. Equality is inherited from Object, so
 * two instances with the same configurationId are not equal.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_source_configuration: SksSourceConfigurationDomain's fields with the state, times and memo the service sets.
 */
public class SksSourceConfiguration implements Serializable {

	/**
	 * A constant version number keeps Java serialization compatible across field edits instead of
	 * depending on a value derived from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An Integer, so a record not yet given a key reads null, and unboxing it at that point throws
	 * NullPointerException.
	 */
	private Integer configurationId;
	private String requestId;
	private String groupName;
	private String groupCode;
	private String memberCode;
	private String memberName;
	private String configurationRemark;
	private String tenantCode;
	/**
	 * freightStart and freightEnd have separate setters with no check between them, so an end
	 * before the start, or either one null, is stored unchanged.
	 */
	private Date freightStart;
	private Date freightEnd;
	/**
	 * userinfoOpcode, userinfoOpcode1 and userinfoOpcode2 are distinct fields; setting one never
	 * copies into the others.
	 */
	private String userinfoOpcode;
	private String userinfoOpcode1;
	private String userinfoOpcode2;
	/**
	 * departName, departOcode and departCode are each stored as given, and none is looked up or
	 * derived from another.
	 */
	private String departName;
	private String departOcode;
	private String departCode;
	private Integer dataState;
	/**
	 * The Date given to the setter is kept as the same object and returned by the getter, so a
	 * setTime call on it anywhere changes this record's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(Integer configurationId) {
		this.configurationId = configurationId;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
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

	public String getConfigurationRemark() {
		return configurationRemark;
	}

	public void setConfigurationRemark(String configurationRemark) {
		this.configurationRemark = configurationRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getFreightStart() {
		return freightStart;
	}

	public void setFreightStart(Date freightStart) {
		this.freightStart = freightStart;
	}

	public Date getFreightEnd() {
		return freightEnd;
	}

	public void setFreightEnd(Date freightEnd) {
		this.freightEnd = freightEnd;
	}

	public String getUserinfoOpcode() {
		return userinfoOpcode;
	}

	public void setUserinfoOpcode(String userinfoOpcode) {
		this.userinfoOpcode = userinfoOpcode;
	}

	public String getUserinfoOpcode1() {
		return userinfoOpcode1;
	}

	public void setUserinfoOpcode1(String userinfoOpcode1) {
		this.userinfoOpcode1 = userinfoOpcode1;
	}

	public String getUserinfoOpcode2() {
		return userinfoOpcode2;
	}

	public void setUserinfoOpcode2(String userinfoOpcode2) {
		this.userinfoOpcode2 = userinfoOpcode2;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getDepartOcode() {
		return departOcode;
	}

	public void setDepartOcode(String departOcode) {
		this.departOcode = departOcode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
