/*
 * Carries one follow-up entry as a mutable bean. It holds the report and project it belongs to,
 * the handling user, method, content, next follow-up time, numeric type and channel codes, a
 * related bill code, a remark and the tenant. Values are only stored and returned through getter
 * and setter pairs, with no validation or derived values. Every field except followId carries a
 * @ColumnName label.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * ClassName:    EstFollowDomain
 * Description:   跟进DOMAIN
 */
public class EstFollowDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version; keep it unchanged while serialized instances written earlier
	 * must stay readable.
	 */
	private static final long serialVersionUID = -2439604110868032308L;

	/**跟进ID */	
	private Integer followId;

	/**代码 */	
	@ColumnName("代码")
	private String followCode;

	/**客户分配代码 */	
	@ColumnName("客户分配代码")
	private String reportCode;

	/**报备人CODE拓客或置业顾问 */	
	@ColumnName("报备人CODE拓客或置业顾问")
	private String userCode;

	/**经办人姓名 */	
	@ColumnName("经办人姓名")
	private String userName;

	/**项目代码 */	
	@ColumnName("项目代码")
	private String projectCode;
	
	
	/**跟进方式 */	
	@ColumnName("跟进方式")
	private String followMethod;
	
	
	/**跟进内容 */	
	@ColumnName("跟进内容")
	private String followContent;
	
	/**下次跟进时间 */	
	@ColumnName("下次跟进时间")
	private Date followNextdate;
	
	/**跟进或催办 */	
	@ColumnName("跟进或催办")
	private Integer followType;
	
	/**跟进渠道 */	
	@ColumnName("跟进渠道")
	private Integer followChannel;
	

	/**
	 * Unlike the other labelled fields this one has no doc comment; its label reads as a related
	 * code, and its accessors sit at the end of the class rather than in field order.
	 */
	@ColumnName("相关代码")
	private String opBillcode;
	
	/**跟进备注 */	
	@ColumnName("跟进备注")
	private String followRemark;
	
	
	/**租户ID */	
	@ColumnName("租户ID")
	private String tenantCode;
	
	
	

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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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
	 * Returns the stored Date reference, not a copy, so mutating the result also moves this
	 * object's next follow-up time.
	 */
	public Date getFollowNextdate() {
		return followNextdate;
	}

	public void setFollowNextdate(Date followNextdate) {
		this.followNextdate = followNextdate;
	}

	/**
	 * Per its label, this one Integer marks either a follow-up or a reminder; the numbers used for
	 * each are not defined here, and null is allowed.
	 */
	public Integer getFollowType() {
		return followType;
	}

	public void setFollowType(Integer followType) {
		this.followType = followType;
	}

	public Integer getFollowChannel() {
		return followChannel;
	}

	public void setFollowChannel(Integer followChannel) {
		this.followChannel = followChannel;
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

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOpBillcode() {
		return opBillcode;
	}

	public void setOpBillcode(String opBillcode) {
		this.opBillcode = opBillcode;
	}
	
}
