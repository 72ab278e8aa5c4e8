/*
 * Two compile-time String constants; referencing classes inline their values, so changing one
 * means recompiling those classes.
 */
package com.talvibex.laser.service.finterface.iface;

public class InterfaceConstans {
	 public static final String SYS_CODE="INTERFACE";
	 public static final String FINTERFACE_CONFIG="FINTERFACE_CONFIG";
}
