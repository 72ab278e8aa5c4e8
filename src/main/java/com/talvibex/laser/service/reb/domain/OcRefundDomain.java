/*
 * Groups a refund's header Strings with a list of OcRefundGoodsDomain items, so one object carries
 * the header and its goods lines together. Values are only stored and returned through plain
 * accessors, and nothing checks that the header and items agree. OcRefundReDomain extends this
 * class with bill codes, dates and amounts.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.List;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class OcRefundDomain extends BaseDomain {
	private String channelCode;
	private String channelName;
	private String contractBillcode;
	private String custrelCode;
	private String departCode;
	private String departShortname;
	private String memberBcode;
	private String memberBname;
	private String memberGcode;
	/**
	 * Null until its setter runs, so callers must check for null as well as for an empty list
	 * before iterating.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
	private String refundCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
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

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	/**
	 * Returns the very list that was passed to the setter, not a copy, so adding or removing items
	 * through either reference changes what this bean holds.
	 */
	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	/**
	 * Accepts null or an empty list without complaint; any later reader sees exactly the reference
	 * passed here.
	 */
	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	/**
	 * refundCode is a plain String; no code here generates it or checks that it is unique.
	 */
	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}
}
