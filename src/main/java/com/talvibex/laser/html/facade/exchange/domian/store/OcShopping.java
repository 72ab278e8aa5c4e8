package com.talvibex.laser.html.facade.exchange.domian.store;

import java.util.List;

/**
 * A cart as the pages assemble it from chosen lines before it becomes an order: the order service's OcShopping, with
 * the seller, buyer name, channel and its packages.
 */
public class OcShopping extends com.talvibex.laser.service.contract.model.OcShopping {

	private String memberCode;
	private String memberName;
	private String memberBname;
	private String channelCode;
	private String channelName;
	private List<OcPackage> packageList;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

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

	public List<OcPackage> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackage> packageList) {
		this.packageList = packageList;
	}
}
