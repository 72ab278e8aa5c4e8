/*
 * Plain data holder for a channel code with a member code and name. Each field is a String that is
 * read and written only through its getter and setter.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class DisChannelDomain extends BaseDomain {

	/**
	 * Kept fixed so that Java serialization still accepts stored instances after the class is
	 * recompiled.
	 */
	private static final long serialVersionUID = 312762197177173509L;

	private String channelCode;
	private String memberMcode;
	private String memberMname;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
}
