/*
 * Stores fifteen independent columns of one channel goods warehouse record. It links goods, member
 * and channel codes with a warehouse code and name, plus an id, a dataState and two timestamps.
 * Each getter returns what its setter last stored, null until then, with nothing validated or
 * derived.
 */
package com.talvibex.laser.service.resources.domain;

import java.util.Date;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsChannelgoodsWhDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L. Changing it makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsNo;
	private String goodsCode;
	private String tenantCode;
	private String memberCode;
	private String memberName;
	private String channelCode;
	private String channelName;
	/**
	 * Boxed Integer, so null means no id. Unboxing it while unset throws NullPointerException.
	 */
	private Integer channelgoodsWhId;
	private String channelgoodsWhCode;
	/**
	 * warehouseCode and warehouseName are set separately, and no setter keeps the name in step
	 * with the code.
	 */
	private String warehouseCode;
	private String warehouseName;
	private String channlGoodsCode;
	/**
	 * Null until set, so unboxing it, for example in dataState == 1, throws NullPointerException
	 * on a fresh bean.
	 */
	private Integer dataState;
	/**
	 * The setter keeps the caller's Date object and the getter returns it, so a setTime on that
	 * object changes this bean. gmtModified behaves the same way.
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

	public Integer getChannelgoodsWhId() {
		return channelgoodsWhId;
	}

	public void setChannelgoodsWhId(Integer channelgoodsWhId) {
		this.channelgoodsWhId = channelgoodsWhId;
	}

	public String getChannelgoodsWhCode() {
		return channelgoodsWhCode;
	}

	public void setChannelgoodsWhCode(String channelgoodsWhCode) {
		this.channelgoodsWhCode = channelgoodsWhCode;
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

	public String getChannlGoodsCode() {
		return channlGoodsCode;
	}

	public void setChannlGoodsCode(String channlGoodsCode) {
		this.channlGoodsCode = channlGoodsCode;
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
