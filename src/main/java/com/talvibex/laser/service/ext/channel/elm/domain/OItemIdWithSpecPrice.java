/*
 * Built for the updateSendSkuPrice call as a one-element list holding a one-entry priceMap.
 */
package com.talvibex.laser.service.ext.channel.elm.domain;

import java.util.Map;

/**
 * 商品及其规格价格 (key: spec id, value: price)
 */
public class OItemIdWithSpecPrice {

	/**
	 * Parsed from goodsEocode, so a null code gives 0.
	 */
	private Long itemId;

	private Map<String, Double> priceMap;

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public Map<String, Double> getPriceMap() {
		return priceMap;
	}

	public void setPriceMap(Map<String, Double> priceMap) {
		this.priceMap = priceMap;
	}
}
