/*
 * Holds contlist values: codes, a URL, prices, four picurl strings, order, name, remark and
 * content text, with a Now-suffixed counterpart for each of the URL, price, picurl, order, name,
 * remark and content fields, plus contlistTypeNow and a second state field, defDataState. Every
 * accessor only stores or returns its own field, so pairs such as contlistName and contlistNameNow
 * change independently and any copying between them happens outside this class. Prices come in two
 * shapes, a BigDecimal and two Strings, with no conversion between them here.
 */
package com.talvibex.laser.service.portal.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With no declared constructor every field starts null, and with no equals or hashCode two
 * distinct instances holding the same values are not equal.
 */
public class CmsContlist {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String contlistCode;
	private String tenantCode;
	private String conttitleCode;
	private String contlistUrl;
	private String contlistUrlNow;
	/**
	 * Boxed Integer: getContlistId() returns null until set, and unboxing that null into an int
	 * throws NullPointerException.
	 */
	private Integer contlistId;
	private String tginfoMenuCode;
	/**
	 * The setter keeps the caller's Date and the getter returns that same instance, so mutating it
	 * elsewhere changes this object; unlike most fields here it has no Now partner.
	 */
	private Date contlistReleasetime;
	/**
	 * BigDecimal is immutable, so sharing the returned reference cannot alter this value; its
	 * equals counts scale, so 12.5 and 12.50 are unequal while compareTo returns 0.
	 */
	private BigDecimal contlistPrice;
	/**
	 * Plain Strings beside the BigDecimal price; turning one into a number needs new
	 * BigDecimal(text), which gives 12.50 for "12.50" and throws NumberFormatException for text
	 * such as "abc".
	 */
	private String contlistPrice1;
	private String contlistPrice2;
	private String contlistPicurl;
	private String contlistPicurl3;
	private String contlistPicurl1;
	private String contlistPicurl2;
	/**
	 * Nulls here make Comparator.comparing(CmsContlist::getContlistOrder) throw
	 * NullPointerException when a list is sorted.
	 */
	private Integer contlistOrder;
	private String contlistName;
	private String memberCode;
	private String memberName;
	/**
	 * Mirrors contlistPrice as a second BigDecimal; setting either leaves the other unchanged.
	 */
	private BigDecimal contlistPriceNow;
	private String contlistPrice1Now;
	private String contlistPrice2Now;
	private String contlistPicurlNow;
	private String contlistPicurl3Now;
	private String contlistPicurl1Now;
	private String contlistPicurl2Now;
	private Integer contlistOrderNow;
	private String contlistNameNow;
	/**
	 * Same name and String type as the conttitleType field of CmsConttitle, whose Now partner
	 * there is an Integer.
	 */
	private String conttitleType;
	private String contlistOpcode;
	private String contlistRemark;
	/**
	 * contlistTypeNow has no contlistType partner in this class, and the nearby conttitleType is a
	 * String, so moving a value between them needs Integer.valueOf or toString.
	 */
	private Integer contlistTypeNow;
	private String contlistRemarkNow;
	private String userCode;
	private String appmanageIcode;
	private String htmltagCode;
	/**
	 * contlistConNow is declared before its base field contlistCon; declaration order has no
	 * effect on the accessors.
	 */
	private String contlistConNow;
	private String contlistCon;
	/**
	 * A second Integer state value kept apart from dataState; setting one never changes the other,
	 * and both start null.
	 */
	private Integer defDataState;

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

	public String getContlistCode() {
		return contlistCode;
	}

	public void setContlistCode(String contlistCode) {
		this.contlistCode = contlistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getConttitleCode() {
		return conttitleCode;
	}

	public void setConttitleCode(String conttitleCode) {
		this.conttitleCode = conttitleCode;
	}

	public String getContlistUrl() {
		return contlistUrl;
	}

	public void setContlistUrl(String contlistUrl) {
		this.contlistUrl = contlistUrl;
	}

	public String getContlistUrlNow() {
		return contlistUrlNow;
	}

	public void setContlistUrlNow(String contlistUrlNow) {
		this.contlistUrlNow = contlistUrlNow;
	}

	public Integer getContlistId() {
		return contlistId;
	}

	public void setContlistId(Integer contlistId) {
		this.contlistId = contlistId;
	}

	public String getTginfoMenuCode() {
		return tginfoMenuCode;
	}

	public void setTginfoMenuCode(String tginfoMenuCode) {
		this.tginfoMenuCode = tginfoMenuCode;
	}

	public Date getContlistReleasetime() {
		return contlistReleasetime;
	}

	public void setContlistReleasetime(Date contlistReleasetime) {
		this.contlistReleasetime = contlistReleasetime;
	}

	public BigDecimal getContlistPrice() {
		return contlistPrice;
	}

	public void setContlistPrice(BigDecimal contlistPrice) {
		this.contlistPrice = contlistPrice;
	}

	public String getContlistPrice1() {
		return contlistPrice1;
	}

	public void setContlistPrice1(String contlistPrice1) {
		this.contlistPrice1 = contlistPrice1;
	}

	public String getContlistPrice2() {
		return contlistPrice2;
	}

	public void setContlistPrice2(String contlistPrice2) {
		this.contlistPrice2 = contlistPrice2;
	}

	public String getContlistPicurl() {
		return contlistPicurl;
	}

	public void setContlistPicurl(String contlistPicurl) {
		this.contlistPicurl = contlistPicurl;
	}

	public String getContlistPicurl3() {
		return contlistPicurl3;
	}

	public void setContlistPicurl3(String contlistPicurl3) {
		this.contlistPicurl3 = contlistPicurl3;
	}

	public String getContlistPicurl1() {
		return contlistPicurl1;
	}

	public void setContlistPicurl1(String contlistPicurl1) {
		this.contlistPicurl1 = contlistPicurl1;
	}

	public String getContlistPicurl2() {
		return contlistPicurl2;
	}

	public void setContlistPicurl2(String contlistPicurl2) {
		this.contlistPicurl2 = contlistPicurl2;
	}

	public Integer getContlistOrder() {
		return contlistOrder;
	}

	public void setContlistOrder(Integer contlistOrder) {
		this.contlistOrder = contlistOrder;
	}

	public String getContlistName() {
		return contlistName;
	}

	public void setContlistName(String contlistName) {
		this.contlistName = contlistName;
	}

	/**
	 * memberCode and memberName are set separately, so nothing keeps a name matched to its code.
	 */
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

	public BigDecimal getContlistPriceNow() {
		return contlistPriceNow;
	}

	public void setContlistPriceNow(BigDecimal contlistPriceNow) {
		this.contlistPriceNow = contlistPriceNow;
	}

	public String getContlistPrice1Now() {
		return contlistPrice1Now;
	}

	public void setContlistPrice1Now(String contlistPrice1Now) {
		this.contlistPrice1Now = contlistPrice1Now;
	}

	public String getContlistPrice2Now() {
		return contlistPrice2Now;
	}

	public void setContlistPrice2Now(String contlistPrice2Now) {
		this.contlistPrice2Now = contlistPrice2Now;
	}

	public String getContlistPicurlNow() {
		return contlistPicurlNow;
	}

	public void setContlistPicurlNow(String contlistPicurlNow) {
		this.contlistPicurlNow = contlistPicurlNow;
	}

	public String getContlistPicurl3Now() {
		return contlistPicurl3Now;
	}

	public void setContlistPicurl3Now(String contlistPicurl3Now) {
		this.contlistPicurl3Now = contlistPicurl3Now;
	}

	public String getContlistPicurl1Now() {
		return contlistPicurl1Now;
	}

	public void setContlistPicurl1Now(String contlistPicurl1Now) {
		this.contlistPicurl1Now = contlistPicurl1Now;
	}

	public String getContlistPicurl2Now() {
		return contlistPicurl2Now;
	}

	public void setContlistPicurl2Now(String contlistPicurl2Now) {
		this.contlistPicurl2Now = contlistPicurl2Now;
	}

	public Integer getContlistOrderNow() {
		return contlistOrderNow;
	}

	public void setContlistOrderNow(Integer contlistOrderNow) {
		this.contlistOrderNow = contlistOrderNow;
	}

	public String getContlistNameNow() {
		return contlistNameNow;
	}

	public void setContlistNameNow(String contlistNameNow) {
		this.contlistNameNow = contlistNameNow;
	}

	public String getConttitleType() {
		return conttitleType;
	}

	public void setConttitleType(String conttitleType) {
		this.conttitleType = conttitleType;
	}

	public String getContlistOpcode() {
		return contlistOpcode;
	}

	public void setContlistOpcode(String contlistOpcode) {
		this.contlistOpcode = contlistOpcode;
	}

	public String getContlistRemark() {
		return contlistRemark;
	}

	public void setContlistRemark(String contlistRemark) {
		this.contlistRemark = contlistRemark;
	}

	public Integer getContlistTypeNow() {
		return contlistTypeNow;
	}

	public void setContlistTypeNow(Integer contlistTypeNow) {
		this.contlistTypeNow = contlistTypeNow;
	}

	public String getContlistRemarkNow() {
		return contlistRemarkNow;
	}

	public void setContlistRemarkNow(String contlistRemarkNow) {
		this.contlistRemarkNow = contlistRemarkNow;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getHtmltagCode() {
		return htmltagCode;
	}

	public void setHtmltagCode(String htmltagCode) {
		this.htmltagCode = htmltagCode;
	}

	public String getContlistConNow() {
		return contlistConNow;
	}

	public void setContlistConNow(String contlistConNow) {
		this.contlistConNow = contlistConNow;
	}

	public String getContlistCon() {
		return contlistCon;
	}

	public void setContlistCon(String contlistCon) {
		this.contlistCon = contlistCon;
	}

	public Integer getDefDataState() {
		return defDataState;
	}

	/**
	 * Takes any Integer, including null or negative values, with no range check.
	 */
	public void setDefDataState(Integer defDataState) {
		this.defDataState = defDataState;
	}
}
