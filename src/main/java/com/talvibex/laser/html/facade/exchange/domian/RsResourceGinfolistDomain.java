package com.talvibex.laser.html.facade.exchange.domian;

import java.math.BigDecimal;

/**
 * A member's entry in a group buy as the order pages send it with the order's state change: the group buy, the
 * member, the entry's state ("0" out, "1" in) and the amount.
 */
public class RsResourceGinfolistDomain {

	private String ginfoCode;
	private String memberCode;
	private String memberName;
	private String ginfolistState;
	private BigDecimal goodsNum;
	private String appmanageIcode;
	private String tenantCode;

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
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

	public String getGinfolistState() {
		return ginfolistState;
	}

	public void setGinfolistState(String ginfolistState) {
		this.ginfolistState = ginfolistState;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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
