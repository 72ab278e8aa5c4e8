/*
 * Holds one record of resource-list data as mutable state: private Integer, String, BigDecimal and
 * Date fields, each with a getter that returns the stored value and a setter that assigns it
 * without checks. No constructor is declared, so every field is null until set. Because no method
 * touches any field but its own, setters can be called in any order, and a caller may fill only
 * the values it has.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_resource_list; properties are its columns.
 */
public class RsResourceList {

	/**
	 * Boxed Integer, so an unset id is null rather than 0, and unboxing it in that state throws
	 * NullPointerException.
	 */
	private Integer resourceListId;

	private String resourceListCode;

	private String resourceListBillbatch;

	private String resourceListType;

	private String resourceListSort;

	private String channlSkuCode;

	private String channlGoodsCode;

	private String contractCtrlSeqno;

	private String contractBillcode;

	private String contractBbillcode;

	private String cflowPprocessCode;

	private String channelCode;

	private String channelName;

	private String goodsCode;

	private String dgnumCode;

	private String dgnumOcode;

	private String skuCode;

	/**
	 * The quantity fields from here on come in groups: goodsAweight, goodsAnum1 and goodsAnum,
	 * then the matching B group, then goodsWeight, goodsNum1 and goodsNum. No code here adds,
	 * subtracts or checks one against another, so setting goodsAnum and goodsBnum leaves goodsNum
	 * unchanged.
	 */
	private BigDecimal goodsAweight;

	private BigDecimal goodsAnum1;

	private BigDecimal goodsAnum;

	private BigDecimal goodsBweight;

	private BigDecimal goodsBnum1;

	private BigDecimal goodsBnum;

	private BigDecimal goodsWeight;

	private BigDecimal goodsNum1;

	private BigDecimal goodsNum;

	private String partsnameNumunit;

	private String partsnameWeightunit;

	private String partsnameNumunit1;

	private String tenantCode;

	private String appmanageIcode;

	private Integer dataState;

	/**
	 * gmtCreate and gmtModified are mutable Date objects held by reference. The setter keeps the
	 * caller's instance and the getter returns it, so calling setTime on it from either side
	 * changes this record.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	public Integer getResourceListId() {
		return resourceListId;
	}

	public void setResourceListId(Integer resourceListId) {
		this.resourceListId = resourceListId;
	}

	public String getResourceListCode() {
		return resourceListCode;
	}

	public void setResourceListCode(String resourceListCode) {
		this.resourceListCode = resourceListCode;
	}

	public String getResourceListBillbatch() {
		return resourceListBillbatch;
	}

	public void setResourceListBillbatch(String resourceListBillbatch) {
		this.resourceListBillbatch = resourceListBillbatch;
	}

	public String getResourceListType() {
		return resourceListType;
	}

	public void setResourceListType(String resourceListType) {
		this.resourceListType = resourceListType;
	}

	public String getResourceListSort() {
		return resourceListSort;
	}

	public void setResourceListSort(String resourceListSort) {
		this.resourceListSort = resourceListSort;
	}

	public String getChannlSkuCode() {
		return channlSkuCode;
	}

	public void setChannlSkuCode(String channlSkuCode) {
		this.channlSkuCode = channlSkuCode;
	}

	public String getChannlGoodsCode() {
		return channlGoodsCode;
	}

	public void setChannlGoodsCode(String channlGoodsCode) {
		this.channlGoodsCode = channlGoodsCode;
	}

	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}

	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getDgnumCode() {
		return dgnumCode;
	}

	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}

	public String getDgnumOcode() {
		return dgnumOcode;
	}

	public void setDgnumOcode(String dgnumOcode) {
		this.dgnumOcode = dgnumOcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getGoodsAweight() {
		return goodsAweight;
	}

	public void setGoodsAweight(BigDecimal goodsAweight) {
		this.goodsAweight = goodsAweight;
	}

	public BigDecimal getGoodsAnum1() {
		return goodsAnum1;
	}

	public void setGoodsAnum1(BigDecimal goodsAnum1) {
		this.goodsAnum1 = goodsAnum1;
	}

	public BigDecimal getGoodsAnum() {
		return goodsAnum;
	}

	/**
	 * Scale is kept as given. For example, new BigDecimal("3.0") and new BigDecimal("3") stored
	 * here compare equal with compareTo but not with equals.
	 */
	public void setGoodsAnum(BigDecimal goodsAnum) {
		this.goodsAnum = goodsAnum;
	}

	public BigDecimal getGoodsBweight() {
		return goodsBweight;
	}

	public void setGoodsBweight(BigDecimal goodsBweight) {
		this.goodsBweight = goodsBweight;
	}

	public BigDecimal getGoodsBnum1() {
		return goodsBnum1;
	}

	public void setGoodsBnum1(BigDecimal goodsBnum1) {
		this.goodsBnum1 = goodsBnum1;
	}

	public BigDecimal getGoodsBnum() {
		return goodsBnum;
	}

	public void setGoodsBnum(BigDecimal goodsBnum) {
		this.goodsBnum = goodsBnum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Any Integer, or null, is stored. Compare the result with equals, since == on boxed values
	 * matches reliably only for cached values from -128 to 127.
	 */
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
