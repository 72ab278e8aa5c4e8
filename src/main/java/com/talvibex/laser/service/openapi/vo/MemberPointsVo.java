/*
 * Groups a member's point figures and identity into five string properties with plain accessors
 * and no computation.
 */
package com.talvibex.laser.service.openapi.vo;

import java.io.Serializable;

/**
 * 会员积分余额查询的回答: 可用积分、已用积分、等级、姓名、会员卡号
 */
public class MemberPointsVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String consume_availd_points;
	private String consume_used_points;
	private String userLevel;
	private String name;
	private String member_code;

	/**
	 * Points are held as strings, so any sum or comparison needs parsing by the caller, and a
	 * non-numeric value passes through unchecked.
	 */
	public String getConsume_availd_points() {
		return consume_availd_points;
	}

	public void setConsume_availd_points(String consume_availd_points) {
		this.consume_availd_points = consume_availd_points;
	}

	public String getConsume_used_points() {
		return consume_used_points;
	}

	public void setConsume_used_points(String consume_used_points) {
		this.consume_used_points = consume_used_points;
	}

	/**
	 * userLevel is a free string; no set of allowed levels is enforced here.
	 */
	public String getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMember_code() {
		return member_code;
	}

	public void setMember_code(String member_code) {
		this.member_code = member_code;
	}
}
