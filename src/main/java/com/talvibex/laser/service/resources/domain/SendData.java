/*
 * Holds one on/off switch per data item a push may carry: title, pic, price, goodsNum,
 * goodsWeight, unit, minNum and freightTem. Each flag is a primitive boolean read through an isX
 * getter and written through a setter.
 */
package com.talvibex.laser.service.resources.domain;

/**
 * 推送数据项开关
 *
 */
public class SendData {

	/**
	 * Primitive booleans default to false, so a new instance has every item switched off until its
	 * setter is called with true.
	 */
	private boolean title;
	private boolean pic;
	private boolean price;
	private boolean goodsNum;//商品数量
	private boolean goodsWeight;
	private boolean unit;
	private boolean minNum;
	private boolean freightTem;

	public boolean isTitle() {
		return title;
	}

	public void setTitle(boolean title) {
		this.title = title;
	}

	public boolean isPic() {
		return pic;
	}

	public void setPic(boolean pic) {
		this.pic = pic;
	}

	public boolean isPrice() {
		return price;
	}

	public void setPrice(boolean price) {
		this.price = price;
	}

	public boolean isGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(boolean goodsNum) {
		this.goodsNum = goodsNum;
	}

	public boolean isGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(boolean goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public boolean isUnit() {
		return unit;
	}

	public void setUnit(boolean unit) {
		this.unit = unit;
	}

	public boolean isMinNum() {
		return minNum;
	}

	public void setMinNum(boolean minNum) {
		this.minNum = minNum;
	}

	public boolean isFreightTem() {
		return freightTem;
	}

	public void setFreightTem(boolean freightTem) {
		this.freightTem = freightTem;
	}
}
