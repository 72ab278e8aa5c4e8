/*
 * Holds the three lists of a discount promotion as a plain bean; the setters keep the list
 * references they are given, and each list stays null until set.
 */
package com.talvibex.laser.service.ext.maihe.domain.ext;

import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;

import java.util.List;

/**
 * A discount promotion: its discount steps, goods ranges and target customers.
 */
public class ActivePromotionDiscountDomain {

	/**
	 * PmPromotionDiscountDomain has no import, so it resolves from this same package. The range
	 * and target types come from pm.domain, the same types the direct promotion uses.
	 */
	private List<PmPromotionDiscountDomain> discountList;
	private List<PmPromotionRangelistDomain> rangeList;
	private List<PmPromotionTargetlistDomain> targetList;

	public List<PmPromotionDiscountDomain> getDiscountList() {
		return discountList;
	}

	public void setDiscountList(List<PmPromotionDiscountDomain> discountList) {
		this.discountList = discountList;
	}

	public List<PmPromotionRangelistDomain> getRangeList() {
		return rangeList;
	}

	public void setRangeList(List<PmPromotionRangelistDomain> rangeList) {
		this.rangeList = rangeList;
	}

	public List<PmPromotionTargetlistDomain> getTargetList() {
		return targetList;
	}

	public void setTargetList(List<PmPromotionTargetlistDomain> targetList) {
		this.targetList = targetList;
	}
}
