/*
 * Holds two rule-name strings, a tenant code string and the int values 0, 1 and 2 as compile-time
 * constants.
 */
package com.talvibex.laser.service.sendgoods;

public class SendgoodsRule {
	public static final String SgOccontract = "SgOccontractRule";
	public static final String SgSendgoods = "SgSendgoodsRule";
	public static final String TENANTCODE="00000000";
	
	public static final int SENDGOODS_RULE_ZERO = 0;
	public static final int SENDGOODS_RULE_ONE = 1;
	public static final int SENDGOODS_RULE_TWO = 2;
}
