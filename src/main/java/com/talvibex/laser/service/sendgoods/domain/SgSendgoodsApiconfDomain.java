/*
 * Holds one condition of a configuration rule, tied to an API registration through
 * sendgoodsApiCode. A condition pairs a user attribute, a comparison term and the code the
 * attribute is compared against, and also carries a name and the owning member. This class only
 * stores the values; nothing in it evaluates a condition.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsApiconfDomain extends BaseDomain implements Serializable{
	private static final long serialVersionUID = -2173602609339767576L;
	
    private Integer sendgoodsApiconfId;
    /**
     * The configuration's own code and its parent API code share the same label. They are
     * independent fields and both need setting.
     */
    @ColumnName("代码")
    private String sendgoodsApiconfCode;
    @ColumnName("代码")
    private String sendgoodsApiCode;
    /**
     * User attribute to test. sendgoodsApiconfOp holds the code that this attribute is compared
     * with.
     */
    @ColumnName("用户属性")
    private String sendgoodsApiconfType;
    /**
     * Comparison term. The label names = as the default and lists <> and != as options. No default
     * is assigned in this class, so an unset term is null, not =.
     */
    @ColumnName("条件默认=<>!=")
    private String sendgoodsApiconfTerm;
    @ColumnName("用户属性对应代码")
    private String sendgoodsApiconfOp;
    @ColumnName("名称")
    private String sendgoodsApiconfName;
    /**
     * Member code and name identify the user the condition belongs to, alongside the tenant code.
     */
    @ColumnName("用户代码")
    private String memberCode;
    @ColumnName("用户名称")
    private String memberName;
    @ColumnName("租户ID")
    private String tenantCode;
	public Integer getSendgoodsApiconfId() {
		return sendgoodsApiconfId;
	}
	public void setSendgoodsApiconfId(Integer sendgoodsApiconfId) {
		this.sendgoodsApiconfId = sendgoodsApiconfId;
	}
	public String getSendgoodsApiconfCode() {
		return sendgoodsApiconfCode;
	}
	public void setSendgoodsApiconfCode(String sendgoodsApiconfCode) {
		this.sendgoodsApiconfCode = sendgoodsApiconfCode;
	}
	public String getSendgoodsApiCode() {
		return sendgoodsApiCode;
	}
	public void setSendgoodsApiCode(String sendgoodsApiCode) {
		this.sendgoodsApiCode = sendgoodsApiCode;
	}
	public String getSendgoodsApiconfType() {
		return sendgoodsApiconfType;
	}
	public void setSendgoodsApiconfType(String sendgoodsApiconfType) {
		this.sendgoodsApiconfType = sendgoodsApiconfType;
	}
	public String getSendgoodsApiconfTerm() {
		return sendgoodsApiconfTerm;
	}
	public void setSendgoodsApiconfTerm(String sendgoodsApiconfTerm) {
		this.sendgoodsApiconfTerm = sendgoodsApiconfTerm;
	}
	public String getSendgoodsApiconfOp() {
		return sendgoodsApiconfOp;
	}
	public void setSendgoodsApiconfOp(String sendgoodsApiconfOp) {
		this.sendgoodsApiconfOp = sendgoodsApiconfOp;
	}
	public String getSendgoodsApiconfName() {
		return sendgoodsApiconfName;
	}
	public void setSendgoodsApiconfName(String sendgoodsApiconfName) {
		this.sendgoodsApiconfName = sendgoodsApiconfName;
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
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
