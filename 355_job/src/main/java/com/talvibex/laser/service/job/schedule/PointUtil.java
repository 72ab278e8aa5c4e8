/*
 * An empty class with no members.
 */
package com.talvibex.laser.service.job.schedule;

public class PointUtil {
	
}
