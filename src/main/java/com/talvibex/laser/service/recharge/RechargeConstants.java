/*
 * Holds the system code constant that identifies the recharge service.
 */
package com.talvibex.laser.service.recharge;

/**
 * 充值常量池
 * 
 *
 */
public class RechargeConstants {
	
	public static final String SYS_CODE = "cp.Recharge";
	
}
