/*
 * Holds one row of a marketing terminal group as a plain mutable bean. The row has an integer key,
 * its own terminal code, the promotion code it belongs to, a terminal type string, a channel code,
 * and seller, app and tenant codes. It extends BaseDomain and is Serializable with a fixed
 * serialVersionUID. Each accessor reads or overwrites a single field with no validation or
 * conversion. Fields stay null until set, and no setter affects any other field.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 营销终端组
 */
public class PmPromotionTerminalDomain extends BaseDomain implements Serializable {
	/** 序列号 */
	private static final long serialVersionUID = 6256285148160917153L;
	
    /** 主键 */ 	
	@ColumnName("主键")
	private Integer pptId;
	/** 营销终端编号 */ 	
	@ColumnName("营销终端编号")
	private String pptCode;
	/** 营销编号 */ 	
	@ColumnName("营销编号")
	private String promotionCode;
	/** 终端类型(wap-app-web ) */ 	
	@ColumnName("终端类型(wap-app-web )")
	private String terminalType;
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
	
	
	/**
	 * 取得主键
	 */
	public Integer getPptId() {
		return pptId;
	}	
	/**
	 * 设置主键
	 */
	public void setPptId(Integer pptId) {
		this.pptId = pptId;
	}

	/**
	 * 取得营销终端编号
	 */
	public String getPptCode() {
		return pptCode;
	}	
	/**
	 * 设置营销终端编号
	 */
	public void setPptCode(String pptCode) {
		this.pptCode = pptCode;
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
	 * 取得终端类型(wap-app-web )
	 */
	public String getTerminalType() {
		return terminalType;
	}	
	/**
	 * 设置终端类型(wap-app-web )
	 */
	public void setTerminalType(String terminalType) {
		// The value is not checked against the wap, app or web types named in the label. Any
		// string, including an empty one or null, is stored.
		this.terminalType = terminalType;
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

	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
