/*
 * Ties one goods number to a promotion through promotionCode and pprlCode; all three are nullable
 * Strings with no checks on set.
 */
package com.talvibex.laser.service.cdp.domain.pm;

public class PmPromotionRangelistDomain {
	private String promotionCode;
	private String pprlCode;
	private String goodsNo;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPprlCode() {
		return pprlCode;
	}

	public void setPprlCode(String pprlCode) {
		this.pprlCode = pprlCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
}
