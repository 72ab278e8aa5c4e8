/*
 * Declares one public String constant holding this module's system code.
 */
package com.talvibex.laser.service.pos.branch;

public class BranchConstants {
	public static final String SYS_CODE="posb.POS.BRANCH";
}
