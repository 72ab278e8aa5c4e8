/*
 * Pairs a promotionInType string with a PmBean carrying discountAmount1, both nullable. Reading
 * getPmBean().getDiscountAmount1() needs a null check on the PmBean first.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class PmPromotionInDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String promotionInType;

	private PmBean pmBean;

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}

	public PmBean getPmBean() {
		return pmBean;
	}

	public void setPmBean(PmBean pmBean) {
		this.pmBean = pmBean;
	}
}
