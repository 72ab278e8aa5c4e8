/*
 * Holds a skuId with a weight and an itemSource code. Both numbers are primitives, so unset ones
 * read as 0, and a float weight keeps only about seven significant digits.
 */
package com.talvibex.laser.service.adapter.jd.model;

public class RsSkuSend {
	private String skuId;
	private float  weight;
	private int itemSource;
	public String getSkuId() {
		return skuId;
	}
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
	public float getWeight() {
		return weight;
	}
	public void setWeight(float weight) {
		this.weight = weight;
	}
	public int getItemSource() {
		return itemSource;
	}
	public void setItemSource(int itemSource) {
		this.itemSource = itemSource;
	}
	
}
