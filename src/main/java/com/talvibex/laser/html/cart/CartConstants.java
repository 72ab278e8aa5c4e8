package com.talvibex.laser.html.cart;

/**
 * The order states the cart pages move an order between (oc.contract.updateContractState): 0 open, 9 cancelled.
 */
public class CartConstants {

	public static final Integer dataState_0 = 0;

	public static final Integer dataState_9 = 9;
}
