package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * PmPromotionRangelist: the properties its callers get and set.
 */
public class PmPromotionRangelist extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
