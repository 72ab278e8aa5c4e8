/*
 * Holds one goods class as a mutable, serializable bean: its codes and names, display values, a
 * list of RsGoodsClassconfDomain entries and the code strings for its parent and classtree. Each
 * getter returns its field as stored, and each setter overwrites it with no validation and no link
 * between fields. For example, goodsClassCode, goodsClassNo and goodsClassOldno can all differ
 * from each other or all be null.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.List;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsGoodsClassDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned to 1L so that serialized copies stay readable after compatible changes; if the ID
	 * changed, reading an older copy would throw InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsClassCode;

	private String channelCode;

	private String tenantCode;

	private String goodsClassNo;

	/**
	 * Boxed and null until set, so unboxing it on a new bean, as in int id = c.getGoodsClassId(),
	 * throws NullPointerException.
	 */
	private Integer goodsClassId;

	/** the outside system's code of the goods class (the data bridges 215/218/221 read and set it) */
	private String goodsClassEocode;

	public String getGoodsClassCode() {
		return goodsClassCode;
	}

	public void setGoodsClassCode(String goodsClassCode) {
		this.goodsClassCode = goodsClassCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsClassNo() {
		return goodsClassNo;
	}

	public void setGoodsClassNo(String goodsClassNo) {
		this.goodsClassNo = goodsClassNo;
	}

	public Integer getGoodsClassId() {
		return goodsClassId;
	}

	public void setGoodsClassId(Integer goodsClassId) {
		this.goodsClassId = goodsClassId;
	}

	private String channelName;

	private String memberCode;

	private String memberName;

	private String goodsClassOldno;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getGoodsClassOldno() {
		return goodsClassOldno;
	}

	public void setGoodsClassOldno(String goodsClassOldno) {
		this.goodsClassOldno = goodsClassOldno;
	}

	/**
	 * Stored and returned by reference, so adding to the list a caller passed in, or to the one
	 * the getter returns, changes this bean as well. It is null rather than empty until set, so
	 * callers must check it before iterating. For Java serialization the list itself must be
	 * serializable, as an ArrayList is.
	 */
	private List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList;
	private String goodsClassName;
	/**
	 * Boxed and null until set. Sorting classes with Comparator.comparing on this getter throws
	 * NullPointerException when it reaches a class whose order is null, unless it is wrapped in a
	 * null-safe comparator such as Comparator.nullsLast.
	 */
	private Integer goodsClassOrder;
	/**
	 * Held as a String, not a boolean, so any text is accepted; nothing here limits it to a fixed
	 * set of values.
	 */
	private String goodsClassHide;
	private String goodsClassClinet;
	private String goodsClassLogo;
	private String appmanageIcode;

	public List<RsGoodsClassconfDomain> getRsGoodsClassconfDomainList() {
		return rsGoodsClassconfDomainList;
	}

	public void setRsGoodsClassconfDomainList(List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) {
		this.rsGoodsClassconfDomainList = rsGoodsClassconfDomainList;
	}

	public String getGoodsClassName() {
		return goodsClassName;
	}

	public void setGoodsClassName(String goodsClassName) {
		this.goodsClassName = goodsClassName;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	private String classtreeCode;
	private String goodsClassLast;
	/**
	 * This bean holds no object reference to any other class, only the goodsClassParentcode and
	 * classtreeCode strings; nothing here checks that they name an existing class.
	 */
	private String goodsClassParentcode;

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

	public String getGoodsClassParentcode() {
		return goodsClassParentcode;
	}

	public void setGoodsClassParentcode(String goodsClassParentcode) {
		this.goodsClassParentcode = goodsClassParentcode;
	}

	public String getGoodsClassEocode() {
		return goodsClassEocode;
	}

	public void setGoodsClassEocode(String goodsClassEocode) {
		this.goodsClassEocode = goodsClassEocode;
	}

	/**
	 * A plain String with no check against a list of types, so null and empty values are both
	 * stored as given.
	 */
	private String goodsClassType;

	public String getGoodsClassType() {
		return goodsClassType;
	}

	public void setGoodsClassType(String goodsClassType) {
		this.goodsClassType = goodsClassType;
	}

}
