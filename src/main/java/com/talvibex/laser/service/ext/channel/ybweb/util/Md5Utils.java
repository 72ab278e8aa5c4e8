package com.talvibex.laser.service.ext.channel.ybweb.util;

/**
 * The hmac of the Yeepay requests: yb's.
 */
public class Md5Utils extends com.talvibex.laser.service.ext.channel.yb.util.Md5Utils {
}
