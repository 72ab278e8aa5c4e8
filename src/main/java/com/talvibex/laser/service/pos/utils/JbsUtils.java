/*
 * Static helpers that build the JSON strings returned by the POS services, in two shapes. getMap,
 * getSuccessMap and getErrorMap produce a sysRecode/errorCode/msg/dataObj/success envelope. The
 * Pos variants produce a success/msg/returnData/returnData2 envelope. checkParam turns a value
 * into text, mapping null-like values to "".
 */
package com.talvibex.laser.service.pos.utils;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class JbsUtils {

    /**
     * Returns "" for null or for any value whose text is "null" in any letter case, e.g. "NULL"
     * gives "", while 0 gives "0".
     */
    public static String checkParam(Object obj) {
        if (null != obj && !String.valueOf(obj).toLowerCase().equals("null")) {
            return String.valueOf(obj);
        }
        return "";
    }


    public static String getMap(String sysRecode, String errorCode, String msg, String dataObj, boolean flag) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Appending "" turns a null argument into the text "null" instead of a JSON null.
        map.put("sysRecode", sysRecode + "");
        map.put("errorCode", errorCode + "");
        map.put("msg", msg + "");
        map.put("dataObj", dataObj + "");
        map.put("success", flag);

        return JsonUtil.buildNormalBinder().toJson(map);
    }

    public static String getSuccessMap(String dataObj) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sysRecode", "success");
        map.put("errorCode", "");
        map.put("msg", "操作成功");
        // dataObj is always text here, so getSuccessMap(null) yields "null".
        map.put("dataObj", dataObj + "");
        map.put("success", true);

        return JsonUtil.buildNormalBinder().toJson(map);
    }

    public static String getErrorMap(String msg, String dataObj) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sysRecode", "error");
        map.put("errorCode", "-1");
        map.put("msg", msg + "");
        map.put("dataObj", dataObj + "");
        map.put("success", false);

        return JsonUtil.buildNormalBinder().toJson(map);
    }


    public static String getPosSuccessMap(Object successData) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("success", true);
        map.put("msg", "操作成功");
        // returnData keeps the object as given, so lists and beans are serialized as nested JSON
        // rather than as text.
        map.put("returnData", successData);
        map.put("returnData2", "");
        return JsonUtil.buildNormalBinder().toJson(map);
    }

    public static String getPosErrorMap(String errorMsg, Object successData, Object errorData) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("success", false);
        map.put("msg", errorMsg + "");
        // Unlike msg, both data fields are stored without string conversion, so a null stays null.
        map.put("returnData", successData);
        map.put("returnData2", errorData);
        return JsonUtil.buildNormalBinder().toJson(map);
    }

}
