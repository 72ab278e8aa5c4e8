package com.talvibex.laser.service.mid.domain;

import java.io.Serializable;

/**
 * MidPromotionRangelistReDomain: the properties its callers get and set.
 */
public class MidPromotionRangelistReDomain extends MidPromotionRangelistDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
