/*
 * Holds one product scope entry for a promotion as a mutable bean extending BaseBO: sku
 * identifiers, promotion and brand codes, category and channel codes, and range and state values.
 * Every setter stores its argument exactly as given, with no trimming or checks, so null and blank
 * values pass through unchanged.
 */
package com.talvibex.laser.service.pm.model;

/**
 * 
 * 商品对象BO
 *
 */
public class PromotionSkuBO extends BaseBO {

	/**
	 * 渠道skuNo
	 */
	private String skuNo;
	
	/**
	 * 渠道skuCode
	 */
	private String skuCode;

	/**
	 * 活动编码
	 */
	private String promotionCode;

	/**
	 * 品牌编码
	 */
	private String pbCode;

	/**
	 * 作用范围
	 */
	private Integer applyRange;

	/**
	 * 分类编码
	 */
	private String classifyId;

	/**
	 * 品牌编码
	 */
	private String brandId;

	/**
	 * 渠道编码
	 */
	private String channelCode;

	/**
	 * 活动范围状态
	 */
	private Integer rangeState;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	/**
	 * A nullable Integer; code that unboxes it must first check for null.
	 */
	public Integer getApplyRange() {
		return applyRange;
	}

	public void setApplyRange(Integer applyRange) {
		this.applyRange = applyRange;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	/**
	 * Although documented like pbCode, brandId is a separate field set on its own; nothing ties
	 * the two values together.
	 */
	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getRangeState() {
		return rangeState;
	}

	public void setRangeState(Integer rangeState) {
		this.rangeState = rangeState;
	}

	@Override
	public String toString() {
		// Does not call super.toString, so nothing from BaseBO appears in the text, and null
		// fields print as "null".
		return "PromotionSkuBO(skuNo=" + this.getSkuNo() + ", skuCode=" + this.getSkuCode() + ", promotionCode="
				+ this.getPromotionCode() + ", pbCode=" + this.getPbCode() + ", applyRange=" + this.getApplyRange()
				+ ", classifyId=" + this.getClassifyId() + ", brandId=" + this.getBrandId() + ", channelCode="
				+ this.getChannelCode() + ", rangeState=" + this.getRangeState() + ")";
	}

}
