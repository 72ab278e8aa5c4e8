/*
 * Holds one string constant and no other members.
 */
package com.talvibex.laser.localkey;

public class SgLocal {

	//商品发送接口 K:D-K
	public static final String SGSENDGOODSAPI = "SgSendgoodsApi-sendgoodsApiCode";
	
}
