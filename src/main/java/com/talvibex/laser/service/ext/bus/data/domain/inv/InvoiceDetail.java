/*
 * Holds one invoice line as plain text; an Order keeps these in its invoiceDetail list, and
 * Content wraps that Order as the body sent to the invoice platform, so a line travels only
 * through that list.
 */
package com.talvibex.laser.service.ext.bus.data.domain.inv;

/**
 * One detail line of an invoice order: goods, quantity, price, amounts with and without tax, tax rate.
 */
public class InvoiceDetail {

	private String goodsName;// 商品名称
	/**
	 * Quantity, price, both totals and the rate are all Strings, so nothing here parses, rounds or
	 * checks them, and whatever text a caller sets is what goes out.
	 */
	private String num;// 数量
	private String price;// 单价
	private String taxExcludedAmount;// 不含税总额
	private String taxIncludedAmount;// 含税总额
	private String taxRate;// 税率
	private String withTaxFlag;// 1:含税价，0：不含税价

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTaxExcludedAmount() {
		return taxExcludedAmount;
	}

	public void setTaxExcludedAmount(String taxExcludedAmount) {
		this.taxExcludedAmount = taxExcludedAmount;
	}

	public String getTaxIncludedAmount() {
		return taxIncludedAmount;
	}

	public void setTaxIncludedAmount(String taxIncludedAmount) {
		this.taxIncludedAmount = taxIncludedAmount;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	public String getWithTaxFlag() {
		return withTaxFlag;
	}

	public void setWithTaxFlag(String withTaxFlag) {
		this.withTaxFlag = withTaxFlag;
	}
}
