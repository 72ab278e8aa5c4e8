package com.talvibex.laser.service.ext.channel.wechatmini.sign;

/**
 * MD5 of the signed text: wechatpaypc's.
 */
public class MD5 extends com.talvibex.laser.service.ext.channel.wechatpaypc.sign.MD5 {
}
