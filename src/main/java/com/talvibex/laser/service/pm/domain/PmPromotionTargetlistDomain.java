/*
 * Holds one promotion target row as a serializable bean: the promotion it belongs to, the target
 * codes and type, seller, app, tenant, channel, user and comparison condition. Each field is
 * private, with a getter and setter that return or store the value unchanged, with no checks or
 * derived values.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding or removing a field changes it, and instances written earlier then fail to deserialize.
 */
public class PmPromotionTargetlistDomain extends BaseDomain implements Serializable {

    	@ColumnName("主键")
	private Integer pptlId;

    	@ColumnName("营销对象组编号")
	private String pptlCode;

    	@ColumnName("营销编号")
	private String promotionCode;

    	/**
    	 * Per its label, the kind of object this code names is chosen by the target, so read it
    	 * together with pptlType.
    	 */
    	@ColumnName("营销对象code(根据对象编号来获取是会员组标签会员的code)")
	private String targetCode;

    	@ColumnName("营销对象code(根据对象编号来获取是会员组标签会员的code)")
	private String targetCode1;

    	@ColumnName("营销对象类型标签（对应的属性code）")
	private String pptlType;

    	@ColumnName("营销对象名称")
	private String pptlName;

    	@ColumnName("卖家CODE")
	private String memberCode;

    	@ColumnName("卖家名称")
	private String memberName;

    	@ColumnName("APPCODE")
	private String appmanageIcode;

    	@ColumnName("租户CODE")
	private String tenantCode;

	private String channelCode;

    	/**
    	 * The comparison operator is stored as text. The label lists =, <, > and !=, and this
    	 * class does not check the value.
    	 */
    	@ColumnName("条件默认=<>!=")
	private String pprlTerm;

    	@ColumnName("用户代码")
	private String userCode;

	public String getTargetCode1() {
		return targetCode1;
	}

	public void setTargetCode1(String targetCode1) {
		this.targetCode1 = targetCode1;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getPptlId() {
		return pptlId;
	}

	public void setPptlId(Integer pptlId) {
		this.pptlId = pptlId;
	}

	public String getPptlCode() {
		return pptlCode;
	}

	public void setPptlCode(String pptlCode) {
		this.pptlCode = pptlCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getTargetCode() {
		return targetCode;
	}

	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}

	public String getPptlType() {
		return pptlType;
	}

	public void setPptlType(String pptlType) {
		this.pptlType = pptlType;
	}

	public String getPptlName() {
		return pptlName;
	}

	public void setPptlName(String pptlName) {
		this.pptlName = pptlName;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPprlTerm() {
		return pprlTerm;
	}

	public void setPprlTerm(String pprlTerm) {
		this.pprlTerm = pprlTerm;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	
}
