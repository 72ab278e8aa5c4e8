package com.talvibex.laser.html.facade.um.bean;

/**
 * A user as the pages' user selects list them (um.user.queryUserList): the login pages' UmUser; with what the app's
 * person form sends (028's UserExternalCon): the sms code, the kind of add, the team, relation type and group.
 */
public class UserBean extends com.talvibex.laser.html.ulogin.bean.UmUser {

	private static final long serialVersionUID = 1L;

	/** the sms code the form sends */
	private String verCode;

	public String getVerCode() {
		return verCode;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}

	/** "addTeam" where the person heads a new team */
	private String addType;

	public String getAddType() {
		return addType;
	}

	public void setAddType(String addType) {
		this.addType = addType;
	}

	/** the team the person joins */
	private String teamCode;

	public String getTeamCode() {
		return teamCode;
	}

	public void setTeamCode(String teamCode) {
		this.teamCode = teamCode;
	}

	/** the relation to the team ("1" where none is sent) */
	private String relationType;

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	/** the group the person joins */
	private String groupCode;

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
}
