/*
 * Derives a response message type from a request type: "0200" gives "0210", "0420" gives "0430",
 * and any other type is returned unchanged.
 */
package com.talvibex.laser.service.protocol.iso8583.msghandler.util;

public class ResponseTypeUtil {
	
	public static String getResponseType(String reqmessagetype) {
		String respmessagetype = reqmessagetype.substring(0, 2);
		if (reqmessagetype.substring(2).equals("00")) {
			respmessagetype = respmessagetype + "10";
		}else if(reqmessagetype.substring(2).equals("20")){
			respmessagetype = respmessagetype + "30";
		}else{
			respmessagetype = reqmessagetype;
		}
		return respmessagetype;
	}
}
