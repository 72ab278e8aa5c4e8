/*
 * Holds one row's column values, each exposed through a getter and a setter, with no computation.
 * String setters trim both ends of a non-null value and keep null. The Integer, Boolean and Date
 * setters store what they are given. Three Date fields and one Boolean sit among the text fields,
 * and all of them can be null. No constructor, equals or hashCode is declared, so fields start
 * null and instances compare by identity.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_freight_exp. */
public class WlFreightExp {

	/**
	 * Boxed Integer, null until set; unboxing a null throws NullPointerException.
	 */
	private Integer freightExpId;
	private String freightExpCode;
	private String freightExpName;
	/**
	 * Matches by name the expressCode field of WlExpress and WlExporgExp; all three trim on set,
	 * so " E1 " here equals "E1" there.
	 */
	private String expressCode;
	private String expressName;
	private String freightExpPayer;
	private String freightExpValuation;
	private String freightExpRemark;
	/**
	 * A boxed Boolean with three states, true, false and null. An if (row.getFreightExpDefault())
	 * check throws NullPointerException while it is null.
	 */
	private Boolean freightExpDefault;
	private String freightTemType;
	private String freightTemName;
	private String freightType;
	/**
	 * The three Date fields store the caller's objects by reference, and nothing here relates them
	 * to one another.
	 */
	private Date freightDate;
	private Date freightBegintime;
	private Date freightEndtime;
	/**
	 * Held as text, so ordering by it is lexicographic: "10" comes before "9", while the Integer
	 * expressSort of WlExpress orders numerically.
	 */
	private String freightSort;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String goodsClass;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getFreightExpId() {
		return freightExpId;
	}

	public void setFreightExpId(Integer freightExpId) {
		this.freightExpId = freightExpId;
	}

	public String getFreightExpCode() {
		return freightExpCode;
	}

	public void setFreightExpCode(String freightExpCode) {
		// Shares its name with the freightExpCode field of WlFreightExpall and WlFreightExpdis.
		// All trim on set, so codes typed with stray spaces still compare equal as Strings.
		this.freightExpCode = freightExpCode == null ? null : freightExpCode.trim();
	}

	public String getFreightExpName() {
		return freightExpName;
	}

	public void setFreightExpName(String freightExpName) {
		this.freightExpName = freightExpName == null ? null : freightExpName.trim();
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode == null ? null : expressCode.trim();
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName == null ? null : expressName.trim();
	}

	public String getFreightExpPayer() {
		return freightExpPayer;
	}

	public void setFreightExpPayer(String freightExpPayer) {
		this.freightExpPayer = freightExpPayer == null ? null : freightExpPayer.trim();
	}

	public String getFreightExpValuation() {
		return freightExpValuation;
	}

	public void setFreightExpValuation(String freightExpValuation) {
		this.freightExpValuation = freightExpValuation == null ? null : freightExpValuation.trim();
	}

	public String getFreightExpRemark() {
		return freightExpRemark;
	}

	public void setFreightExpRemark(String freightExpRemark) {
		this.freightExpRemark = freightExpRemark == null ? null : freightExpRemark.trim();
	}

	public Boolean getFreightExpDefault() {
		return freightExpDefault;
	}

	public void setFreightExpDefault(Boolean freightExpDefault) {
		// Stores the Boolean as passed, null included, with no default applied.
		this.freightExpDefault = freightExpDefault;
	}

	public String getFreightTemType() {
		return freightTemType;
	}

	public void setFreightTemType(String freightTemType) {
		this.freightTemType = freightTemType == null ? null : freightTemType.trim();
	}

	public String getFreightTemName() {
		return freightTemName;
	}

	public void setFreightTemName(String freightTemName) {
		this.freightTemName = freightTemName == null ? null : freightTemName.trim();
	}

	public String getFreightType() {
		return freightType;
	}

	public void setFreightType(String freightType) {
		this.freightType = freightType == null ? null : freightType.trim();
	}

	public Date getFreightDate() {
		return freightDate;
	}

	public void setFreightDate(Date freightDate) {
		// Keeps the caller's Date object, not a copy; mutating it later changes this field.
		this.freightDate = freightDate;
	}

	public Date getFreightBegintime() {
		return freightBegintime;
	}

	public void setFreightBegintime(Date freightBegintime) {
		// Set independently of freightEndtime; an end earlier than this begin is accepted as is.
		this.freightBegintime = freightBegintime;
	}

	public Date getFreightEndtime() {
		return freightEndtime;
	}

	public void setFreightEndtime(Date freightEndtime) {
		this.freightEndtime = freightEndtime;
	}

	public String getFreightSort() {
		return freightSort;
	}

	public void setFreightSort(String freightSort) {
		// Trims " 3 " to "3"; blank input becomes "", not null.
		this.freightSort = freightSort == null ? null : freightSort.trim();
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode == null ? null : channelCode.trim();
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName == null ? null : channelName.trim();
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode == null ? null : memberCode.trim();
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName == null ? null : memberName.trim();
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode == null ? null : memberMcode.trim();
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname == null ? null : memberMname.trim();
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass == null ? null : goodsClass.trim();
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		// Stored unchanged; null and any int value are accepted.
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Keeps the caller's Date reference, so changes made through it, or through the getter's
		// result, affect this row.
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		// Strips only outer whitespace and line breaks: "  note\r\n" becomes "note".
		this.memo = memo == null ? null : memo.trim();
	}
}
