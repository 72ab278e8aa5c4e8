package com.talvibex.laser.service.ext.channel.yl.util;

/**
 * Form POSTs of the channel: yb's.
 */
public class HttpsUtils extends com.talvibex.laser.service.ext.channel.yb.util.HttpsUtils {
}
