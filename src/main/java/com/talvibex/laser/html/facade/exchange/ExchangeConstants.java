package com.talvibex.laser.html.facade.exchange;

/** Constants of the exchange pages: an order's data states. */
public class ExchangeConstants {

	/** a new order, not paid yet */
	public static final int dataState_0 = 0;
}
