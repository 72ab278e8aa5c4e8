/*
 * Carries the apply state, apply description and supply id for one supply entry as a serializable
 * bean. It has no timestamps, unlike CmsSupplyDomain, which repeats these three fields and adds
 * dates.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

public class CmsSupplyApplyDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer applyState;
	private String applyDesc;
	private Integer supplyId;

	public Integer getApplyState() {
		return applyState;
	}

	public void setApplyState(Integer applyState) {
		this.applyState = applyState;
	}

	public String getApplyDesc() {
		return applyDesc;
	}

	public void setApplyDesc(String applyDesc) {
		this.applyDesc = applyDesc;
	}

	public Integer getSupplyId() {
		return supplyId;
	}

	public void setSupplyId(Integer supplyId) {
		this.supplyId = supplyId;
	}
}
