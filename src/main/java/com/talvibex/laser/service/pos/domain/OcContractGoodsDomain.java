/*
 * Holds the values of one OcContractGoods record as plain mutable state: each private field has a
 * getter that returns it as stored and a setter that assigns it, with no validation or derived
 * values. All instance fields begin as null. Nothing here links goodsNum, goodsCamount and
 * pricesetNprice, so setting one leaves the others unchanged.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The OcContractGoods fields as a service call passes them. */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * An explicit value keeps serialization compatibility under manual control; it does not change
	 * when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsPro;
	private String warehouseCode;
	private String spuCode;
	private BigDecimal goodsNum;
	private String memberBcode;
	/**
	 * A String here but an Integer in OcContractDomain, so copying between the two needs a
	 * conversion, and that conversion fails for non-numeric text.
	 */
	private String contractType;
	private String skuNo;
	private String tenantCode;
	private String contractGoodsGtype;
	private String channelCode;
	/**
	 * contractGoodsType is an Integer while contractGoodsGtype above is a String; they are
	 * separate fields with no mapping between them.
	 */
	private Integer contractGoodsType;
	private String goodsCode;
	/**
	 * BigDecimal here, but OcRefundGoodsDomain holds goodsCamount as a String, so a value moved
	 * from a goods line to a refund line needs formatting, and a value moved back needs parsing.
	 */
	private BigDecimal goodsCamount;
	/**
	 * pricesetNprice is a String here, while RsSkuDomain holds it as a BigDecimal.
	 */
	private String pricesetNprice;
	private String warehouseName;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	/**
	 * The Date getters and setters hand over the same instance, so mutating a returned Date also
	 * changes this object's value.
	 */
	private Date gmtModified;

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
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

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(String pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
