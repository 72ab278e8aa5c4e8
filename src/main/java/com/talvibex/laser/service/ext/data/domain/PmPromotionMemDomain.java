/*
 * Describes one entry of a promotion's target group, linking a group code and a promotion code to
 * a merchant, a seller, an app and a tenant. It extends BaseDomain and is Serializable. Every
 * setter stores its value exactly as given, without trimming, and every getter returns it
 * unchanged.
 */
package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 营销对象组domain
 *
 */
public class PmPromotionMemDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
	 * Changing the number makes older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -7208645759838111320L;

	@ColumnName("主键")
	private Integer ppmemId;

	@ColumnName("营销对象组编号")
	private String ppmemCode;

	@ColumnName("营销编号")
	private String promotionCode;

	@ColumnName("商家代码")
	private String ppmemMemcode;

	@ColumnName("商家名称")
	private String ppmemName;
	@ColumnName("卖家CODE")
	private String memberCode;
	@ColumnName("卖家名称")
	private String memberName;
	@ColumnName("APPCODE")
	private String appmanageIcode;
	@ColumnName("租户CODE")
	private String tenantCode;


	/**
	 * Returns null until set; unboxing it to int throws NullPointerException.
	 */
	public Integer getPpmemId() {
		return ppmemId;
	}

	public void setPpmemId(Integer ppmemId) {
		this.ppmemId = ppmemId;
	}

	public String getPpmemCode() {
		return ppmemCode;
	}

	public void setPpmemCode(String ppmemCode) {
		this.ppmemCode = ppmemCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	/**
	 * Stored untrimmed, so " P1" will not equal the trimmed "P1" held by PmPromotionInDomain or
	 * PmPromotionJob.
	 */
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPpmemMemcode() {
		return ppmemMemcode;
	}

	public void setPpmemMemcode(String ppmemMemcode) {
		this.ppmemMemcode = ppmemMemcode;
	}

	public String getPpmemName() {
		return ppmemName;
	}

	public void setPpmemName(String ppmemName) {
		this.ppmemName = ppmemName;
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
}
