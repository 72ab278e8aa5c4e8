package com.talvibex.laser.html.est.team.bean;

/**
 * A team as the app's team pages send it (028's TeamExternalCon, um.user.saveTeam, updateTeam): the user service's
 * UmTeamDomain, with the team it is matched to (matchTeamCode), the team above it (relationBillno) and the role type
 * of the page (bizCode).
 */
public class TeamBean extends com.talvibex.laser.html.facade.um.domain.UmTeamDomain {

	private static final long serialVersionUID = 1L;

	private String matchTeamCode;
	private String relationBillno;
	private String bizCode;

	public String getMatchTeamCode() {
		return matchTeamCode;
	}

	public void setMatchTeamCode(String matchTeamCode) {
		this.matchTeamCode = matchTeamCode;
	}

	public String getRelationBillno() {
		return relationBillno;
	}

	public void setRelationBillno(String relationBillno) {
		this.relationBillno = relationBillno;
	}

	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}
}
