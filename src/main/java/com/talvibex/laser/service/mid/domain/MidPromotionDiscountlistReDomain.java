package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidPromotionDiscountlistReDomain: the properties its callers get and set.
 */
public class MidPromotionDiscountlistReDomain extends MidPromotionDiscountlistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
