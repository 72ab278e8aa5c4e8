package com.talvibex.laser.service.balanceaccount;

/**
 * 对账常量
 * 
 *
 */
public class BalanceAccountConstants {
	//平台编码
	public static final String	SYS_CODE			= "ba";

}
