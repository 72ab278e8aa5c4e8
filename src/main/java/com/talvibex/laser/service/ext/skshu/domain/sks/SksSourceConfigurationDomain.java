/*
 * Holds one record of group, member, department and date-range data as plain mutable fields, each
 * tagged with a @ColumnName label in Chinese that names its column. Nothing is computed or checked
 * here. Every getter returns exactly what the matching setter last stored, so a field stays null
 * until it is set and no order of calls is required. The class extends BaseDomain and implements
 * Serializable, and all of its fields are of JDK types.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class SksSourceConfigurationDomain extends BaseDomain implements Serializable{
	/**
	 * The id is a boxed Integer, so it is null until assigned; unboxing the getter's result into
	 * an int in that state throws NullPointerException.
	 */
	@ColumnName("自增列")
	private Integer configurationId;         //自增列
	@ColumnName("requestid值")
	private String requestId;               //requestid值
	@ColumnName("组名称")
	private String groupName;               //组名称
	@ColumnName("组CODE")
	private String groupCode;                //代码
	@ColumnName("会员代码")
	private String memberCode;              //会员代码
	@ColumnName("会员名称")
	private String memberName;              //会员名称
	@ColumnName("备注")
	private String configurationRemark;      //备注
	@ColumnName("租户ID")
	private String tenantCode;              //租户ID
	/**
	 * Start and end are two independent java.util.Date values; nothing here checks that either is
	 * set or that the start falls before the end.
	 */
	@ColumnName("开始时间")
	private Date freightStart;              //开始时间
	@ColumnName("结束时间")
	private Date freightEnd;                //结束时间
	@ColumnName("相关业务分类")
	private String userinfoOpcode;          //相关业务分类
	@ColumnName("相关业务分类1")
	private String userinfoOpcode1;         //相关业务分类 1
	@ColumnName("相关业务分类2")
	private String userinfoOpcode2;         //相关业务分类 2
	@ColumnName("部门代码名称")
	private String departName;              //部门代码名称
	/**
	 * The external and internal department codes are set separately, so nothing keeps them in step
	 * with each other or with the department name.
	 */
	@ColumnName("外系统代码(外部)")
	private String departOcode;             //外系统代码(外部)
	@ColumnName("部门代码（内部）")
	private String departCode;             //部门代码(内部)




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

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that mutates it, for example
	 * with setTime, also changes this record.
	 */
	public Date getFreightStart() {
		return freightStart;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to that same object
	 * show up in this record.
	 */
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
}
