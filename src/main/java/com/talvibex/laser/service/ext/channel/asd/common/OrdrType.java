/*
 * Holds two order type codes as shared string constants for comparisons.
 */
package com.talvibex.laser.service.ext.channel.asd.common;

/**
 * 用于保存订单类型字典
 * 
 */
public class OrdrType {

  public static final String AN = "AN";
  
  public static final String AB = "AB";
}
