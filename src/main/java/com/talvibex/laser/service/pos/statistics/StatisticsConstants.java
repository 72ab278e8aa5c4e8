/*
 * Holds the system code string shared by the POS statistics module.
 */
package com.talvibex.laser.service.pos.statistics;

public class StatisticsConstants {
	public static final String SYS_CODE = "poss.POS.STATISTICS";
}
