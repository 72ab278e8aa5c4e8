/*
 * Holds one rs_discgoods row as a mutable bean of plain getter and setter pairs, with all fields
 * declared first and the accessors following in a different order.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_discgoods; properties are its columns.
 */
public class RsDiscgoods {

	/**
	 * Boxed, so null until set rather than 0.
	 */
	private Integer discgoodsId;

	private String discgoodsCode;

	/**
	 * goodsNextcode and goodsOldcode below are separate strings; nothing here ties one to the
	 * other or checks either value.
	 */
	private String goodsNextcode;

	/**
	 * Boxed, so an unset state reads null.
	 */
	private Integer dataState;

	/**
	 * The Date fields are stored and returned by reference with no copy, so changing a Date object
	 * after handing it over changes this row.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	private String goodsOldcode;

	private String tenantCode;

	private String channelCode;

	private String memberCode;

	/**
	 * memberCcode is kept apart from memberCode above; setting one leaves the other unchanged.
	 */
	private String memberCcode;

	private String goodsPro;

	private String goodsType;

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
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

	public Integer getDiscgoodsId() {
		return discgoodsId;
	}

	public void setDiscgoodsId(Integer discgoodsId) {
		this.discgoodsId = discgoodsId;
	}

	public String getDiscgoodsCode() {
		return discgoodsCode;
	}

	public void setDiscgoodsCode(String discgoodsCode) {
		this.discgoodsCode = discgoodsCode;
	}

	public String getGoodsNextcode() {
		return goodsNextcode;
	}

	public void setGoodsNextcode(String goodsNextcode) {
		this.goodsNextcode = goodsNextcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
