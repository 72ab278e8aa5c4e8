package com.talvibex.laser.service.ext.channel.yz.domain.inv;

/**
 * One line of the invoice the bridge asks for (BusInvoiceServiceImpl.sendInvoice): goods name, price, quantity, tax rate and whether the price includes tax, all as text.
 */
public class InvoiceDetail {

	private String goodsName;

	private String price;

	private String num;

	private String taxRate;

	private String withTaxFlag;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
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
