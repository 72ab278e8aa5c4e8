/*
 * Holds one record as private fields, each with a getter and setter that only read or assign it,
 * plus a List<Object> kept by reference. The classtreeShop code and name fields come as four
 * parallel pairs, an unnumbered one and ones numbered 1 to 3, and the class keeps no rule linking
 * a code to its name or one level to the next. Every field starts null until set, and no equals,
 * hashCode or toString is defined.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgoodsuplist {
	private String channelCode;
	/**
	 * Each classtreeShopcode field has a classtreeShopname field with the same suffix, for example
	 * classtreeShopcode2 and classtreeShopname2; the setters write only their own field, so
	 * setting one of a pair leaves the other as it was.
	 */
	private String classtreeShopcode;
	private String classtreeShopcode1;
	private String classtreeShopcode2;
	private String classtreeShopcode3;
	private String classtreeShopname;
	private String classtreeShopname1;
	private String classtreeShopname2;
	private String classtreeShopname3;
	/**
	 * Integer, null until set; unboxing it then throws NullPointerException.
	 */
	private Integer dataState;
	private String dgoodsuplistCode;
	private Integer dgoodsuplistId;
	/**
	 * Declared as List<Object>, so any element type compiles; readers must cast each element and
	 * fail with ClassCastException on a wrong type. It starts null, not as an empty list.
	 */
	private List<Object> disDgoodsuplistFileDomainList;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * goodsNo, goodsShowno, skuNo and skuShowno are four separate Strings; none is filled from
	 * another.
	 */
	private String goodsNo;
	private String goodsShowname;
	private String goodsShowno;
	private String skuNo;
	private String skuShowno;
	private String tenantCode;
	/**
	 * The fields from here down form a second group whose accessors come after getTenantCode; they
	 * work the same way, and channelName, channelSort, channelType and the four member fields
	 * match DisDgoods by name and type.
	 */
	private String channelName;
	private String channelSort;
	private String channelType;
	private String dgoodsuplistType;
	private String goodsName;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopcode1() {
		return classtreeShopcode1;
	}

	public void setClasstreeShopcode1(String classtreeShopcode1) {
		this.classtreeShopcode1 = classtreeShopcode1;
	}

	public String getClasstreeShopcode2() {
		return classtreeShopcode2;
	}

	public void setClasstreeShopcode2(String classtreeShopcode2) {
		this.classtreeShopcode2 = classtreeShopcode2;
	}

	public String getClasstreeShopcode3() {
		return classtreeShopcode3;
	}

	public void setClasstreeShopcode3(String classtreeShopcode3) {
		this.classtreeShopcode3 = classtreeShopcode3;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getClasstreeShopname1() {
		return classtreeShopname1;
	}

	public void setClasstreeShopname1(String classtreeShopname1) {
		this.classtreeShopname1 = classtreeShopname1;
	}

	public String getClasstreeShopname2() {
		return classtreeShopname2;
	}

	public void setClasstreeShopname2(String classtreeShopname2) {
		this.classtreeShopname2 = classtreeShopname2;
	}

	public String getClasstreeShopname3() {
		return classtreeShopname3;
	}

	public void setClasstreeShopname3(String classtreeShopname3) {
		this.classtreeShopname3 = classtreeShopname3;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgoodsuplistCode() {
		return dgoodsuplistCode;
	}

	public void setDgoodsuplistCode(String dgoodsuplistCode) {
		this.dgoodsuplistCode = dgoodsuplistCode;
	}

	public Integer getDgoodsuplistId() {
		return dgoodsuplistId;
	}

	public void setDgoodsuplistId(Integer dgoodsuplistId) {
		this.dgoodsuplistId = dgoodsuplistId;
	}

	/**
	 * Returns the stored list itself, so changes through it alter this bean; the result is null if
	 * never set.
	 */
	public List<Object> getDisDgoodsuplistFileDomainList() {
		return disDgoodsuplistFileDomainList;
	}

	/**
	 * Keeps the caller's list reference as is, so later changes to that list show here, and
	 * passing null clears the field.
	 */
	public void setDisDgoodsuplistFileDomainList(List<Object> disDgoodsuplistFileDomainList) {
		this.disDgoodsuplistFileDomainList = disDgoodsuplistFileDomainList;
	}

	/**
	 * Returns the stored Date object, not a copy, so changing it changes this bean.
	 */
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getDgoodsuplistType() {
		return dgoodsuplistType;
	}

	public void setDgoodsuplistType(String dgoodsuplistType) {
		this.dgoodsuplistType = dgoodsuplistType;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
