/*
 * Holds one report as flat, mutable state. Each private field has a plain getter and setter that
 * store and return the value with no check, copy or default, so every field starts as null and
 * stays null until it is set. Codes, names and text are Strings; counts, channels, grades, types
 * and states are boxed Integers; times are java.util.Date. The fields declared after getMemo, then
 * intentionTag and projectName, follow the same pattern.
 */
package com.talvibex.laser.html.facade.est.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Reports (est.estate.*Report*) as the developer pages read them: the estate service's EstReport, its own properties.
 */
public class EstReport implements Serializable {

	/**
	 * Serialization matches fields by name, so with this fixed value a stream written before a
	 * field was added still reads back, with the new field left null. Every field type here is
	 * Serializable, and any new non-transient field must be too, or writing the bean throws
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null means unset. Code that unboxes getReportId() into an int gets a
	 * NullPointerException until an id is set.
	 */
	private Integer reportId;
	private String reportCode;
	private String roleCode;
	private String userCode;
	private String memberCode;
	private String memberName;
	private String projectCode;
	private String taskCode;
	private String reportRemark;
	/**
	 * Both channel codes take any Integer as given, including null, zero or negative values; no
	 * range is kept here.
	 */
	private Integer reportChannel;
	private Integer cognitiveChannel;
	/**
	 * Both Dates are stored and returned by reference. Nothing here checks that reportEdate comes
	 * after reportDate.
	 */
	private Date reportDate;
	private Date reportEdate;
	private String reportUname;
	private String reportUphone;
	private Integer dataState;
	private String tenantCode;
	private Integer reportGrade;
	private String relevantCode;
	private Integer relevantType;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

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
	 * Keeps the caller's Date object itself, so a later setTime on that object also changes this
	 * report's date.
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
	/**
	 * Declaring these fields after the accessors changes neither behaviour nor the serialized
	 * form, because fields are matched by name.
	 */
	private String memberPhone;
	/**
	 * Null and 0 stay distinct here; nothing turns an unset count into zero.
	 */
	private Integer visitingCount;
	private Integer intentionOpType;
	private String intentionContent;
	private String intentionGradeTag;
	private String cognitiveChannelTag;

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public Integer getVisitingCount() {
		return visitingCount;
	}

	public void setVisitingCount(Integer visitingCount) {
		this.visitingCount = visitingCount;
	}

	public Integer getIntentionOpType() {
		return intentionOpType;
	}

	public void setIntentionOpType(Integer intentionOpType) {
		this.intentionOpType = intentionOpType;
	}

	public String getIntentionContent() {
		return intentionContent;
	}

	public void setIntentionContent(String intentionContent) {
		this.intentionContent = intentionContent;
	}

	public String getIntentionGradeTag() {
		return intentionGradeTag;
	}

	public void setIntentionGradeTag(String intentionGradeTag) {
		this.intentionGradeTag = intentionGradeTag;
	}

	public String getCognitiveChannelTag() {
		return cognitiveChannelTag;
	}

	public void setCognitiveChannelTag(String cognitiveChannelTag) {
		this.cognitiveChannelTag = cognitiveChannelTag;
	}

	/**
	 * Each of the three tag Strings is set on its own; none is derived here from intentionOpType,
	 * reportGrade or cognitiveChannel.
	 */
	private String intentionTag;

	public String getIntentionTag() {
		return intentionTag;
	}

	public void setIntentionTag(String intentionTag) {
		this.intentionTag = intentionTag;
	}

	/** the project's name the broker's report details show */
	private String projectName;

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
}
