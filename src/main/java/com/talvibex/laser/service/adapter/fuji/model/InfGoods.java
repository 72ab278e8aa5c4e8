/*
 * Plain bean for one goods row with only getters and setters; through BasePage the same object
 * also carries page number, page size and query time, so it can serve both as the filter of a page
 * query and as a row of its result.
 */
package com.talvibex.laser.service.adapter.fuji.model;

import java.math.BigDecimal;

/** A goods of the retail system. */
public class InfGoods extends BasePage {

	/**
	 * goodsid is text while brandid and categoryid are Integer; ViewElabalSend keeps goodsid as
	 * Integer, so matching goods across these beans needs a conversion.
	 */
	private String goodsid;
	private String goodscode;
	private String goodsname;
	private String barcode;
	/**
	 * brandid has the same Integer type as InfBrand.brandid; boxed ids stay null when unset.
	 */
	private Integer brandid;
	private Integer categoryid;
	private String tcatid;
	private String goodsspec;
	private String unitname;
	/**
	 * goodsweight is a whole Integer, so fractions cannot be held; its unit is not fixed here.
	 */
	private Integer goodsweight;
	private String producingarea;
	/**
	 * Tax rate and both advice amounts are BigDecimal, so decimals stay exact; their scale is
	 * whatever the setter is given.
	 */
	private BigDecimal saletaxrate;
	private BigDecimal advicecost;
	private BigDecimal adviceprice;

	public String getGoodsid() {
		return goodsid;
	}

	public void setGoodsid(String goodsid) {
		this.goodsid = goodsid;
	}

	public String getGoodscode() {
		return goodscode;
	}

	public void setGoodscode(String goodscode) {
		this.goodscode = goodscode;
	}

	public String getGoodsname() {
		return goodsname;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public Integer getBrandid() {
		return brandid;
	}

	public void setBrandid(Integer brandid) {
		this.brandid = brandid;
	}

	public Integer getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(Integer categoryid) {
		this.categoryid = categoryid;
	}

	public String getTcatid() {
		return tcatid;
	}

	public void setTcatid(String tcatid) {
		this.tcatid = tcatid;
	}

	public String getGoodsspec() {
		return goodsspec;
	}

	public void setGoodsspec(String goodsspec) {
		this.goodsspec = goodsspec;
	}

	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public Integer getGoodsweight() {
		return goodsweight;
	}

	public void setGoodsweight(Integer goodsweight) {
		this.goodsweight = goodsweight;
	}

	public String getProducingarea() {
		return producingarea;
	}

	public void setProducingarea(String producingarea) {
		this.producingarea = producingarea;
	}

	public BigDecimal getSaletaxrate() {
		return saletaxrate;
	}

	public void setSaletaxrate(BigDecimal saletaxrate) {
		this.saletaxrate = saletaxrate;
	}

	public BigDecimal getAdvicecost() {
		return advicecost;
	}

	public void setAdvicecost(BigDecimal advicecost) {
		this.advicecost = advicecost;
	}

	public BigDecimal getAdviceprice() {
		return adviceprice;
	}

	public void setAdviceprice(BigDecimal adviceprice) {
		this.adviceprice = adviceprice;
	}
}
