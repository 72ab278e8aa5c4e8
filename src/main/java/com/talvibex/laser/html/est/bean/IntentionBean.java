/*
 * Holds one customer's intention toward a project: the customer and project codes, the intention
 * text, its grade and the operation type. Bean Validation marks memberCode, projectCode and
 * intentionContent @NotBlank, so a validator rejects the bean when any of them is null or blank.
 * The class only stores values; the grade and operation type are plain nullable Integers with no
 * range checks.
 */
package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

/**
* 客户意向表
*/
public class IntentionBean extends HtmlInBean implements Serializable{
	private static final long serialVersionUID = -3349530366106898969L;
	//意向编号
	private Integer intentionId;
    /**
     * No constraint here, unlike the three fields below, so validation passes while it is null.
     */
    private String intentionCode;
    //客户编码
    @NotBlank
    private String memberCode;
    //楼盘编码
    @NotBlank
    private String projectCode;
    //意向内容
    @NotBlank
    private String intentionContent;
    //意向等级
    private Integer intentionGrade;
    //意向操作类型
    private Integer intentionOpType;
    //员工编码
    private String userCode;
    //租户编号
    private String tenantCode;
    
	public Integer getIntentionId() {
		return intentionId;
	}
	public void setIntentionId(Integer intentionId) {
		this.intentionId = intentionId;
	}
	public String getIntentionCode() {
		return intentionCode;
	}
	public void setIntentionCode(String intentionCode) {
		this.intentionCode = intentionCode;
	}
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
	/**
	 * The intention text must be non-blank to pass validation; its length is not limited here.
	 */
	public String getIntentionContent() {
		return intentionContent;
	}
	public void setIntentionContent(String intentionContent) {
		this.intentionContent = intentionContent;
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
	/**
	 * Boxed Integer, so an unset grade reads as null; no range is enforced.
	 */
	public Integer getIntentionGrade() {
		return intentionGrade;
	}
	public void setIntentionGrade(Integer intentionGrade) {
		this.intentionGrade = intentionGrade;
	}
	/**
	 * Stored as given; this class does not restrict which type codes are allowed.
	 */
	public Integer getIntentionOpType() {
		return intentionOpType;
	}
	public void setIntentionOpType(Integer intentionOpType) {
		this.intentionOpType = intentionOpType;
	}
}
