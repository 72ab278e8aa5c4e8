/*
 * Holds one goods row of a store bill as three plain string fields, each read and written through
 * its own getter and setter with no checks.
 */
package com.talvibex.laser.service.sap.model;

/**
 * 出入库单商品 (the goods rows of a store bill SAP confirms)
 */
public class WhOpstoreGoods {

	/**
	 * All three fields start as null, and each setter stores whatever it is given, including null
	 * or blank text.
	 */
	private String channelName;
	private String goodsEocode;
	private String goodsProperty2;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}
}
