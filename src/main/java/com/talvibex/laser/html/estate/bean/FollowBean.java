/*
 * Serializable data holder for a follow-up record, extending HtmlInBean. It carries the record's
 * id and code, the report, user and project codes it belongs to, and how and what was followed up.
 * It also holds the next follow-up time, a type, a remark and the tenant code. It has only plain
 * getters and setters with no checks or conversions.
 */
package com.talvibex.laser.html.estate.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class FollowBean extends HtmlInBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible across rebuilds, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 999692853265175468L;

	/**
	 * 跟        进        id
	 */
	private Integer followId;
	/**
	 * 跟        进        编        码
	 */
	private String followCode;
	/**
	 * 报       备       编        码
	 */
	private String reportCode;
	/**
	 * 用      户       编        码
	 */
	private String userCode;
	/**
	 * 项        目编码
	 */
	private String projectCode;
	/**
	 * 跟        进       方式
	 */
	private String followMethod;
	/**
	 * 跟        进        内容
	 */
	private String followContent;
	/**
	 * 下        次        跟        进        时        间
	 */
	private String followNextdate;
	/**
	 * 跟        进       类别
	 */
	private Integer followType;
	/**
	 * 备           注
	 */
	private String followRemark;
	/**
	 * 租        户       标        识
	 */
	private String tenantCode;
	/**
	 * Integer rather than int, so an id that was never set stays null instead of reading as 0.
	 */
	public Integer getFollowId() {
		return followId;
	}
	public void setFollowId(Integer followId) {
		this.followId = followId;
	}
	public String getFollowCode() {
		return followCode;
	}
	public void setFollowCode(String followCode) {
		this.followCode = followCode;
	}
	public String getReportCode() {
		return reportCode;
	}
	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getProjectCode() {
		return projectCode;
	}
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}
	public String getFollowMethod() {
		return followMethod;
	}
	public void setFollowMethod(String followMethod) {
		this.followMethod = followMethod;
	}
	public String getFollowContent() {
		return followContent;
	}
	public void setFollowContent(String followContent) {
		this.followContent = followContent;
	}
	/**
	 * The next follow-up time is held as a String, so no date format is checked or converted here.
	 */
	public String getFollowNextdate() {
		return followNextdate;
	}
	public void setFollowNextdate(String followNextdate) {
		this.followNextdate = followNextdate;
	}
	/**
	 * Integer type, null when not set.
	 */
	public Integer getFollowType() {
		return followType;
	}
	public void setFollowType(Integer followType) {
		this.followType = followType;
	}
	public String getFollowRemark() {
		return followRemark;
	}
	public void setFollowRemark(String followRemark) {
		this.followRemark = followRemark;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	/**
	 * Plain assignment; the tenant is not filled in from any session here.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	
	
}
