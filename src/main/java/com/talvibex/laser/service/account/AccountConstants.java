/*
 * Holds one public system-code constant for the account package.
 */
package com.talvibex.laser.service.account;

public class AccountConstants {

	public static final String SYS_CODE = "vd.ACCOUNT";
}
