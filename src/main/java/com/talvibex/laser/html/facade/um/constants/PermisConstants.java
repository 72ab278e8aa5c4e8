package com.talvibex.laser.html.facade.um.constants;

/**
 * The permission service's constants as the pages read them (service.permis.PermisConstants):
 * a grant's operator type and the state of a granted menu.
 */
public class PermisConstants {

	/** opPermissionType of a grant to a tenant */
	public static final Integer PERMIS_TYPE_TENANT = com.talvibex.laser.service.permis.PermisConstants.PERMIS_TYPE_TENANT;
	/** opPermissionType of a grant to an operator (a user) */
	public static final Integer PERMIS_TYPE_OPER = com.talvibex.laser.service.permis.PermisConstants.PERMIS_TYPE_OPER;
	/** opPermissionType of a grant to a role */
	public static final Integer PERMIS_TYPE_ROLE = com.talvibex.laser.service.permis.PermisConstants.PERMIS_TYPE_ROLE;
	/** opPermissionState of a granted menu that is on */
	public static final int USER_STATE_ON = com.talvibex.laser.service.permis.PermisConstants.USER_STATE_ON;
	/** opPermissionState of a granted menu that is off */
	public static final int USER_STATE_OFF = com.talvibex.laser.service.permis.PermisConstants.USER_STATE_OFF;
}
