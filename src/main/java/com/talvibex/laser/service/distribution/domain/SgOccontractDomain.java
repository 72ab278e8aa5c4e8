/*
 * Carries an order's bill code with a channel code, two member codes and a user name; each setter
 * stores its argument unchecked.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class SgOccontractDomain extends BaseDomain {
	private String channelCode;
	/**
	 * Any string, null included, is kept; nothing here checks that it names an existing order.
	 */
	private String contractNbbillcode;
	/**
	 * Separate from memberCode; neither is copied into the other.
	 */
	private String memberCcode;
	private String memberCode;
	private String userName;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
