/*
 * Holds one gift promotion as four mutable fields with getters and setters and no logic, so each
 * field stays null until a caller sets it.
 */
package com.talvibex.laser.service.ext.maihe.domain.ext;

import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;

import java.util.List;

/**
 * A gift (or pick) promotion: its steps with their gifts, goods ranges, target customers, and saveGoods (11: the
 * ranged goods themselves are the gift).
 */
public class ActivePromotionGiveDomain {

	/**
	 * The list setters below store the caller's list reference rather than a copy, and the getters
	 * return that same list, so later changes the caller makes to it show through here.
	 */
	private List<PmPromotionDiscountDomain> discountList;
	private List<PmPromotionRangelistDomain> rangeList;
	private List<PmPromotionTargetlistDomain> targetList;
	/**
	 * Integer rather than int, so an unset value is null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer saveGoods;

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

	public Integer getSaveGoods() {
		return saveGoods;
	}

	public void setSaveGoods(Integer saveGoods) {
		this.saveGoods = saveGoods;
	}
}
