/*
 * Holds eight String fields of a discgoods record, each with a plain getter and setter and nothing
 * else: it has no id, state or timestamp fields, and it checks none of its values.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsDiscgoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so default Java serialization does not compute an ID from the fields, so streams
	 * written before a field change stay readable.
	 */
	private static final long serialVersionUID = 1L;

	private String channelCode;

	/**
	 * goodsNextcode and goodsOldcode are independent Strings; setting one never changes the other,
	 * and either may be left null.
	 */
	private String goodsNextcode;

	private String goodsOldcode;

	private String goodsPro;

	private String goodsType;

	/**
	 * memberCcode and memberCode are separate fields with separate setters, and nothing here
	 * copies one into the other.
	 */
	private String memberCcode;

	private String memberCode;

	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsNextcode() {
		return goodsNextcode;
	}

	public void setGoodsNextcode(String goodsNextcode) {
		this.goodsNextcode = goodsNextcode;
	}

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
