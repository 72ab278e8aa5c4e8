/*
 * Holds one row of a marketing target group as a plain mutable bean. The row has an integer key,
 * its own group code, the promotion code it belongs to, the code of the targeted object, and
 * seller, app and tenant codes. It extends BaseDomain and is Serializable, and the fixed
 * serialVersionUID keeps serialized forms compatible while that constant is unchanged. Every
 * accessor only reads or overwrites one field with no checks. Any field may therefore be null, and
 * callers fill the ones they need before handing the object on.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 营销对象组
 */
public class PmPromotionTargetlistDomain extends BaseDomain implements Serializable {
	/** 序列号 */
	private static final long serialVersionUID = -8911282052254751103L;
	
    /** 主键 */ 	
	@ColumnName("主键")
	private Integer pptlId;
	/** 营销对象组编号 */ 	
	@ColumnName("营销对象组编号")
	private String pptlCode;
	/** 营销编号 */ 	
	@ColumnName("营销编号")
	private String promotionCode;
	/** 营销对象code(根据对象编号来获取是会员组标签会员的code) */ 	
	@ColumnName("营销对象code(根据对象编号来获取是会员组标签会员的code)")
	private String targetCode;
	/** 卖家CODE */ 	
	@ColumnName("卖家CODE")
	private String memberCode;
	/** 卖家名称 */ 	
	@ColumnName("卖家名称")
	private String memberName;
	/** APPCODE */ 	
	@ColumnName("APPCODE")
	private String appmanageIcode;
	/** 租户CODE */ 	
	@ColumnName("租户CODE")
	private String tenantCode;
	private String pptlName;
	
	
	/**
	 * 取得主键
	 */
	public Integer getPptlId() {
		return pptlId;
	}	
	/**
	 * 设置主键
	 */
	public void setPptlId(Integer pptlId) {
		this.pptlId = pptlId;
	}

	/**
	 * 取得营销对象组编号
	 */
	public String getPptlCode() {
		return pptlCode;
	}	
	/**
	 * 设置营销对象组编号
	 */
	public void setPptlCode(String pptlCode) {
		this.pptlCode = pptlCode;
	}

	/**
	 * 取得营销编号
	 */
	public String getPromotionCode() {
		return promotionCode;
	}	
	/**
	 * 设置营销编号
	 */
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	/**
	 * 取得营销对象code(根据对象编号来获取是会员组标签会员的code)
	 */
	public String getTargetCode() {
		return targetCode;
	}	
	/**
	 * 设置营销对象code(根据对象编号来获取是会员组标签会员的code)
	 */
	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}

	/**
	 * 取得卖家CODE
	 */
	public String getMemberCode() {
		return memberCode;
	}	
	/**
	 * 设置卖家CODE
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * 取得卖家名称
	 */
	public String getMemberName() {
		return memberName;
	}	
	/**
	 * 设置卖家名称
	 */
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * 取得APPCODE
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}	
	/**
	 * 设置APPCODE
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * 取得租户CODE
	 */
	public String getTenantCode() {
		return tenantCode;
	}	
	/**
	 * 设置租户CODE
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}



	public String getPptlName() {
		return pptlName;
	}

	/**
	 * Keeps the given name as is, null included. No trimming or length check is done before it is
	 * stored.
	 */
	public void setPptlName(String pptlName) {
		this.pptlName = pptlName;
	}
}
