/*
 * Records which terminal kinds a promotion applies to, one row per terminal. Each row is keyed by
 * pptCode and tied back to the promotion by promotionCode, with seller, app and tenant codes
 * alongside. Fields are private and reached only through paired getters and setters that store
 * references without checks.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmPromotionTerminalDomain extends BaseDomain implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across recompiles as long as
	 * the field set stays compatible; change it only when the serialized form must break.
	 */
	private static final long serialVersionUID = 628624139853575423L;
	
	@ColumnName("主键")
	private Integer	pptId; //	营销终端编号主键
	
	@ColumnName("营销终端编号")
	private String	pptCode; //	营销终端编号
	
	@ColumnName("营销编号")
	private String	promotionCode; //	营销编号
	
	@ColumnName("终端类型(wap-app-web)")
	private String	terminalType; //	终端类型(wap-app-web)
	
	@ColumnName("营销终端编名称")
	private String	pptName; //	营销终端编名称
	
	@ColumnName("卖家CODE")
	private String	memberCode; //	卖家CODE
	
	@ColumnName("卖家名称")
	private String	memberName; //	卖家名称
	
	@ColumnName("APPCODE")
	private String	appmanageIcode; //	APPCODE
	
	@ColumnName("租户CODE")
	private String	tenantCode; //	租户CODE
	
	

	/**
	 * Returns null until setPptId is called, since the Integer field has no default.
	 */
	public Integer getPptId() {
		return pptId;
	}

	public void setPptId(Integer pptId) {
		this.pptId = pptId;
	}

	public String getPptCode() {
		return pptCode;
	}

	public void setPptCode(String pptCode) {
		this.pptCode = pptCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public String getPptName() {
		return pptName;
	}

	public void setPptName(String pptName) {
		this.pptName = pptName;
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
