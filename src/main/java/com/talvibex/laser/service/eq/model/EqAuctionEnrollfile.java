/*
 * Holds one enrollment-file row of an auction as a plain bean. Its setters store values unchanged
 * and its getters return them.
 */
package com.talvibex.laser.service.eq.model;

import java.util.Date;

/**
 * EqAuctionEnrollfile (table eq_auction_enrollfile): the properties its callers get and set.
 */
public class EqAuctionEnrollfile {

	private Integer auctionEnrollfileId;
	private String auctionCode;
	/**
	 * A String code with the same name as EqAuctionGoods.auctionEnrollCode. Matching compares
	 * text, so case and spaces matter.
	 */
	private String auctionEnrollCode;
	private String auctionEnrollfileCode;
	/**
	 * Has the same name and type as EqAuctionGoods.auctionGoodsId, while EqAuctionGoods in turn
	 * holds an auctionEnrollfileId. Nothing here keeps the two directions consistent, and both are
	 * nullable.
	 */
	private Integer auctionGoodsId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The C member pair sits beside memberCode and memberName as a second, independent member.
	 * Either pair can be null while the other is set.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String tenantCode;

	public Integer getAuctionEnrollfileId() {
		return auctionEnrollfileId;
	}

	public void setAuctionEnrollfileId(Integer auctionEnrollfileId) {
		this.auctionEnrollfileId = auctionEnrollfileId;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	public String getAuctionEnrollfileCode() {
		return auctionEnrollfileCode;
	}

	public void setAuctionEnrollfileCode(String auctionEnrollfileCode) {
		this.auctionEnrollfileCode = auctionEnrollfileCode;
	}

	public Integer getAuctionGoodsId() {
		return auctionGoodsId;
	}

	public void setAuctionGoodsId(Integer auctionGoodsId) {
		this.auctionGoodsId = auctionGoodsId;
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

	/**
	 * Keeps the caller's Date instance, so later changes to that Date show here too.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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
	 * No trimming, so a padded tenant code stays padded.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
