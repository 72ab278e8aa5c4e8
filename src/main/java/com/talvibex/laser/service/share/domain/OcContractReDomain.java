/*
 * Groups a contract's member fields with its goods lines, each an OcContractGoodsDomain, in one
 * bean extending BaseDomain.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class OcContractReDomain extends BaseDomain {
	/**
	 * Null until set, so callers that iterate it must check for null first.
	 */
	private List<OcContractGoodsDomain> goodsList;
	private String memberBcode;
	private String memberBname;
	private String memberCname;

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through this bean.
	 */
	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
}
