/*
 * Builds the JSON reply envelope with fields sysRecode, errorCode, msg, dataObj and success, and
 * serializes it with JsonUtil's normal binder.
 */
package com.talvibex.laser.service.cdp.util;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class CdpUtils {
    /**
     * Success replies carry a fixed message and a blank errorCode, with dataObj copied through.
     */
    public static String returnSuccessStr(final String dataObj) {
        final Map<String, Object> map = new HashMap<>();
        map.put("sysRecode", "success");
        map.put("errorCode", "");
        map.put("msg", "操作成功");
        map.put("dataObj", dataObj);
        map.put("success", true);
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    public static String returnErrorStr(final String dataObj) {
        // Uses the default prefix "异常", so returnErrorStr("timeout") gives msg "异常:timeout".
        return returnErrorStr("异常", dataObj);
    }
    public static String returnErrorStr(final String msg, final String dataObj) {
        final Map<String, Object> map = new HashMap<>();
        map.put("sysRecode", "error");
        map.put("errorCode", "-1");
        // msg always joins the prefix and dataObj with a colon, so dataObj appears in both msg and
        // dataObj.
        map.put("msg", msg + ":" + dataObj);
        map.put("dataObj", dataObj);
        map.put("success", false);
        return JsonUtil.buildNormalBinder().toJson(map);
    }
}
