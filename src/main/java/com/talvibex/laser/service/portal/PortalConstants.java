package com.talvibex.laser.service.portal;

/**
 * Constants of the portal (cms) services.
 */
public class PortalConstants {
	/** 发布过 */
	public static final Integer DATA_OPBILLSTATE_1 = 1;
	/** htmltag type 0 */
	public static final Integer HTMLTAG_TYPE_0 = 0;
	/** htmltag type 1 */
	public static final Integer HTMLTAG_TYPE_1 = 1;
	/** supply apply state 1 */
	public static final Integer APPLYSTATE_1 = 1;
}
