/*
 * Carries one customer-intention record as a mutable bean. It holds the member and project it
 * concerns, free-text content, numeric grade and business-type codes, the recording user and the
 * tenant. Values are only stored and returned through getter and setter pairs, with no checks or
 * derived fields. Every field except intentionId carries a @ColumnName label.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * ClassName:    EstIntentionDomain
 * Description:   客户意向DOMAIN
 */
public class EstIntentionDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version; changing it breaks deserialization of instances serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 985834164334256437L;

	/**意向ID */	
	private Integer intentionId;

	/**CODE */	
	@ColumnName("CODE")
	private String intentionCode;

	/**客户CODE */	
	@ColumnName("客户CODE")
	private String memberCode;

	/**项目CODE */	
	@ColumnName("项目CODE")
	private String projectCode;

	/**记录 */	
	@ColumnName("记录")
	private String intentionContent;

	/**意向等级*/	
	@ColumnName("意向等级")
	private Integer intentionGrade;
	
	/**意向业态*/	
	@ColumnName("意向业态")
	private Integer intentionOpType;
	


	/**录入人CODE */	
	@ColumnName("录入人CODE")
	private String userCode;

	/**租户ID */	
	@ColumnName("租户ID")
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
	 * The grade and the business-type code below are bare Integers whose allowed values are not
	 * defined in this class; the setters accept any value or null.
	 */
	public Integer getIntentionGrade() {
		return intentionGrade;
	}

	public void setIntentionGrade(Integer intentionGrade) {
		this.intentionGrade = intentionGrade;
	}

	public Integer getIntentionOpType() {
		return intentionOpType;
	}

	public void setIntentionOpType(Integer intentionOpType) {
		this.intentionOpType = intentionOpType;
	}
	
}
