package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.annotation.NotExperssion;
import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

import javax.validation.constraints.DecimalMin;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 报备Bean
 *
 */
public class ReportBean extends HtmlInBean implements Serializable{

	/**
	 * <br>
	 * 方法说明：备注信息
	 */
	@NotExperssion
	private String reportRemark;

	/**
	 * @return the reportRemark
	 */
	public String getReportRemark() {
		return reportRemark;
	}

	/**
	 * @param reportRemark the reportRemark to set
	 */
	public void setReportRemark(String reportRemark) {
		this.reportRemark = reportRemark;
	}
	/**
	 * <br>
	 * 方法说明：报备级别
	 */
	private Integer reportGrade;
	/**
	 * <br>
	 * 方法说明：关联编码
	 */
	private String relevantCode;
	/**
	 * <br>
	 * 方法说明：关联类型
	 */
	private Integer relevantType;
	/**
	 * @return the reportGrade
	 */
	public Integer getReportGrade() {
		return reportGrade;
	}

	/**
	 * @param reportGrade the reportGrade to set
	 */
	public void setReportGrade(Integer reportGrade) {
		this.reportGrade = reportGrade;
	}

	/**
	 * @return the relevantCode
	 */
	public String getRelevantCode() {
		return relevantCode;
	}

	/**
	 * @param relevantCode the relevantCode to set
	 */
	public void setRelevantCode(String relevantCode) {
		this.relevantCode = relevantCode;
	}

	/**
	 * @return the relevantType
	 */
	public Integer getRelevantType() {
		return relevantType;
	}

	/**
	 * @param relevantType the relevantType to set
	 */
	public void setRelevantType(Integer relevantType) {
		this.relevantType = relevantType;
	}
	/**
	 * Unlike the other fields, this one has no description. It is a nullable Integer, so an
	 * unsaved report reads as null rather than 0.
	 */
	private Integer reportId;
	/**
	 * <br>
	 * 方法说明：报备编码
	 */
	private String  reportCode;
	
	/**
	 * <br>
	 * 角色编码
	 */
	private String roleCode;

	/**
	 * <br>
	 * 方法说明：用户编码
	 */
	private String  userCode;

	/**
	 * <br>
	 * 方法说明：会员编码
	 */
	private String  memberCode;

	/**
	 * <br>
	 * 方法说明：会员名称
	 */
	@NotBlank
	@NotExperssion
	private String  memberName;

	/**
	 * <br>
	 * 方法说明：项目编码
	 */
	@NotBlank
	private String  projectCode;

	/**
	 * <br>
	 * 方法说明：报备渠道
	 */
	@DecimalMin("0")
	private Integer reportChannel;

	/**
	 * <br>
	 * 方法说明：拓客（认知渠道）
	 */
	@DecimalMin("0")
	private Integer cognitiveChannel;


	/**
	 * <br>
	 * 方法说明：拓客（认知渠道）(文字)
	 */
	private String cognitiveChannelTag;

	/**
	 * <br>
	 * 方法说明：报备时间
	 */
	private String  reportDate;

	/**
	 * <br>
	 * 方法说明：报备版本
	 */
	private String  reportEdate;

	/**
	 * <br>
	 * 方法说明：报备人姓名
	 */
	private String  reportUname;

	/**
	 * <br>
	 * 方法说明：报备人手机
	 */
	private String  reportUphone;
	/**
	 * <br>
	 * 方法说明：预约编号
	 */
	private String  taskCode;
	/**
	 * <br>
	 * 方法说明：所属租户
	 */
	private String tenantCode;

	/**
	 * @return the cognitiveChannel
	 */
	public Integer getCognitiveChannel() {
		return cognitiveChannel;
	}

	/**
	 * @param cognitiveChannel the cognitiveChannel to set
	 */
	public void setCognitiveChannel(Integer cognitiveChannel) {
		this.cognitiveChannel = cognitiveChannel;
	}

	/**
	 * @return the cognitiveChannelTag
	 */
	public String getCognitiveChannelTag() {
		return cognitiveChannelTag;
	}

	/**
	 * @param cognitiveChannelTag the cognitiveChannelTag to set
	 */
	public void setCognitiveChannelTag(String cognitiveChannelTag) {
		this.cognitiveChannelTag = cognitiveChannelTag;
	}

	/**
	 * @return the reportId
	 */
	public Integer getReportId() {
		return reportId;
	}

	/**
	 * @param reportId the reportId to set
	 */
	public void setReportId(Integer reportId) {
		this.reportId = reportId;
	}

	/**
	 * @return the reportCode
	 */
	public String getReportCode() {
		return reportCode;
	}

	/**
	 * @param reportCode the reportCode to set
	 */
	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	/**
	 * @return the roleCode
	 */
	public String getRoleCode() {
		return roleCode;
	}

	/**
	 * @param roleCode the roleCode to set
	 */
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	/**
	 * @return the userCode
	 */
	public String getUserCode() {
		return userCode;
	}

	/**
	 * @param userCode the userCode to set
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * @return the memberCode
	 */
	public String getMemberCode() {
		return memberCode;
	}

	/**
	 * @param memberCode the memberCode to set
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * @return the memberName
	 */
	public String getMemberName() {
		return memberName;
	}

	/**
	 * @param memberName the memberName to set
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * @return the projectCode
	 */
	public String getProjectCode() {
		return projectCode;
	}

	/**
	 * @param projectCode the projectCode to set
	 */
	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	/**
	 * @return the reportChannel
	 */
	public Integer getReportChannel() {
		return reportChannel;
	}

	/**
	 * @param reportChannel the reportChannel to set
	 */
	public void setReportChannel(Integer reportChannel) {
		this.reportChannel = reportChannel;
	}

	/**
	 * @return the reportDate
	 */
	public String getReportDate() {
		return reportDate;
	}

	/**
	 * @param reportDate the reportDate to set
	 */
	public void setReportDate(String reportDate) {
		this.reportDate = reportDate;
	}

	/**
	 * @return the reportEdate
	 */
	public String getReportEdate() {
		return reportEdate;
	}

	/**
	 * @param reportEdate the reportEdate to set
	 */
	public void setReportEdate(String reportEdate) {
		this.reportEdate = reportEdate;
	}

	/**
	 * @return the reportUname
	 */
	public String getReportUname() {
		return reportUname;
	}

	/**
	 * @param reportUname the reportUname to set
	 */
	public void setReportUname(String reportUname) {
		this.reportUname = reportUname;
	}

	/**
	 * @return the reportUphone
	 */
	public String getReportUphone() {
		return reportUphone;
	}

	/**
	 * @param reportUphone the reportUphone to set
	 */
	public void setReportUphone(String reportUphone) {
		this.reportUphone = reportUphone;
	}
	/**
	 * @return the taskCode
	 */
	public String getTaskCode() {
		return taskCode;
	}

	/**
	 * @param taskCode the taskCode to set
	 */
	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	/**
	 * @return the tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * @param tenantCode the tenantCode to set
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}



	/**
	 * Fixed stream identifier for serialized instances. Changing it makes previously serialized
	 * ReportBean objects, and any subclass data built on them, fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 6839892883771165428L;

	/**
	 * Declaring the other constructors removes Java's implicit no-argument constructor, so this
	 * one has to stay. Reflection-based binders and deserializers that create an empty bean and
	 * then call the setters depend on it.
	 */
	public ReportBean(){}
	
	public ReportBean(String roleCode,String userCode,
	         String memberCode,String memberName,String projectCode,
	         Integer reportChannel,String reportEdate,String reportUname,String reportUphone,String taskCode){
		 this.roleCode = roleCode;
		 this.userCode = userCode;
		 this.memberCode = memberCode;
		 this.memberName = memberName;
		 this.projectCode = projectCode;
		 this.reportChannel = reportChannel;
		 this.reportEdate = reportEdate;
		 this.reportUname = reportUname;
		 this.reportUphone = reportUphone;
		 this.taskCode = taskCode;
		
	}
	/**
	 * Same as the ten-argument form but without reportEdate, so reportEdate stays null. The two
	 * overloads differ only by argument count, so dropping or adding one String picks the other
	 * overload without a compile error.
	 */
	public ReportBean(String roleCode,String userCode,
	         String memberCode,String memberName,String projectCode,
	         Integer reportChannel,String reportUname,String reportUphone,String taskCode){
		 this.roleCode = roleCode;
		 this.userCode = userCode;
		 this.memberCode = memberCode;
		 this.memberName = memberName;
		 this.projectCode = projectCode;
		 this.reportChannel = reportChannel;
		 this.reportUname = reportUname;
		 this.reportUphone = reportUphone;
		 this.taskCode = taskCode;
		
	}

	public ReportBean(String roleCode,String userCode,String reportEdate,String reportUname,String reportUphone){
		 this.roleCode = roleCode;
		 this.userCode = userCode;
		 this.reportEdate = reportEdate;
		 this.reportUname = reportUname;
		 this.reportUphone = reportUphone;
		
	}
	
}
