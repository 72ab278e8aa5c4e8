/*
 * Holds twelve properties: channelCode, dgmcnumCode, goodsNo, skuNo, goodsName and tenantCode; an
 * Integer id and dataState; two Dates; and two lists, one of DisDgmcnumlist rows and one of
 * untyped Objects. Both lists are stored and returned by reference. A caller that changes a list
 * it passed in or got back therefore changes this instance's contents too.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgmcnum {
	private String channelCode;
	private Integer dataState;
	private String dgmcnumCode;
	private Integer dgmcnumId;
	/**
	 * The list is typed List<Object>, so any element type is accepted and readers must cast. It is
	 * kept separately from disDgmcnumlistList, and neither list is filled from the other.
	 */
	private List<Object> disDgmcnumlistDomainList;
	/**
	 * Each DisDgmcnumlist also has dgmcnumCode and skuNo fields. The bean does not check that they
	 * match this instance's values, so callers must keep them consistent.
	 */
	private List<DisDgmcnumlist> disDgmcnumlistList;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsNo;
	private String skuNo;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgmcnumCode() {
		return dgmcnumCode;
	}

	public void setDgmcnumCode(String dgmcnumCode) {
		this.dgmcnumCode = dgmcnumCode;
	}

	public Integer getDgmcnumId() {
		return dgmcnumId;
	}

	public void setDgmcnumId(Integer dgmcnumId) {
		this.dgmcnumId = dgmcnumId;
	}

	public List<Object> getDisDgmcnumlistDomainList() {
		return disDgmcnumlistDomainList;
	}

	public void setDisDgmcnumlistDomainList(List<Object> disDgmcnumlistDomainList) {
		this.disDgmcnumlistDomainList = disDgmcnumlistDomainList;
	}

	public List<DisDgmcnumlist> getDisDgmcnumlistList() {
		return disDgmcnumlistList;
	}

	public void setDisDgmcnumlistList(List<DisDgmcnumlist> disDgmcnumlistList) {
		this.disDgmcnumlistList = disDgmcnumlistList;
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * goodsName is declared after the other accessors but behaves like the other fields: it is
	 * null until setGoodsName is called.
	 */
	private String goodsName;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
}
