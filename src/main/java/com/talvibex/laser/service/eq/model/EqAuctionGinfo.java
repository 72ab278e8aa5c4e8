/*
 * Holds one ginfo row of an auction as a plain bean whose setters store values unchanged.
 */
package com.talvibex.laser.service.eq.model;

import java.util.Date;

/**
 * EqAuctionGinfo (table eq_auction_ginfo): the properties its callers get and set.
 */
public class EqAuctionGinfo {

	private Integer auctionGinfoId;
	private String auctionCode;
	/**
	 * Has the same name and type as EqAuctionGoods.auctionGinfoCode. Nothing here ensures that a
	 * goods row's code matches a ginfo row.
	 */
	private String auctionGinfoCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * EqAuctionGoods also has a goodsSpec. The two are stored separately and can differ.
	 */
	private String goodsSpec;
	/**
	 * memberCode and memberName are independent, and nothing keeps them in step.
	 */
	private String memberCode;
	private String memberName;
	private String tenantCode;

	/**
	 * Returns the boxed value, so callers get null when no id was set.
	 */
	public Integer getAuctionGinfoId() {
		return auctionGinfoId;
	}

	public void setAuctionGinfoId(Integer auctionGinfoId) {
		this.auctionGinfoId = auctionGinfoId;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts any Integer, including null and negative values.
	 */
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

	public String getGoodsSpec() {
		return goodsSpec;
	}

	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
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

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Plain assignment, so " T1 " is stored with its spaces.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
