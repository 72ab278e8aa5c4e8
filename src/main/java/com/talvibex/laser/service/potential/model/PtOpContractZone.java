/*
 * Holds one zone record as plain mutable state, with a getter and setter per field and no other
 * behaviour. It refers to a contract through opcontractCode and describes a region as name and
 * code pairs at province, city, area and village level, all stored independently. Unlike
 * PtOpContractTask, it imports only Date and holds no BigDecimal, so its salestask value is plain
 * text. Every field starts null, and it is Serializable with a fixed version number.
 */
package com.talvibex.laser.service.potential.model;

import java.util.Date;
import java.io.Serializable;

/** Model of a PtOpContractZone row (table pt_op_contract_zone). */
public class PtOpContractZone implements Serializable {

	/**
	 * Kept at 1 so instances serialized before a field change still deserialize, with new fields
	 * null and removed ones ignored.
	 */
	private static final long serialVersionUID = 1L;

	private Integer opcontractZoId;
	private String opcontractZoCode;
	private String opcontractCode;
	/**
	 * A String, not a number, so totals or comparisons need parsing first; the setter accepts any
	 * text or null.
	 */
	private String opcontractZoSalestask;
	/**
	 * Channel, member, user and tenant values are code and name Strings, each set by its own
	 * setter, so nothing fills a name from its code.
	 */
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String userCode;
	private String userName;
	private String userEcode;
	private String userEname;
	private String tenantCode;
	/**
	 * Names and codes are set separately; nothing checks that a name matches its code or that the
	 * levels nest, so update each pair together, and any level may be left null.
	 */
	private String opcontractZoProvince;
	private String opcontractZoProvincecode;
	private String opcontractZoCity;
	private String opcontractZoCitycode;
	private String opcontractZoArea;
	private String opcontractZoAreacode;
	private String opcontractZoVillage;
	private String opcontractZoVillagecode;
	/**
	 * Integer state code with no values fixed here; null is allowed.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	/**
	 * Returns null on a record whose id was never set; unboxing to int then throws
	 * NullPointerException.
	 */
	public Integer getOpcontractZoId() {
		return opcontractZoId;
	}

	public void setOpcontractZoId(Integer opcontractZoId) {
		this.opcontractZoId = opcontractZoId;
	}

	public String getOpcontractZoCode() {
		return opcontractZoCode;
	}

	public void setOpcontractZoCode(String opcontractZoCode) {
		this.opcontractZoCode = opcontractZoCode;
	}

	public String getOpcontractCode() {
		return opcontractCode;
	}

	public void setOpcontractCode(String opcontractCode) {
		this.opcontractCode = opcontractCode;
	}

	public String getOpcontractZoSalestask() {
		return opcontractZoSalestask;
	}

	public void setOpcontractZoSalestask(String opcontractZoSalestask) {
		this.opcontractZoSalestask = opcontractZoSalestask;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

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

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOpcontractZoProvince() {
		return opcontractZoProvince;
	}

	public void setOpcontractZoProvince(String opcontractZoProvince) {
		this.opcontractZoProvince = opcontractZoProvince;
	}

	public String getOpcontractZoProvincecode() {
		return opcontractZoProvincecode;
	}

	public void setOpcontractZoProvincecode(String opcontractZoProvincecode) {
		this.opcontractZoProvincecode = opcontractZoProvincecode;
	}

	public String getOpcontractZoCity() {
		return opcontractZoCity;
	}

	public void setOpcontractZoCity(String opcontractZoCity) {
		this.opcontractZoCity = opcontractZoCity;
	}

	public String getOpcontractZoCitycode() {
		return opcontractZoCitycode;
	}

	public void setOpcontractZoCitycode(String opcontractZoCitycode) {
		this.opcontractZoCitycode = opcontractZoCitycode;
	}

	public String getOpcontractZoArea() {
		return opcontractZoArea;
	}

	public void setOpcontractZoArea(String opcontractZoArea) {
		this.opcontractZoArea = opcontractZoArea;
	}

	public String getOpcontractZoAreacode() {
		return opcontractZoAreacode;
	}

	public void setOpcontractZoAreacode(String opcontractZoAreacode) {
		this.opcontractZoAreacode = opcontractZoAreacode;
	}

	public String getOpcontractZoVillage() {
		return opcontractZoVillage;
	}

	public void setOpcontractZoVillage(String opcontractZoVillage) {
		this.opcontractZoVillage = opcontractZoVillage;
	}

	public String getOpcontractZoVillagecode() {
		return opcontractZoVillagecode;
	}

	public void setOpcontractZoVillagecode(String opcontractZoVillagecode) {
		this.opcontractZoVillagecode = opcontractZoVillagecode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing it changes this record.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date instance; modifying that object afterwards also changes the stored
	 * value.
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

	/**
	 * Free text, stored and returned as given.
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
