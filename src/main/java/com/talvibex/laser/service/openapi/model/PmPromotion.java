package com.talvibex.laser.service.openapi.model;

/**
 * 优惠主题(pm_promotion) with what the open api's coupon rule answer reads beyond the platform's bean: the overlay limit text and the condition kind (no column keeps them).
 */
public class PmPromotion extends com.talvibex.laser.service.pm.model.PmPromotion {

	private static final long serialVersionUID = 1L;

	private String employeeName;
	private Integer promotionFsort;

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public Integer getPromotionFsort() {
		return promotionFsort;
	}

	public void setPromotionFsort(Integer promotionFsort) {
		this.promotionFsort = promotionFsort;
	}
}
