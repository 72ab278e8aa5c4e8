/*
 * Shared constants for the wa code: a system code, string engine states, and integer state values
 * for pushed goods and for customer-service records, all as public static fields with no
 * behaviour.
 */
package com.talvibex.laser.service.wa;

public class WaConstants {
	
	public static final String SYS_CODE = "wa";
    
	//引擎状态
	public static final String ES_ADD = "add";
	public static final String ES_UP = "up";
	public static final String ES_INSERT = "insert";
	public static final String ES_EDIT = "edit";
	public static final String ES_UPDATE = "update";
	public static final String ES_OK = "ok";
	public static final String ES_DOWN = "down" ;
	public static final String ES_DELETE = "delete" ;
	public static final String ES_DELETEOP = "deleteop" ;
	//推送商品状态
	public static final Integer WA_DATASTATE_0 = 0 ;
	public static final Integer WA_DATASTATE_1 = 1 ;
	public static final Integer WA_DATASTATE_2 = 2 ;
	public static final Integer WA_DATASTATE_3 = 3 ;
	public static final Integer WA_DATASTATE_4 = 4 ;
	public static final Integer WA_DATASTATE_5 = 5 ;
	//客服状态
	public static final Integer Tk_DATASTATE_0 = 0 ;
	/**
	 * These reuse the numbers 0 to 2 of WA_DATASTATE, so a state value alone doesn't tell which of
	 * the two sets it came from.
	 */
	public static final Integer Tk_DATASTATE_1 = 1 ;
	public static final Integer Tk_DATASTATE_2 = 2 ;
}
