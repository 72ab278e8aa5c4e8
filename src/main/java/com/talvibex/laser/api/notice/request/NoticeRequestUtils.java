/*
 * Checks whether incoming request parameters describe a trade callback notice. It looks up a
 * request name from the first value of the method parameter and compares it with the callback
 * class's simple name.
 */
package com.talvibex.laser.api.notice.request;

import com.talvibex.laser.api.internal.util.LaserUtils;

import java.util.Map;

public class NoticeRequestUtils {

    public static boolean isTradeCallbackRequest(Map<String, String[]> params) {
        return isNoticeRequest(params, TradeCallbackRequest.class.getSimpleName());
    }
    
    private static boolean isNoticeRequest(Map<String, String[]> params, String prefix) {
        
        // A null map, a missing method key or a null value array all answer false before any
        // lookup.
        if (params == null || !params.containsKey("method") || params.get("method") == null) {
            return false;
        }
        String apiMethodName = LaserUtils.getRequestNameByApi(params.get("method")[0]);
        // A prefix test: the class name must start with the looked-up name, and a null lookup
        // gives false.
        if (apiMethodName != null && prefix != null && prefix.startsWith(apiMethodName)) {
            return true;
        }
        return false;
    }
}
