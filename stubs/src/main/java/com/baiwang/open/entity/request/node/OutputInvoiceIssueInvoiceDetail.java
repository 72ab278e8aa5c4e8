// Stands in for com.baiwang.open.entity.request.node.OutputInvoiceIssueInvoiceDetail of the Baiwang open-platform SDK (not served by Maven Central),
// with the members 006_wangdian's invoice service uses.
package com.baiwang.open.entity.request.node;

import java.math.BigDecimal;

/**
 * An invoice line of an issue request.
 */
public class OutputInvoiceIssueInvoiceDetail {

	private Integer goodsLineNo;
	private String invoiceLineNature;
	private String goodsCode;
	private String goodsPersonalCode;
	private String goodsName;
	private String goodsSpecification;
	private String goodsUnit;
	private BigDecimal goodsQuantity;
	private BigDecimal goodsPrice;
	private BigDecimal goodsTotalPrice;
	private BigDecimal goodsTaxRate;
	private BigDecimal goodsDiscountAmount;
	private String preferentialMarkFlag;
	private String freeTaxMark;
	private String vatSpecialManagement;
	private String originalInvoiceDetailNo;

	public Integer getGoodsLineNo() {
		return goodsLineNo;
	}

	public void setGoodsLineNo(Integer goodsLineNo) {
		this.goodsLineNo = goodsLineNo;
	}

	public String getInvoiceLineNature() {
		return invoiceLineNature;
	}

	public void setInvoiceLineNature(String invoiceLineNature) {
		this.invoiceLineNature = invoiceLineNature;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsPersonalCode() {
		return goodsPersonalCode;
	}

	public void setGoodsPersonalCode(String goodsPersonalCode) {
		this.goodsPersonalCode = goodsPersonalCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsSpecification() {
		return goodsSpecification;
	}

	public void setGoodsSpecification(String goodsSpecification) {
		this.goodsSpecification = goodsSpecification;
	}

	public String getGoodsUnit() {
		return goodsUnit;
	}

	public void setGoodsUnit(String goodsUnit) {
		this.goodsUnit = goodsUnit;
	}

	public BigDecimal getGoodsQuantity() {
		return goodsQuantity;
	}

	public void setGoodsQuantity(BigDecimal goodsQuantity) {
		this.goodsQuantity = goodsQuantity;
	}

	public BigDecimal getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(BigDecimal goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public BigDecimal getGoodsTotalPrice() {
		return goodsTotalPrice;
	}

	public void setGoodsTotalPrice(BigDecimal goodsTotalPrice) {
		this.goodsTotalPrice = goodsTotalPrice;
	}

	public BigDecimal getGoodsTaxRate() {
		return goodsTaxRate;
	}

	public void setGoodsTaxRate(BigDecimal goodsTaxRate) {
		this.goodsTaxRate = goodsTaxRate;
	}

	public BigDecimal getGoodsDiscountAmount() {
		return goodsDiscountAmount;
	}

	public void setGoodsDiscountAmount(BigDecimal goodsDiscountAmount) {
		this.goodsDiscountAmount = goodsDiscountAmount;
	}

	public String getPreferentialMarkFlag() {
		return preferentialMarkFlag;
	}

	public void setPreferentialMarkFlag(String preferentialMarkFlag) {
		this.preferentialMarkFlag = preferentialMarkFlag;
	}

	public String getFreeTaxMark() {
		return freeTaxMark;
	}

	public void setFreeTaxMark(String freeTaxMark) {
		this.freeTaxMark = freeTaxMark;
	}

	public String getVatSpecialManagement() {
		return vatSpecialManagement;
	}

	public void setVatSpecialManagement(String vatSpecialManagement) {
		this.vatSpecialManagement = vatSpecialManagement;
	}

	public String getOriginalInvoiceDetailNo() {
		return originalInvoiceDetailNo;
	}

	public void setOriginalInvoiceDetailNo(String originalInvoiceDetailNo) {
		this.originalInvoiceDetailNo = originalInvoiceDetailNo;
	}

}
