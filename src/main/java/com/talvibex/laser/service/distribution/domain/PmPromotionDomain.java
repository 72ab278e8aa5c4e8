/*
 * Carries a promotion's code, a member code, two integer flags and a list of supplier entries. The
 * integer promotionSup and the list pmPromotionSupList are set independently, so nothing here
 * keeps one consistent with the other.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class PmPromotionDomain extends BaseDomain {
	/**
	 * Boxed Integer, null until set, so unboxing it without a check throws NullPointerException.
	 */
	private Integer dataOpnextbillstate;
	private String memberCcode;
	private String pbCode;
	private List<PmPromotionSupDomain> pmPromotionSupList;
	private Integer promotionSup;

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	/**
	 * Returns the list reference passed to the setter, so callers that modify it change this
	 * bean's contents.
	 */
	public List<PmPromotionSupDomain> getPmPromotionSupList() {
		return pmPromotionSupList;
	}

	public void setPmPromotionSupList(List<PmPromotionSupDomain> pmPromotionSupList) {
		this.pmPromotionSupList = pmPromotionSupList;
	}

	public Integer getPromotionSup() {
		return promotionSup;
	}

	public void setPromotionSup(Integer promotionSup) {
		this.promotionSup = promotionSup;
	}
}
