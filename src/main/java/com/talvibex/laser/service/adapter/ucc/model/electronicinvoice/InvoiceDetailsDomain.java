/*
 * Holds one line of an electronic invoice as a plain bean: item text fields plus quantity, price,
 * amount and tax figures. Every field starts as null, and each setter stores the value as given,
 * with no check or computation.
 */
package com.talvibex.laser.service.adapter.ucc.model.electronicinvoice;

import java.math.BigDecimal;
import java.util.Date;

public class InvoiceDetailsDomain {
	private String index;
	private String goodsName;
	private String specifications;
	private String unit;
	/**
	 * Quantity, price, amount and tax are BigDecimal, so decimal figures keep their exact scale.
	 * Nothing here ties them together: moneyAndTax and tax are not derived from count, price or
	 * taxRate, and each must be set on its own.
	 */
	private BigDecimal count;
	private BigDecimal price;
	private BigDecimal moneyAndTax;
	private BigDecimal tax;
	private BigDecimal taxRate;
	private String nature;
	private String taxCode;

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSpecifications() {
		return specifications;
	}

	public void setSpecifications(String specifications) {
		this.specifications = specifications;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public BigDecimal getCount() {
		return count;
	}

	public void setCount(BigDecimal count) {
		this.count = count;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getMoneyAndTax() {
		return moneyAndTax;
	}

	public void setMoneyAndTax(BigDecimal moneyAndTax) {
		this.moneyAndTax = moneyAndTax;
	}

	public BigDecimal getTax() {
		return tax;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}
}
