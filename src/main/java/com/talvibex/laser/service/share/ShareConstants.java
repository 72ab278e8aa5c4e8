package com.talvibex.laser.service.share;

/**
 * Constants of the share service: the kinds of user/goods rate conditions (Scope_Type: who may
 * share, Rate_Type: the rate that applies) and the states of forecast settlement lists
 * (Forecast_Type_Into: counted in, Forecast_Type_Out: taken out again by a refund). A forecast
 * row's memo says "预估收入" (forecast income) for state 7 and "预估扣除" for any other
 * (ShShsettlOplistServiceImpl.saveShShsettlList), so Into is 7; Out is only known to differ.
 */
public class ShareConstants {

	public static final Integer Scope_Type = 0;

	public static final Integer Rate_Type = 1;

	public static final Integer Forecast_Type_Into = 7;

	public static final Integer Forecast_Type_Out = 1;
}
