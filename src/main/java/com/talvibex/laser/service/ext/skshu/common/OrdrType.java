/*
 * Holds the two order type codes, AN and AB, as shared string constants.
 */
package com.talvibex.laser.service.ext.skshu.common;

public class OrdrType {
	 //订单类型，AN:双清订单，AB:单清订单
    public final static String   AN= "AN";
    public final static String   AB= "AB";
   
}
