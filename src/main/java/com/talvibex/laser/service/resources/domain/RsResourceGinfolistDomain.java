/*
 * Holds one row of a goods info list: the entry's own id and code, the ginfoCode it sits under,
 * the member, a goods count, the app code and the tenant, with a state string. Each field is read
 * and written only through its plain getter and setter, and none is checked or derived.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * One member's entry in a goods info (group buying) list: ginfolistState "1" joined, "0" left.
 */
public class RsResourceGinfolistDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer ginfolistId;

	private String ginfolistCode;

	private String ginfoCode;

	/**
	 * The state is a String, so test it with "1".equals(state) rather than ==. The == operator
	 * compares references and can miss an equal value built at run time.
	 */
	private String ginfolistState;

	private String memberCode;

	/**
	 * Boxed, so the count is null until set, and unboxing null into an int throws
	 * NullPointerException.
	 */
	private Integer goodsNum;

	private String appmanageIcode;

	private String tenantCode;

	public Integer getGinfolistId() {
		return ginfolistId;
	}

	public void setGinfolistId(Integer ginfolistId) {
		this.ginfolistId = ginfolistId;
	}

	public String getGinfolistCode() {
		return ginfolistCode;
	}

	public void setGinfolistCode(String ginfolistCode) {
		this.ginfolistCode = ginfolistCode;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getGinfolistState() {
		return ginfolistState;
	}

	public void setGinfolistState(String ginfolistState) {
		this.ginfolistState = ginfolistState;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public Integer getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(Integer goodsNum) {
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
