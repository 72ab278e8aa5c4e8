/*
 * Holds one record that links goods codes with warehouse, member and channel codes and names, as a
 * plain mutable bean of fourteen private fields. Each field is read and written through its own
 * getter and setter, with no checks or derived values. All fields start null because none has an
 * initializer. Instances compare by identity, since equals is not overridden.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_wh; properties are its columns.
 */
public class RsGoodsWh {

	private String goodsNo;
	private String goodsCode;
	private String tenantCode;
	private String memberCode;
	/**
	 * Each name field pairs with a code field only by convention. The setters touch one field
	 * apiece, so updating warehouseCode, memberCode or channelCode leaves the matching name as it
	 * was.
	 */
	private String memberName;
	private String channelCode;
	private String channelName;
	/**
	 * goodsWhId is an Integer, so a null value unboxed to int throws NullPointerException.
	 */
	private Integer goodsWhId;
	private String goodsWhCode;
	private String warehouseCode;
	private String warehouseName;
	private Integer dataState;
	/**
	 * The Date setters store the given reference and the getters return it, so the same mutable
	 * object is shared with whoever set or read it.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getGoodsWhId() {
		return goodsWhId;
	}

	public void setGoodsWhId(Integer goodsWhId) {
		this.goodsWhId = goodsWhId;
	}

	public String getGoodsWhCode() {
		return goodsWhCode;
	}

	public void setGoodsWhCode(String goodsWhCode) {
		this.goodsWhCode = goodsWhCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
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

}
