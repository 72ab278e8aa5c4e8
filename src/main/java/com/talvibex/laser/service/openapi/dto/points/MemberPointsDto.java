/*
 * Carries mobile and member_code as nullable Strings with no check that either is set, so any rule
 * requiring one of them is enforced outside this class.
 */
package com.talvibex.laser.service.openapi.dto.points;

import java.io.Serializable;

/**
 * 会员积分余额查询: 手机号或会员卡号
 */
public class MemberPointsDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mobile;
	private String member_code;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMember_code() {
		return member_code;
	}

	public void setMember_code(String member_code) {
		this.member_code = member_code;
	}
}
