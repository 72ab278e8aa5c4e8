/*
 * Holds one report record as a mutable bean: private fields, each read and written through a plain
 * getter and setter, with no validation, defaults or derived values. Most fields carry a
 * @ColumnName label, such as the reporter's role, the customer code, the report time and the end
 * of the protection period. The record also holds a list of EstReserveUnitMemberDomain entries,
 * the same member type that EstReserveUnitDomain lists. Every field starts null, so callers must
 * check before unboxing the Integer fields or reading the dates.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class EstReportDomain extends BaseDomain implements Serializable {
	
	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized under
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 3506546744466386877L;

	private Integer reportId;

	@ColumnName("报备code")
	private String reportCode;

    @ColumnName("报备人角色")
	private String roleCode;

    @ColumnName("报备人CODE拓客或置业顾问")
    private String userCode;

    @ColumnName("客户CODE")
	private String memberCode;

	@ColumnName("客户名称")
	private String memberName;

	@ColumnName("项目代码")
	private String projectCode;

	@ColumnName("任务代码")
	private String taskCode;

    @ColumnName("报备备注")
	private String reportRemark;

	/**
	 * Stored as an Integer code although the label describes channels such as agencies and
	 * brokers; any value, including null, is accepted.
	 */
	@ColumnName("报备渠道中介，经纪人等")
	private Integer reportChannel;

	@ColumnName("认知渠道")
	private Integer cognitiveChannel;

	@ColumnName("报备时间")
	private Date reportDate;

	/**
	 * Kept apart from reportDate: setting reportDate does not compute or move this end date, and
	 * nothing here checks that it falls after reportDate.
	 */
	@ColumnName("保护期结束日期")
	private Date reportEdate;

	@ColumnName("报备人姓名")
	private String reportUname;

	@ColumnName("报备人手机号")
	private String reportUphone;

	/**
	 * Unlabelled state value; the class places no range on it.
	 */
	private Integer dataState;

    @ColumnName("租户ID")
    private String tenantCode;

	/**
	 * Java serialization of this object succeeds only if the assigned list implementation and each
	 * element are serializable; EstReserveUnitMemberDomain itself is.
	 */
	private List<EstReserveUnitMemberDomain> reserveUnitMembers;

	@ColumnName("客户级别")
	private Integer reportGrade;

	@ColumnName("相关CODE")
	private String relevantCode;

	@ColumnName("相关类型")
	private Integer relevantType;

	public String getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public String getReportRemark() {
		return reportRemark;
	}

	public void setReportRemark(String reportRemark) {
		this.reportRemark = reportRemark;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * record; null until a list is set.
	 */
	public List<EstReserveUnitMemberDomain> getReserveUnitMembers() {
        return reserveUnitMembers;
    }

    /**
     * Keeps the caller's list by reference without copying, so later changes the caller makes show
     * up here.
     */
    public void setReserveUnitMembers(List<EstReserveUnitMemberDomain> reserveUnitMembers) {
        this.reserveUnitMembers = reserveUnitMembers;
    }

    public Integer getReportId() {
        return reportId;
    }

	public void setReportId(Integer reportId) {
		this.reportId = reportId;
	}

    public String getReportCode() {
        return reportCode;
    }

    public void setReportCode(String reportCode) {
        this.reportCode = reportCode;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public Integer getReportChannel() {
        return reportChannel;
    }

    public void setReportChannel(Integer reportChannel) {
        this.reportChannel = reportChannel;
    }

    public Integer getCognitiveChannel() {
        return cognitiveChannel;
    }

    public void setCognitiveChannel(Integer cognitiveChannel) {
        this.cognitiveChannel = cognitiveChannel;
    }

    public Date getReportDate() {
        return reportDate;
    }

    /**
     * Stores the Date reference as given; since Date is mutable, changing the passed object later
     * also changes this report's time, and the same holds for the object getReportDate returns.
     */
    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public Date getReportEdate() {
        return reportEdate;
    }

    public void setReportEdate(Date reportEdate) {
        this.reportEdate = reportEdate;
    }

    public String getReportUname() {
        return reportUname;
    }

    public void setReportUname(String reportUname) {
        this.reportUname = reportUname;
    }

    public String getReportUphone() {
        return reportUphone;
    }

    public void setReportUphone(String reportUphone) {
        this.reportUphone = reportUphone;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getReportGrade() {
        return reportGrade;
    }

    public void setReportGrade(Integer reportGrade) {
        this.reportGrade = reportGrade;
    }

    public String getRelevantCode() {
        return relevantCode;
    }

    public void setRelevantCode(String relevantCode) {
        this.relevantCode = relevantCode;
    }

    public Integer getRelevantType() {
        return relevantType;
    }

    public void setRelevantType(Integer relevantType) {
        this.relevantType = relevantType;
    }
}
