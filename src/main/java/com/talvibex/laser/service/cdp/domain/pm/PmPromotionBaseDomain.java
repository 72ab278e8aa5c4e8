/*
 * Describes the base record of a promotion as a serializable bean on the transformer BaseDomain:
 * key and code, name, in-type, logo, priority, share type, and seller, app and tenant codes. Each
 * field carries a ColumnName annotation, and each accessor only reads or assigns, so values arrive
 * and leave unchanged.
 */
package com.talvibex.laser.service.cdp.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmPromotionBaseDomain extends BaseDomain implements Serializable{

	/**
	 * Fixed serialization id; changing it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 6975965784170669730L;

	/**
	 * A boxed Integer, null until assigned, so unset and zero stay distinct.
	 */
	@ColumnName("主键")
	private Integer pbId; 

	@ColumnName("营销基本编号")
	private String pbCode;   
	
	@ColumnName("营销名字")
	private String pbName;

	/**
	 * Held as a String although its ColumnName text lists numeric codes, so tests must compare
	 * with "0".equals(...), not with an int.
	 */
	@ColumnName("0活动1卷")
	private String promotionInType;

	@ColumnName("LOGO")
	private String pbLogo;

	/**
	 * Any code ordering promotions by this value must handle null, since Integer.compareTo on a
	 * null throws NullPointerException.
	 */
	@ColumnName("优先级")
	private Integer priority;

	/**
	 * The ColumnName text lists two codes, but any Integer, or null, is accepted here.
	 */
	@ColumnName("是否可叠加使用(不可以-0可以-1)")
	private Integer sharetype;

	@ColumnName("卖家CODE")
	private String memberCode;

	@ColumnName("卖家名称")
	private String memberName;

	@ColumnName("APPCODE")
	private String appmanageIcode;

	/**
	 * Tenant, app and seller codes are independent strings; nothing here checks that they belong
	 * together.
	 */
	@ColumnName("租户CODE")
	private String tenantCode;
	
	public Integer getPbId() {
		return pbId;
	}

	public void setPbId(Integer pbId) {
		this.pbId = pbId;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}

	public String getPbLogo() {
		return pbLogo;
	}

	public void setPbLogo(String pbLogo) {
		this.pbLogo = pbLogo;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public Integer getSharetype() {
		return sharetype;
	}

	public void setSharetype(Integer sharetype) {
		this.sharetype = sharetype;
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
		// Assignment only, like every setter in this bean.
		this.tenantCode = tenantCode;
	}
	
	
}
