/*
 * Carries one stock movement request as a mutable bean: flow and contract identifiers, tenant,
 * goods and SKU codes (current and old), channel and member codes, a BigDecimal quantity and
 * weight, and text fields for classification and handling mode. No method computes or checks
 * anything. Each setter overwrites one field and each getter returns it, so the object is filled
 * piecemeal and read in any order. Strings and BigDecimal are immutable, so a value stored here
 * cannot be altered later through the caller's reference.
 */
package com.talvibex.laser.service.resources.domain;

import java.math.BigDecimal;

public class ResourceStockDomain {

	private String cflowPprocessCode;  // 流程预流水号
	/**
	 * The three contract fields are set independently; no accessor derives one from another, so
	 * each must be filled on its own.
	 */
	private String contractCtrlSeqno;
	private String contractBillcode;
	private String contractBbillcode;
	private String tenantCode;
	private String goodsCode;
	private String skuCode;
	/**
	 * The old codes sit beside goodsCode and skuCode; setting a current code leaves its old
	 * counterpart untouched, and the reverse also holds.
	 */
	private String goodsOldcode;
	private String skuOldcode;
	private String spuCode;
	/**
	 * Quantity and weight use BigDecimal, which keeps scale: 1.0 and 1.00 are unequal under equals
	 * but equal under compareTo, so numeric checks should use compareTo; both are null until set.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	/**
	 * type, goodsType and contractGoodsGtype are three separate fields, and writing one never
	 * changes the others.
	 */
	private String type;
	private String contractGoodsGtype;
	private String saleChannel;   // 销售渠道
	/**
	 * memberCode and memberMcode are distinct fields with their own accessors; filling one leaves
	 * the other null.
	 */
	private String memberCode;
	private String channelCode;
	private String goodsType;
	private String goodsPro;
	private String goodsClass;
	
	private String whWay;  //货品来源方式
	private String editWay; //操作方式
	private String skuNo;
	private String goodsNo;
	private String goodsSpec2;
	private String memberMcode;  //物权人代码
	
	/**
	 * Accessors appear in a different order from the fields, but each pair reads and writes only
	 * its own field, with no copying, trimming or defaulting.
	 */
	public String getSaleChannel() {
		return saleChannel;
	}
	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}
	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}
	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}
	public String getWhWay() {
		return whWay;
	}
	public void setWhWay(String whWay) {
		this.whWay = whWay;
	}
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	public String getGoodsSpec2() {
		return goodsSpec2;
	}
	public void setGoodsSpec2(String goodsSpec2) {
		this.goodsSpec2 = goodsSpec2;
	}
	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
	public String getEditWay() {
		return editWay;
	}
	public void setEditWay(String editWay) {
		this.editWay = editWay;
	}
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	public String getMemberMcode() {
		return memberMcode;
	}
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}
	public String getGoodsPro() {
		return goodsPro;
	}
	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}
	public String getGoodsType() {
		return goodsType;
	}
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}
	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}
	public String getContractBbillcode() {
		return contractBbillcode;
	}
	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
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
	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
	public String getSpuCode() {
		return spuCode;
	}
	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	/**
	 * Returns the stored reference or null; callers doing arithmetic must handle the null case
	 * first.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getGoodsOldcode() {
		return goodsOldcode;
	}
	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}
	public String getSkuOldcode() {
		return skuOldcode;
	}
	public void setSkuOldcode(String skuOldcode) {
		this.skuOldcode = skuOldcode;
	}
	
	
}
