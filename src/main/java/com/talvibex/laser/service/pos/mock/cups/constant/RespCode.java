/*
 * Values written under respCode by handleRespondByMockType; SUCCESS is also returned after the
 * simulated timeout.
 */
package com.talvibex.laser.service.pos.mock.cups.constant;

public class RespCode {
	public static final String MAC_ERROR = "A0";
	public static final String SYS_ERROR = "96";
	public static final String SUCCESS = "00";
	public static final String FORMAT_ERROR = "30";
	public static final String AMOUNT_OUT = "13";
	public static final String NOT_ENOUGTH_AMOUNT = "61";
	public static final String PIN_ERROR = "75";
	
	
}
