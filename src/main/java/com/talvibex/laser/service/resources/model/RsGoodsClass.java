/*
 * Carries a goods-class record between callers as a mutable bean. Each private field is read and
 * written only through its matching getter and setter, with no checks, defaults or derived values,
 * so every property stays null until a setter runs. Reference fields such as the two Date values
 * and childList are stored and returned as the same object, so a caller that changes a returned
 * Date or list changes this record too. childList holds further RsGoodsClass objects, so callers
 * can build nested classes, but the bean never fills that list itself.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * One row of the table rs_goods_class; properties are its columns.
 */
public class RsGoodsClass {
	/**
	 * goodsClassId is an Integer rather than an int, so an unset id stays null, and unboxing it,
	 * as in int id = getGoodsClassId(), throws NullPointerException until a value has been set.
	 */
	private Integer goodsClassId;
	private String goodsClassName;
	private String goodsClassParentcode;
	private String memberCode;
	private String tenantCode;
	private String channelCode;
	private String goodsClassCode;
	/**
	 * dataState is boxed as well, so compare it with equals rather than ==. Integer values from
	 * -128 to 127 come from a shared cache, but two Integer objects holding 1000 need not be the
	 * same object.
	 */
	private Integer dataState;
	/**
	 * Both timestamps are mutable java.util.Date objects kept by reference. Calling
	 * getGmtCreate().setTime(0) rewrites this record's creation time without any setter call.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClassNo;
	private String goodsClassType;
	private String memberName;
	private String appmanageIcode;
	/**
	 * goodsClassOrder may be null, so any ordering on it must decide where null goes. Unboxing a
	 * null value or calling compareTo with it throws NullPointerException.
	 */
	private Integer goodsClassOrder;
	private String goodsClassHide;
	private String goodsClassClinet;
	private String goodsClassLogo;
	private String channelName;
	private String goodsClassOldno;
	/** the outside system's code of the class (the bridges' goodsClassEocode) */
	private String goodsClassEocode;
	/**
	 * childList starts null, and the setter keeps the caller's own list, so later adds or removes
	 * on that list show up here. Code that walks nested classes must treat a null childList as
	 * having no children at every level.
	 */
	private List<RsGoodsClass> childList;
	private String classtreeCode;
	private String goodsClassLast;

	public Integer getGoodsClassId() {
		return goodsClassId;
	}

	public void setGoodsClassId(Integer goodsClassId) {
		this.goodsClassId = goodsClassId;
	}

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
	}

	public String getGoodsClassParentcode() {
		return goodsClassParentcode;
	}

	public void setGoodsClassParentcode(String goodsClassParentcode) {
		this.goodsClassParentcode = goodsClassParentcode;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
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

	public String getGoodsClassNo() {
		return goodsClassNo;
	}

	public void setGoodsClassNo(String goodsClassNo) {
		this.goodsClassNo = goodsClassNo;
	}

	public String getGoodsClassType() {
		return goodsClassType;
	}

	public void setGoodsClassType(String goodsClassType) {
		this.goodsClassType = goodsClassType;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getGoodsClassOrder() {
		return goodsClassOrder;
	}

	public void setGoodsClassOrder(Integer goodsClassOrder) {
		this.goodsClassOrder = goodsClassOrder;
	}

	public String getGoodsClassHide() {
		return goodsClassHide;
	}

	public void setGoodsClassHide(String goodsClassHide) {
		this.goodsClassHide = goodsClassHide;
	}

	public String getGoodsClassClinet() {
		return goodsClassClinet;
	}

	public void setGoodsClassClinet(String goodsClassClinet) {
		this.goodsClassClinet = goodsClassClinet;
	}

	public String getGoodsClassLogo() {
		return goodsClassLogo;
	}

	public void setGoodsClassLogo(String goodsClassLogo) {
		this.goodsClassLogo = goodsClassLogo;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsClassOldno() {
		return goodsClassOldno;
	}

	public void setGoodsClassOldno(String goodsClassOldno) {
		this.goodsClassOldno = goodsClassOldno;
	}

	public String getGoodsClassEocode() {
		return goodsClassEocode;
	}

	public void setGoodsClassEocode(String goodsClassEocode) {
		this.goodsClassEocode = goodsClassEocode;
	}

	public List<RsGoodsClass> getChildList() {
		return childList;
	}

	public void setChildList(List<RsGoodsClass> childList) {
		this.childList = childList;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getGoodsClassLast() {
		return goodsClassLast;
	}

	public void setGoodsClassLast(String goodsClassLast) {
		this.goodsClassLast = goodsClassLast;
	}
}
