/*
 * Marker interface with no methods, implemented by Stat.
 */
package com.talvibex.laser.service.pattem.util;

public interface Function {
	
}
