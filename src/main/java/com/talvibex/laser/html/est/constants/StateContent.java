package com.talvibex.laser.html.est.constants;

/**
 * 028_est's customer state contents: 014's com.talvibex.laser.html.constants.StateContent, and the state record type
 * 028's pages save (the estate service's STATE_TYPE_2).
 */
public class StateContent extends com.talvibex.laser.html.constants.StateContent {

	public static final Integer STATE_TYPE_2 = 2;
}
