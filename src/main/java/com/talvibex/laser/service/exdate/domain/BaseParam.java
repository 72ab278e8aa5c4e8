/*
 * Holds a trade way code and a string of its fields, both protected so that subclasses can read
 * them directly.
 */
package com.talvibex.laser.service.exdate.domain;

public class BaseParam {
	
	protected String tradeWayCode;
	
	protected String tradeWayFeilds;

	public String getTradeWayCode() {
		return tradeWayCode;
	}

	public void setTradeWayCode(String tradeWayCode) {
		this.tradeWayCode = tradeWayCode;
	}

	public String getTradeWayFeilds() {
		return tradeWayFeilds;
	}

	public void setTradeWayFeilds(String tradeWayFeilds) {
		this.tradeWayFeilds = tradeWayFeilds;
	}

}
