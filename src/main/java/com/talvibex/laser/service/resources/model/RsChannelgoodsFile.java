/*
 * Describes one file attached to channel goods: its Integer id, code, name, URL string, sort
 * string and type string, a default state number, the goods and sku codes, channlGoodsCode and
 * channlSkuCode, the member and channel by code and name, a tenant code, a data state and create
 * and modified times. It is a plain holder with no superclass; each accessor only reads or writes
 * its field, so the URL is stored as text without parsing or checks.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_channelgoods_file; properties are its columns.
 */
public class RsChannelgoodsFile {

	/**
	 * Plain String, so whatever text is set is kept as given; nothing here builds or checks it.
	 */
	private String channelgoodsFileUrl;
	private String channelgoodsFileName;
	private Integer channelgoodsFileId;
	private String goodsCode;
	private String tenantCode;
	private String memberCode;
	private String memberName;
	/**
	 * Integer, not boolean, so it can hold any number or null; the class does not restrict it to 0
	 * or 1.
	 */
	private Integer defaultState;
	private String channelgoodsFileCode;
	private String skuCode;
	/**
	 * Held as a String, so if sort values are compared as text, "10" comes before "9"; nothing
	 * here converts it to a number.
	 */
	private String channelgoodsFileSort;
	private String channelgoodsFileType;
	/**
	 * channelCode and channelName are independent fields; changing the code does not update the
	 * name.
	 */
	private String channelCode;
	private String channelName;
	private String channlGoodsCode;
	private String channlSkuCode;
	/**
	 * Boxed Integer with no check; the Date fields below are returned as the same mutable objects
	 * that were set.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public String getChannelgoodsFileUrl() {
		return channelgoodsFileUrl;
	}

	public void setChannelgoodsFileUrl(String channelgoodsFileUrl) {
		this.channelgoodsFileUrl = channelgoodsFileUrl;
	}

	public String getChannelgoodsFileName() {
		return channelgoodsFileName;
	}

	public void setChannelgoodsFileName(String channelgoodsFileName) {
		this.channelgoodsFileName = channelgoodsFileName;
	}

	public Integer getChannelgoodsFileId() {
		return channelgoodsFileId;
	}

	public void setChannelgoodsFileId(Integer channelgoodsFileId) {
		this.channelgoodsFileId = channelgoodsFileId;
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

	public Integer getDefaultState() {
		return defaultState;
	}

	public void setDefaultState(Integer defaultState) {
		this.defaultState = defaultState;
	}

	public String getChannelgoodsFileCode() {
		return channelgoodsFileCode;
	}

	public void setChannelgoodsFileCode(String channelgoodsFileCode) {
		this.channelgoodsFileCode = channelgoodsFileCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getChannelgoodsFileSort() {
		return channelgoodsFileSort;
	}

	public void setChannelgoodsFileSort(String channelgoodsFileSort) {
		this.channelgoodsFileSort = channelgoodsFileSort;
	}

	public String getChannelgoodsFileType() {
		return channelgoodsFileType;
	}

	public void setChannelgoodsFileType(String channelgoodsFileType) {
		this.channelgoodsFileType = channelgoodsFileType;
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

	public String getChannlGoodsCode() {
		return channlGoodsCode;
	}

	public void setChannlGoodsCode(String channlGoodsCode) {
		this.channlGoodsCode = channlGoodsCode;
	}

	public String getChannlSkuCode() {
		return channlSkuCode;
	}

	public void setChannlSkuCode(String channlSkuCode) {
		this.channlSkuCode = channlSkuCode;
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
