package com.talvibex.laser.service.finterface;

/**
 * Constants of the finance interface service.
 */
public class FinterfaceConstants {

	/** finterfaceAuth of an interface that needs authorization before it is called */
	public static final Integer NEED_AUTH = 1;
}
