/*
 * Serializable bean extending BaseDomain with one boxed Integer field, discStart, which is null
 * until set; unboxing it then throws NullPointerException.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * PmPromotionDiscountReDomain
 */
public class PmPromotionDiscountReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer discStart;


	public Integer getDiscStart() {
		return discStart;
	}

	public void setDiscStart(Integer discStart) {
		this.discStart = discStart;
	}
}
