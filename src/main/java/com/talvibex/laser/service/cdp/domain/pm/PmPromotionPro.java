/*
 * Holds a promotionProType with six string value slots, one unnumbered and five numbered, each
 * stored and returned as given.
 */
package com.talvibex.laser.service.cdp.domain.pm;

public class PmPromotionPro {
	/**
	 * Nothing links a slot to promotionProType or checks which slots are filled, so an unset slot
	 * reads null. Numbers kept here stay text: compared as Strings, "9" sorts after "10".
	 */
	private String promotionProValue;
	/**
	 * The numbered slots are declared out of numeric order; each accessor below is matched to its
	 * field by name, not by position.
	 */
	private String promotionProValue4;
	private String promotionProValue5;
	private String promotionProValue1;
	private String promotionProValue2;
	private String promotionProValue3;
	private String promotionProType;

	public String getPromotionProValue() {
		return promotionProValue;
	}

	public void setPromotionProValue(String promotionProValue) {
		this.promotionProValue = promotionProValue;
	}

	public String getPromotionProValue4() {
		return promotionProValue4;
	}

	public void setPromotionProValue4(String promotionProValue4) {
		this.promotionProValue4 = promotionProValue4;
	}

	public String getPromotionProValue5() {
		return promotionProValue5;
	}

	public void setPromotionProValue5(String promotionProValue5) {
		this.promotionProValue5 = promotionProValue5;
	}

	public String getPromotionProValue1() {
		return promotionProValue1;
	}

	public void setPromotionProValue1(String promotionProValue1) {
		this.promotionProValue1 = promotionProValue1;
	}

	public String getPromotionProValue2() {
		return promotionProValue2;
	}

	public void setPromotionProValue2(String promotionProValue2) {
		this.promotionProValue2 = promotionProValue2;
	}

	public String getPromotionProValue3() {
		return promotionProValue3;
	}

	public void setPromotionProValue3(String promotionProValue3) {
		this.promotionProValue3 = promotionProValue3;
	}

	public String getPromotionProType() {
		return promotionProType;
	}

	public void setPromotionProType(String promotionProType) {
		this.promotionProType = promotionProType;
	}
}
