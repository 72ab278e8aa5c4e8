/*
 * Holds one constant, the system identifier string for this module.
 */
package com.talvibex.laser.service.esserver;

public class EsserverConstants {
	 public static final String SYS_CODE="essever";//系统标识
}
