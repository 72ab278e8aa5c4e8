package com.talvibex.laser.service.share;

/**
 * Constants of the share service: the kinds of user/goods rate conditions (Scope_Type: who may
 * share, Rate_Type: the rate that applies) and the states of forecast settlement lists
 * (Forecast_Type_Into: counted in, Forecast_Type_Out: taken out again by a refund).
 */
public class ShareConstants {

	public static final Integer Scope_Type = 0;

	public static final Integer Rate_Type = 1;

	public static final Integer Forecast_Type_Into = 0;

	public static final Integer Forecast_Type_Out = 1;
}
