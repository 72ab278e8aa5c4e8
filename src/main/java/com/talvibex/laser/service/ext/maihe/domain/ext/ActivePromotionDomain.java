/*
 * Holds the promotion half of an activity application as a plain bean: the type codes and rule
 * name as strings, and one nested part each for the direct, discount and give kinds. Setters store
 * what they are given without checks.
 */
package com.talvibex.laser.service.ext.maihe.domain.ext;

/**
 * The promotion of an activity application: its type (1 direct, 2 discount, 3 gift, 4 pick) and rule, and the
 * part of that type.
 */
public class ActivePromotionDomain {

	/**
	 * The type codes are held as Strings, so a value outside 1 to 4 is stored unchanged; nothing
	 * in this class validates it or the sub-type.
	 */
	private String activePromotionType;
	private String subActivePromotionType;
	private String ruleName;
	/**
	 * There are three part fields for four type codes. Setting one part does not clear the others,
	 * and nothing here checks that the filled part matches activePromotionType, so readers must
	 * choose by the type and null-check.
	 */
	private ActivePromotionDirectDomain activePromotionDirect;
	private ActivePromotionDiscountDomain activePromotionDiscount;
	private ActivePromotionGiveDomain activePromotionGive;

	public String getActivePromotionType() {
		return activePromotionType;
	}

	public void setActivePromotionType(String activePromotionType) {
		this.activePromotionType = activePromotionType;
	}

	public String getSubActivePromotionType() {
		return subActivePromotionType;
	}

	public void setSubActivePromotionType(String subActivePromotionType) {
		this.subActivePromotionType = subActivePromotionType;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public ActivePromotionDirectDomain getActivePromotionDirect() {
		return activePromotionDirect;
	}

	public void setActivePromotionDirect(ActivePromotionDirectDomain activePromotionDirect) {
		this.activePromotionDirect = activePromotionDirect;
	}

	public ActivePromotionDiscountDomain getActivePromotionDiscount() {
		return activePromotionDiscount;
	}

	public void setActivePromotionDiscount(ActivePromotionDiscountDomain activePromotionDiscount) {
		this.activePromotionDiscount = activePromotionDiscount;
	}

	public ActivePromotionGiveDomain getActivePromotionGive() {
		return activePromotionGive;
	}

	public void setActivePromotionGive(ActivePromotionGiveDomain activePromotionGive) {
		this.activePromotionGive = activePromotionGive;
	}
}
