/*
 * Codes for the second part of the cached txnNum,respType setting; each selects the RespCode value
 * that handleRespondByMockType writes, and 04 also delays a minute.
 */
package com.talvibex.laser.service.pos.mock.cups.constant;

public class MockType {

	public static final String SUCCESS = "00";
	public static final String MAC_ERROR = "01";
	public static final String NOT_MAC_EXCEPTION = "02";
	public static final String SYSTEM_ERROR = "03";
	public static final String SYSTEM_TIME_OUT = "04";
	public static final String AMOUNT_OUT = "05";
	public static final String NOT_ENOUGTH_AMOUNT = "06";
	public static final String PIN_ERROR = "07";
	
}
