/*
 * Stores one goods row as an Integer id, spu and skc codes, a name, an image path, a BigDecimal
 * list price, a classify code and a tenant code, each behind a plain getter and setter.
 */
package com.talvibex.laser.service.cdp.model;

import java.math.BigDecimal;

/**
 * Goods of the cdp goods list (cdp_goods): the properties the goods page and the POS order import read.
 */
public class CdpGoods {

	private Integer goodsId;
	private String spu;
	private String skc;
	private String articleName;
	/**
	 * imgPath is stored as plain text with no format check.
	 */
	private String imgPath;
	/**
	 * listPrice keeps whatever scale it was given, so equals treats 10.0 and 10.00 as different;
	 * compare prices with compareTo.
	 */
	private BigDecimal listPrice;
	private String classifyCode;
	private String tenantCode;

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getSpu() {
		return spu;
	}

	public void setSpu(String spu) {
		this.spu = spu;
	}

	public String getSkc() {
		return skc;
	}

	public void setSkc(String skc) {
		this.skc = skc;
	}

	public String getArticleName() {
		return articleName;
	}

	public void setArticleName(String articleName) {
		this.articleName = articleName;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public BigDecimal getListPrice() {
		return listPrice;
	}

	public void setListPrice(BigDecimal listPrice) {
		this.listPrice = listPrice;
	}

	public String getClassifyCode() {
		return classifyCode;
	}

	public void setClassifyCode(String classifyCode) {
		this.classifyCode = classifyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
