/*
 * Holds one payment of a sale order, its settlement style and original amount, both as strings
 * written as same-named XML elements.
 */
package com.talvibex.laser.service.adapter.sendgoods.yybean;

public class Settlement {
	
	private String SettleStyle;
	private String OrigAmount;
	public String getSettleStyle() {
		return SettleStyle;
	}
	public void setSettleStyle(String settleStyle) {
		SettleStyle = settleStyle;
	}
	public String getOrigAmount() {
		return OrigAmount;
	}
	public void setOrigAmount(String origAmount) {
		OrigAmount = origAmount;
	}
	
}
