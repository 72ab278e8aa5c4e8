/*
 * Holds a pprlCode and a list of PmPromotionSavg entries; the list starts null, and its getter
 * returns the stored list itself rather than a copy.
 */
package com.talvibex.laser.service.cdp.model.pm;

import java.util.List;

public class PmPromotionRangelist {
	private String pprlCode;
	private List<PmPromotionSavg> pmPromotionSavgList;

	public String getPprlCode() {
		return pprlCode;
	}

	public void setPprlCode(String pprlCode) {
		this.pprlCode = pprlCode;
	}

	public List<PmPromotionSavg> getPmPromotionSavgList() {
		return pmPromotionSavgList;
	}

	public void setPmPromotionSavgList(List<PmPromotionSavg> pmPromotionSavgList) {
		this.pmPromotionSavgList = pmPromotionSavgList;
	}
}
