/*
 * Getter/setter bean for one goods row keyed by spu and skc. It holds display data and three class
 * levels, each stored as a code and a name.
 */
package com.talvibex.laser.service.ims.model.order;

/**
 * A goods of the cdp goods list (cdp_goods) with its colour and SAP classes (field3 large, field4 extended, field5 middle) and their names
 */
public class CdpGoods {

	/**
	 * goodsId is an Integer wrapper and stays null until set.
	 */
	private Integer goodsId;
	private String spu;
	private String skc;
	private String articleName;
	private String imgPath;
	/**
	 * listPrice is kept as text, not a number. Any price arithmetic must parse it first, and this
	 * class does not reject a blank or non-numeric value.
	 */
	private String listPrice;
	private String classifyCode;
	/**
	 * color and colorName are a code/name pair, as are field3/field3Name, field4/field4Name and
	 * field5/field5Name. Each setter changes only its own field.
	 */
	private String color;
	private String colorName;
	private String field3;
	private String field3Name;
	private String field4;
	private String field4Name;
	private String field5;
	private String field5Name;
	/**
	 * tenantCode has no default and is null unless a caller sets it.
	 */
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

	public String getListPrice() {
		return listPrice;
	}

	public void setListPrice(String listPrice) {
		this.listPrice = listPrice;
	}

	public String getClassifyCode() {
		return classifyCode;
	}

	public void setClassifyCode(String classifyCode) {
		this.classifyCode = classifyCode;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public String getField3() {
		return field3;
	}

	public void setField3(String field3) {
		this.field3 = field3;
	}

	public String getField3Name() {
		return field3Name;
	}

	public void setField3Name(String field3Name) {
		this.field3Name = field3Name;
	}

	public String getField4() {
		return field4;
	}

	public void setField4(String field4) {
		this.field4 = field4;
	}

	public String getField4Name() {
		return field4Name;
	}

	public void setField4Name(String field4Name) {
		this.field4Name = field4Name;
	}

	public String getField5() {
		return field5;
	}

	public void setField5(String field5) {
		this.field5 = field5;
	}

	public String getField5Name() {
		return field5Name;
	}

	public void setField5Name(String field5Name) {
		this.field5Name = field5Name;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
