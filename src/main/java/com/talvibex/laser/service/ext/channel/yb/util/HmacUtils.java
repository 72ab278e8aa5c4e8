/*
 * Builds Yeepay request signatures by joining the values of a fixed, ordered list of parameter
 * names as "name=value" pairs with "&". The joined string is passed with the key to
 * Md5Utils.encoderHmacSha256. Each array lists the signed fields for one operation; the Map
 * overloads always use paramHmac, while the Multimap overload takes the array as an argument. With
 * divideHmac and values P, M, O, U, D, the input is
 * "parentMerchantNo=P&merchantNo=M&orderId=O&uniqueOrderNo=U&divideRequestId=D".
 */
package com.talvibex.laser.service.ext.channel.yb.util;

import com.yeepay.shade.com.google.common.collect.Multimap;

import java.util.Map;

public final class HmacUtils {
    public static final String[] paramHmac = {"parentMerchantNo", "merchantNo", "orderId", "orderAmount", "notifyUrl"};

    public static final String[] orderQueryHmac = {"parentMerchantNo", "merchantNo", "orderId", "uniqueOrderNo"};

    public static final String[] reFundHmac = {"parentMerchantNo", "merchantNo", "orderId", "uniqueOrderNo", "refundRequestId", "refundAmount"};

    public static final String[] reFundQueryHmac = {"parentMerchantNo", "merchantNo", "refundRequestId", "orderId", "uniqueRefundNo"}; 

    public static final String[] fullsettleHmac = {"parentMerchantNo", "merchantNo", "orderId", "uniqueOrderNo"}; 
    		
    public static final String[] divideHmac = {"parentMerchantNo", "merchantNo", "orderId", "uniqueOrderNo", "divideRequestId"}; 
    public static String hmac(Map<String, String> params, String hmacKey) {
        StringBuilder sb = new StringBuilder();
        for (String key : paramHmac) {
            // A missing key appends "null" as its value; the trailing "&" is cut after the loop.
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        String hmacStr = sb.subSequence(0, sb.length() - 1).toString();
        return Md5Utils.encoderHmacSha256(hmacStr, hmacKey);
    }
    
    public static String hmac1(Map<String, Object> params, String hmacKey) {
        StringBuilder sb = new StringBuilder();
        for (String key : paramHmac) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        String hmacStr = sb.subSequence(0, sb.length() - 1).toString();
        return Md5Utils.encoderHmacSha256(hmacStr, hmacKey);
    }
    
    public static String hmac(Multimap<String, String> params, String []paramArr, String hmacKey) {
        StringBuilder sb = new StringBuilder();
        String str = null;
        for (String key : paramArr) {
        	sb.append(key).append("=");
        	// Multimap values print as "[value]"; strip the brackets
        	str = params.get(key).toString();
        	str = str.substring(1, str.length() - 1);
            sb.append(str);
            sb.append("&");
        }
        // The name array must be non-empty: with no names, length - 1 is -1 and subSequence
        // throws.
        String hmacStr = sb.subSequence(0, sb.length() - 1).toString();
        return Md5Utils.encoderHmacSha256(hmacStr, hmacKey);
    }
}
