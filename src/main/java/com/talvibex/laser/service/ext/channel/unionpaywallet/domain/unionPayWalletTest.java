/*
 * Static helpers that copy a fixed set of wallet order, payment and refund keys from an incoming
 * string map into a new HashMap, so extra keys are dropped and the caller's map is not modified.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.domain;

import java.util.HashMap;
import java.util.Map;

public class unionPayWalletTest {
	/**
	 * Absent keys are still put with a null value, since HashMap accepts nulls, so the result
	 * always holds all six order keys.
	 */
	public static Map<String, String> getOrderWallet(Map<String, String> param) {
		
		Map<String, String> getOrderWallet = new HashMap<>();
		getOrderWallet.put("outTradeNo", param.get("outTradeNo"));// 流水号
		getOrderWallet.put("walletId", param.get("walletId"));
		getOrderWallet.put("subject", param.get("subject"));
		getOrderWallet.put("orderAmt", param.get("orderAmt"));
		getOrderWallet.put("merWalletId", param.get("merWalletId"));
		getOrderWallet.put("merName", param.get("merName"));
		
		return getOrderWallet;
	}

	/**
	 * Builds the seven payment keys the same way; each key appears in the result even when it is
	 * missing from param.
	 */
	public static Map<String, String> getOrderWalletPay(Map<String, String> param) {
		Map<String, String> getOrderWalletPay = new HashMap<>();
		getOrderWalletPay.put("mctOrderNo", param.get("mctOrderNo"));
		getOrderWalletPay.put("outTradeNo", param.get("outTradeNo"));
		getOrderWalletPay.put("payType", param.get("payType"));
		getOrderWalletPay.put("walletId", param.get("walletId"));
		getOrderWalletPay.put("transAmt", param.get("transAmt"));
		getOrderWalletPay.put("orderAmt", param.get("orderAmt"));
		getOrderWalletPay.put("merWalletId", param.get("merWalletId"));
		return getOrderWalletPay;
	}

	/**
	 * Builds the six refund keys, including the original merchant order number under
	 * oriMctOrderNo.
	 */
	public static Map<String, String> getRefundWalletPay(Map<String, String> param) {
		Map<String, String> getOrderWalletPay = new HashMap<>();
		getOrderWalletPay.put("refundOutTradeNo",  param.get("refundOutTradeNo"));
		getOrderWalletPay.put("oriMctOrderNo", param.get("oriMctOrderNo"));
		getOrderWalletPay.put("outTradeNo", param.get("outTradeNo"));
		getOrderWalletPay.put("walletId", param.get("walletId"));
		getOrderWalletPay.put("merWalletId", param.get("merWalletId"));
		getOrderWalletPay.put("refundAmt", param.get("refundAmt"));
		return getOrderWalletPay;
	}

}
