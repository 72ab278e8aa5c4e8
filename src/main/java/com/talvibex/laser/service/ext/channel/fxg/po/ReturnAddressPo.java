package com.talvibex.laser.service.ext.channel.fxg.po;

/**
 * 售后退货地址
 */
public class ReturnAddressPo {
}
