/*
 * Plain bean for one order line with no logic: entity and order ids, item codes, quantity, price
 * and amounts, and sheet and channel references. ZtOrderhead keeps these lines in its detailList,
 * and ZtOrderdetailDomain extends this class without adding members. No field is derived from
 * another, so quantity, price, value and discount stay consistent only if whoever fills the bean
 * keeps them so.
 */
package com.talvibex.laser.service.adapter.fuji.model;

import java.math.BigDecimal;

/** A goods line of an order pushed to the retail system. */
public class ZtOrderdetail {

	/**
	 * Ids and the order number are BigDecimal, whose equals also compares scale, so 1 and 1.0
	 * differ; compareTo matches them by value.
	 */
	private BigDecimal entId;
	private BigDecimal oid;
	private BigDecimal orderNo;
	/**
	 * itemCode, skuCode and barcode are separate text codes; none is checked against another here.
	 */
	private String itemCode;
	private String itemName;
	private String skuCode;
	private String barcode;
	private String brandCode;
	private String catCode;
	private String spec;
	/**
	 * The five amounts are set independently; for example a quantity of 2 at 5.00 with a 1.00
	 * discount leaves saleValue and transactionValue null until the caller sets them.
	 */
	private BigDecimal saleQty;
	private BigDecimal salePrice;
	private BigDecimal saleValue;
	private BigDecimal discValue;
	private BigDecimal transactionValue;

	public BigDecimal getEntId() {
		return entId;
	}

	public void setEntId(BigDecimal entId) {
		this.entId = entId;
	}

	public BigDecimal getOid() {
		return oid;
	}

	public void setOid(BigDecimal oid) {
		this.oid = oid;
	}

	public BigDecimal getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(BigDecimal orderNo) {
		this.orderNo = orderNo;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getCatCode() {
		return catCode;
	}

	public void setCatCode(String catCode) {
		this.catCode = catCode;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public BigDecimal getSaleQty() {
		return saleQty;
	}

	public void setSaleQty(BigDecimal saleQty) {
		this.saleQty = saleQty;
	}

	public BigDecimal getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(BigDecimal salePrice) {
		this.salePrice = salePrice;
	}

	public BigDecimal getSaleValue() {
		return saleValue;
	}

	public void setSaleValue(BigDecimal saleValue) {
		this.saleValue = saleValue;
	}

	public BigDecimal getDiscValue() {
		return discValue;
	}

	public void setDiscValue(BigDecimal discValue) {
		this.discValue = discValue;
	}

	public BigDecimal getTransactionValue() {
		return transactionValue;
	}

	public void setTransactionValue(BigDecimal transactionValue) {
		this.transactionValue = transactionValue;
	}

	/**
	 * These fields sit after the accessors but belong to the bean like the rest; sheetno,
	 * channelSheetno, billType and channelKeyword share names with ZtOrderhead fields, and nothing
	 * copies them from the head, so each line holds its own values.
	 */
	private String sheetno;
	private String channelSheetno;
	private String channelDetailSheetno;
	private String billType;
	private String channelKeyword;

	public String getSheetno() {
		return sheetno;
	}

	public void setSheetno(String sheetno) {
		this.sheetno = sheetno;
	}

	public String getChannelSheetno() {
		return channelSheetno;
	}

	public void setChannelSheetno(String channelSheetno) {
		this.channelSheetno = channelSheetno;
	}

	public String getChannelDetailSheetno() {
		return channelDetailSheetno;
	}

	public void setChannelDetailSheetno(String channelDetailSheetno) {
		this.channelDetailSheetno = channelDetailSheetno;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getChannelKeyword() {
		return channelKeyword;
	}

	public void setChannelKeyword(String channelKeyword) {
		this.channelKeyword = channelKeyword;
	}
}
