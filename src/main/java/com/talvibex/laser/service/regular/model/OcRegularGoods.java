package com.talvibex.laser.service.regular.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the regular service; the properties its callers get and set.
 */
public class OcRegularGoods implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsName;
	private String memberCode;
	private String regularCode;
	private BigDecimal regularGoodsAmt;
	private String regularGoodsCode;
	private Integer regularGoodsId;
	private Integer regularGoodsNum;
	private BigDecimal regularGoodsSnunm;
	private String skuCode;
	private String skuName;
	private String skuNo;
	private String skuShowno;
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

	public String getRegularCode() {
		return regularCode;
	}

	public void setRegularCode(String regularCode) {
		this.regularCode = regularCode;
	}

	public BigDecimal getRegularGoodsAmt() {
		return regularGoodsAmt;
	}

	public void setRegularGoodsAmt(BigDecimal regularGoodsAmt) {
		this.regularGoodsAmt = regularGoodsAmt;
	}

	public String getRegularGoodsCode() {
		return regularGoodsCode;
	}

	public void setRegularGoodsCode(String regularGoodsCode) {
		this.regularGoodsCode = regularGoodsCode;
	}

	public Integer getRegularGoodsId() {
		return regularGoodsId;
	}

	public void setRegularGoodsId(Integer regularGoodsId) {
		this.regularGoodsId = regularGoodsId;
	}

	public Integer getRegularGoodsNum() {
		return regularGoodsNum;
	}

	public void setRegularGoodsNum(Integer regularGoodsNum) {
		this.regularGoodsNum = regularGoodsNum;
	}

	public BigDecimal getRegularGoodsSnunm() {
		return regularGoodsSnunm;
	}

	public void setRegularGoodsSnunm(BigDecimal regularGoodsSnunm) {
		this.regularGoodsSnunm = regularGoodsSnunm;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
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
}
