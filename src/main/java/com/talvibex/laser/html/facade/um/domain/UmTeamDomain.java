package com.talvibex.laser.html.facade.um.domain;

/** A team as the elevator pages send it (um.team.saveTeam): the user service's domain. */
public class UmTeamDomain extends com.talvibex.laser.service.user.domain.UmTeamDomain {

	private static final long serialVersionUID = 1L;
}
