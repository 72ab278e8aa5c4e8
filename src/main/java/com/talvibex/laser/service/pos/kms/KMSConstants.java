/*
 * Holds the one shared constant: this module's system code string.
 */
package com.talvibex.laser.service.pos.kms;

public class KMSConstants {
	public static final String SYS_CODE = "VFIN.POS.KMS";

}
