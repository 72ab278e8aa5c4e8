package com.talvibex.laser.service.ext.channel.huifu.domain;

/**
 * The pay trade engine's split record, as the Huifu channel saves it.
 * memberGcode, memberGname: the order's receiving member.
 */
public class PteBalanceopDomain extends com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain {

	private static final long serialVersionUID = 1L;

	private String memberGcode;

	private String memberGname;

	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}
}
