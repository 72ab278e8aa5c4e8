/*
 * Holds shared constants as public static finals: a system code, three dotted API-name strings,
 * and boxed Integer data-state values; being Integer objects, the states should be compared with
 * equals rather than ==.
 */
package com.talvibex.laser.service.pay;

public class PaConstants {
	
	public static final String SYS_CODE = "PA";
	
	public static final String  PTE_PTRADE_API = "pte.ptrade.savePtrade";
	public static final String  PTE_PTRADEBACK_API = "pte.ptrade.saveParticipantByPtradeBack";
	public static final String PA_PAYMENTBACK_API = "pa.payment.updatePyamentToPteBack";
	/**
	 * The numbers carry no meaning in this class; only callers give them one, so read those
	 * callers before changing or reusing a value.
	 */
	public static final Integer DATA_STATE_0 = 0;
	public static final Integer DATA_STATE_1 = 1;
	public static final Integer DATA_STATE_2 = 2;
	public static final Integer DATA_STATE_3 = 3;
	public static final Integer DATA_STATE_4 = 4;
	public static final Integer DATA_STATE_5 = 5;
	public static final Integer DATA_STATE_9 = 9;
	public static final Integer DATA_STATE_10 = 10;
}
