/*
 * Extends the order service's cart answer with the seller, the buyer name, the channel, and a
 * package list typed to the pages' package domain. All added fields are plain mutable properties
 * that start null. The JSON annotations on the class and on setPackageList together decide which
 * field an incoming shoppingpackageList key fills.
 */
package com.talvibex.laser.html.facade.exchange.domian;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A cart as the order service answers it (oc.shopping.queryShoppingPage): its domain, with the seller, buyer name, channel
 * and packages the pages read (the service answers them as shoppingpackageList).
 */
@JsonIgnoreProperties(value = "shoppingpackageList", allowGetters = true)
public class OcShoppingReDomain extends com.talvibex.laser.service.contract.domain.OcShoppingReDomain {

	private String memberCode;
	private String memberName;
	private String memberBname;
	private String channelCode;
	private String channelName;
	private List<OcPackageDomain> packageList;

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

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	/**
	 * The class-level ignore drops shoppingpackageList when reading but still lets getters write
	 * it, while this alias accepts that same key as packageList when reading. Check both
	 * annotations together before renaming either one.
	 */
	@JsonAlias("shoppingpackageList")
	public void setPackageList(List<OcPackageDomain> packageList) {
		this.packageList = packageList;
	}
}
