/*
 * Maps the columns of one gift relation row to properties: goods name, two goods property strings,
 * a picture string, a sku remark, a BigDecimal quantity, a gift code and a tenant code. It is a
 * plain holder with no superclass and no Serializable marker, unlike the domain beans, and each
 * accessor only reads or writes its field.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table gt_gift_rel; properties are its columns.
 */
public class GtGiftRel {

	private String goodsProperty1;

	private String goodsName;

	private String goodsProperty;

	private String dataPic;

	private String skuRemark;

	/**
	 * BigDecimal, so fractional quantities are kept exactly as given; null until set.
	 */
	private BigDecimal goodsNum;

	private String giftCode;

	private String tenantCode;

	public String getGoodsProperty1() {
		return goodsProperty1;
	}

	public void setGoodsProperty1(String goodsProperty1) {
		this.goodsProperty1 = goodsProperty1;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getSkuRemark() {
		return skuRemark;
	}

	public void setSkuRemark(String skuRemark) {
		this.skuRemark = skuRemark;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
