/*
 * Holds the two lists of a direct-reduction promotion as a plain bean: the goods ranges and the
 * target customers. The setters keep the list references they are given.
 */
package com.talvibex.laser.service.ext.maihe.domain.ext;

import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;

import java.util.List;

/**
 * A direct-reduction promotion: its goods ranges and target customers.
 */
public class ActivePromotionDirectDomain {

	/**
	 * Both lists stay null until set, so readers must handle a null list as well as an empty one.
	 */
	private List<PmPromotionRangelistDomain> rangeList;
	private List<PmPromotionTargetlistDomain> targetList;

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
