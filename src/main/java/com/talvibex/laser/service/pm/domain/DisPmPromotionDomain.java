/*
 * Adds channel, member, code and up-flag properties to everything PmPromotionDomain carries. The
 * one member with logic is isUp, which turns the nullable flag into a plain boolean.
 */
package com.talvibex.laser.service.pm.domain;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class DisPmPromotionDomain extends PmPromotionDomain {
	private String channelName;
	private String goodsClass;
	private String memberCcode;
	private String memberCname;
	private String promotionOldcode;
	private String promotionPcode;
	/**
	 * Three-valued: TRUE, FALSE or null when never set.
	 */
	private Boolean up;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getPromotionOldcode() {
		return promotionOldcode;
	}

	public void setPromotionOldcode(String promotionOldcode) {
		this.promotionOldcode = promotionOldcode;
	}

	public String getPromotionPcode() {
		return promotionPcode;
	}

	public void setPromotionPcode(String promotionPcode) {
		this.promotionPcode = promotionPcode;
	}

	public Boolean getUp() {
		return up;
	}

	public void setUp(Boolean up) {
		this.up = up;
	}

	/**
	 * Boolean.TRUE.equals treats null as false. For example, with up unset isUp() returns false
	 * and getUp() returns null, and after setUp(true) both give true. Callers that must tell
	 * "unset" from "false" need getUp.
	 */
	public boolean isUp() {
		return Boolean.TRUE.equals(up);
	}
}
