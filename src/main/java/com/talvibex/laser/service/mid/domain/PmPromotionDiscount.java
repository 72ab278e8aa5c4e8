/*
 * Serializable discount bean extending BaseDomain whose only property is a list of
 * PmPromotionDiscountlist entries, the second level under PmPromotion's discount list.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * PmPromotionDiscount: the properties its callers get and set.
 */
public class PmPromotionDiscount extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until set; the setter keeps the caller's list rather than copying it.
	 */
	private List<PmPromotionDiscountlist> pmPromotionDiscountlistList;

	public List<PmPromotionDiscountlist> getPmPromotionDiscountlistList() {
		return pmPromotionDiscountlistList;
	}

	public void setPmPromotionDiscountlistList(List<PmPromotionDiscountlist> pmPromotionDiscountlistList) {
		this.pmPromotionDiscountlistList = pmPromotionDiscountlistList;
	}
}
