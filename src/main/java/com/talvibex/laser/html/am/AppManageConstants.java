package com.talvibex.laser.html.am;

/**
 * The application configuration pages' constants: an application's key sets (sm.security seclists)
 * are one for its test environment and one for production (seclistUtype).
 */
public class AppManageConstants {

	/** seclistUtype of the test environment's keys */
	public static final Integer SEC_LIST_UTYPE_TEST = 0;
	/** seclistUtype of the production environment's keys */
	public static final Integer SEC_LIST_UTYPE_PRO = 1;
}
