package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class ResEvaluateReplyDomain extends BaseDomain {
	private String memberCcode;

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
}
