/*
 * Gathers one member's view of an auction ginfo entry in a single mutable bean. It covers auction
 * codes, names and types, start and end dates, money, quantity, weight and price figures, and
 * three member code-name pairs. Getters return fields as stored and setters overwrite them, with
 * no checks across fields. All fields are object types and read null until set.
 * AtAuctionUserginfoReDomain extends it and adds nothing.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctionUserginfoDomain extends BaseDomain {
	private String appmanageIcode;
	private String auctionClass;
	private String auctionCode;
	/**
	 * Both auctionEdate and auctionSdate are stored as given, with no check that auctionSdate
	 * falls before auctionEdate. Each setter keeps the caller's Date object, so later changes to
	 * that object show through here.
	 */
	private Date auctionEdate;
	private String auctionEnrollCode;
	private String auctionGinfoCode;
	/**
	 * A BigDecimal amount, so equality depends on scale: 5.0 and 5.00 are unequal under equals but
	 * compare as 0 under compareTo.
	 */
	private BigDecimal auctionGinfoMoney;
	private String auctionGinfoName;
	private String auctionName;
	private String auctionPtype;
	private Date auctionSdate;
	private String auctionType;
	private String auctionUserginfoCode;
	/**
	 * A boxed Integer, null until set. Unboxing it while null throws NullPointerException, and ==
	 * compares identity, not value.
	 */
	private Integer auctionUserginfoId;
	/**
	 * Any Integer, null included, is accepted; the states it may take are not enforced in this
	 * bean.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * goodsNum is a BigDecimal rather than an integer type, so it can hold fractional quantities
	 * such as 2.5. Like goodsWeight, it takes no rounding or sign check.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	/**
	 * memberBcode and memberBname, memberCcode and memberCname, and memberCode and memberName are
	 * three separate code-name pairs. Each setter writes one field, so a code and its name match
	 * only if the caller sets both.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	private String memo;
	/**
	 * This value lives in this bean alone. Setting it here changes no AtAuctionGoodsDomain that
	 * holds a field of the same name.
	 */
	private BigDecimal pricesetNprice;
	/**
	 * Stored as given like every other field; no tenant check is applied when it is set.
	 */
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAuctionClass() {
		return auctionClass;
	}

	public void setAuctionClass(String auctionClass) {
		this.auctionClass = auctionClass;
	}

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public Date getAuctionEdate() {
		return auctionEdate;
	}

	public void setAuctionEdate(Date auctionEdate) {
		this.auctionEdate = auctionEdate;
	}

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	public String getAuctionGinfoCode() {
		return auctionGinfoCode;
	}

	public void setAuctionGinfoCode(String auctionGinfoCode) {
		this.auctionGinfoCode = auctionGinfoCode;
	}

	public BigDecimal getAuctionGinfoMoney() {
		return auctionGinfoMoney;
	}

	public void setAuctionGinfoMoney(BigDecimal auctionGinfoMoney) {
		this.auctionGinfoMoney = auctionGinfoMoney;
	}

	public String getAuctionGinfoName() {
		return auctionGinfoName;
	}

	public void setAuctionGinfoName(String auctionGinfoName) {
		this.auctionGinfoName = auctionGinfoName;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	public String getAuctionPtype() {
		return auctionPtype;
	}

	public void setAuctionPtype(String auctionPtype) {
		this.auctionPtype = auctionPtype;
	}

	public Date getAuctionSdate() {
		return auctionSdate;
	}

	public void setAuctionSdate(Date auctionSdate) {
		this.auctionSdate = auctionSdate;
	}

	public String getAuctionType() {
		return auctionType;
	}

	public void setAuctionType(String auctionType) {
		this.auctionType = auctionType;
	}

	public String getAuctionUserginfoCode() {
		return auctionUserginfoCode;
	}

	public void setAuctionUserginfoCode(String auctionUserginfoCode) {
		this.auctionUserginfoCode = auctionUserginfoCode;
	}

	public Integer getAuctionUserginfoId() {
		return auctionUserginfoId;
	}

	public void setAuctionUserginfoId(Integer auctionUserginfoId) {
		this.auctionUserginfoId = auctionUserginfoId;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
