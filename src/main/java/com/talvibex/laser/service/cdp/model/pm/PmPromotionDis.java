/*
 * Holds one dis entry made of a promotion code, its own ppdisCode and a channel code, each a
 * mutable String that starts null and has plain accessors.
 */
package com.talvibex.laser.service.cdp.model.pm;

public class PmPromotionDis {
	private String promotionCode;
	private String ppdisCode;
	private String channelCode;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPpdisCode() {
		return ppdisCode;
	}

	public void setPpdisCode(String ppdisCode) {
		this.ppdisCode = ppdisCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
