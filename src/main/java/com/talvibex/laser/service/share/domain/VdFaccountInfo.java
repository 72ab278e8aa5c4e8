/*
 * Pairs one BigDecimal amount with a list of VdFaccountOuterSubset entries. No code here sums the
 * list or checks it against the amount, so the two agree only if callers set them that way.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.share.model.VdFaccountOuterSubset;
import java.math.BigDecimal;
import java.util.List;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class VdFaccountInfo {
	private BigDecimal faccountAmount;
	private List<VdFaccountOuterSubset> subsetList;

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public List<VdFaccountOuterSubset> getSubsetList() {
		return subsetList;
	}

	public void setSubsetList(List<VdFaccountOuterSubset> subsetList) {
		this.subsetList = subsetList;
	}
}
