package com.talvibex.laser.service.ext.channel.wscashier.util;

/**
 * The MYbank client settings of the cashier channel: the gateway address, the merchant's private
 * key and the bank's public key (Base64); none set, so the notification answers go unsigned.
 */
public class MybankConfig {

	public static String bkServerUrl;

	public static String privateKey;

	public static String mybankPublicKey;
}
