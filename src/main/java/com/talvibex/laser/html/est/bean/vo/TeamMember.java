package com.talvibex.laser.html.est.bean.vo;

import com.talvibex.laser.html.est.bean.Member;

/**
 * A reported customer with the team user it belongs to, as 028's team report lists answer them (ReportCon,
 * ReportV2Con): the user's name and code, the team's name, the role type (0 marketing, 2 consultant) and the customer.
 */
public class TeamMember {

	private String userName;
	private String userCode;
	private String teamName;
	private Integer roleType;
	private Member member;

	public TeamMember(String userName, String userCode, String teamName, Member member) {
		this.userName = userName;
		this.userCode = userCode;
		this.teamName = teamName;
		this.member = member;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getTeamName() {
		return teamName;
	}

	public Integer getRoleType() {
		return roleType;
	}

	public void setRoleType(Integer roleType) {
		this.roleType = roleType;
	}

	public Member getMember() {
		return member;
	}
}
