/*
 * Maps message type and message code pairs to transaction numbers through TxnNumConfig, and turns
 * a request transaction number into its response form. Business messages take the code from the
 * first two characters of the reserved field, or of field 60 when read from a context; management
 * messages take up to three characters starting at index 8.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

import com.talvibex.laser.service.protocol.iso8583.config.convert.TxnNumConfig;
import com.talvibex.laser.service.protocol.iso8583.msghandler.MsgContext;
import com.talvibex.laser.service.protocol.iso8583.msghandler.domain.ComposeDomain;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.MngMsg;
import com.talvibex.laser.service.protocol.iso8583.msghandler.vo.TxnMsg;

public class TxnNumUtil {

	private static final String responseTxnNumPrefix = "2";

	/**
	 * Keeps the first three characters and appends "2": "1011" gives "1012", and anything past the
	 * fourth character is dropped.
	 */
	public static String getResponseTxnNum(String requestTxnNum) {
		return requestTxnNum.substring(0, 3) + responseTxnNumPrefix;
	}
	
	/**
	 * True only when everything after the third character is exactly "2", so "1012" matches and
	 * "10120" does not.
	 */
	public static boolean isResponseTxnNum(String txnNum) {
		return responseTxnNumPrefix.equals(txnNum.substring(3));
	}

	public static String getTxnNum(TxnNumConfig txnNumConfig, String msgType, String msgCode) {
		if (txnNumConfig == null) {
			return null;
		}
		String txnNum = "";
		// Key format: type "0200" with code "22" looks up "0200_22". A null config or null config
		// map gives null.
		String key = msgType + "_" + msgCode;
		if (txnNumConfig.getConfigMap() != null) {
			txnNum = (String) txnNumConfig.getConfigMap().get(key);
		}else{
			return null;
		}
		return txnNum;
	}

	public static void handleTxnNum(TxnNumConfig txnNumConfig, TxnMsg txnMsg) {
		String fldReservedStr = txnMsg.getFldReserved();
		if (fldReservedStr == null) {
			return;
		}
		// A reserved field shorter than two characters throws StringIndexOutOfBoundsException.
		String msgCode = fldReservedStr.substring(0, 2);
		String msgType = txnMsg.getMsgType();
		txnMsg.setTxnNum(getTxnNum(txnNumConfig, msgType, msgCode));
	}

	public static void handleTxnNum(TxnNumConfig txnNumConfig, MngMsg mngMsg) {
		String fldReservedStr = mngMsg.getFldReserved();
		if (fldReservedStr == null) {
			return;
		}
		// "00000001001" gives "001"; a reserved field of exactly eight characters gives an empty
		// code.
		String msgCode = fldReservedStr.substring(8);
		if (msgCode.length() > 3) {
			msgCode = msgCode.substring(0, 3);
		}
		String msgType = mngMsg.getMsgType();
		mngMsg.setTxnNum(getTxnNum(txnNumConfig, msgType, msgCode));
	}
	
	/**
	 * Same code extraction as the MngMsg overload, but reads field 60 from the context and returns
	 * null when that field is absent.
	 */
	public static String handleTxnNumForMng(TxnNumConfig txnNumConfig, MsgContext msgContext, String source) {
		ComposeDomain composeDomain = (ComposeDomain) msgContext.getValues().get(60);
		if (composeDomain == null) {
			return null;
		}
		String fldReservedStr = DomainUtil.getComposeDomainString(composeDomain);
		String msgCode = fldReservedStr.substring(8);
		if (msgCode.length() > 3) {
			msgCode = msgCode.substring(0, 3);
		}
		String msgType = msgContext.getType();
		return getTxnNum(txnNumConfig, msgType, msgCode);
	}
	
	/**
	 * Business counterpart of handleTxnNumForMng, taking the first two characters of field 60 as
	 * the code.
	 */
	public static String handleBussinessTxnNum(TxnNumConfig txnNumConfig, MsgContext msgContext, String source) {
		ComposeDomain composeDomain = (ComposeDomain) msgContext.getValues().get(60);
		if (composeDomain == null) {
			return null;
		}
		String fldReservedStr = DomainUtil.getComposeDomainString(composeDomain);
		String msgCode = fldReservedStr.substring(0, 2);
		String msgType = msgContext.getType();
		return getTxnNum(txnNumConfig, msgType, msgCode);
	}
	
	public static void main(String[] args) {
		
	}
}
