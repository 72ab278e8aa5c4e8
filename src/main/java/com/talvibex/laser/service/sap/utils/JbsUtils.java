/*
 * Builds the JSON reply strings and outbound request headers used by the SAP service code. It also
 * turns loose parameters into strings. Each method is static and shares no state, so calls can
 * come in any order. The reply builders fill a HashMap and serialise it through JsonUtil's normal
 * binder. Two key layouts are used: sysRecode/errorCode/dataObj, and returnData/returnData2.
 */
package com.talvibex.laser.service.sap.utils;

import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class JbsUtils {
    /**
     * Returns "" for null and for any value whose string form is "null" in any case, so both null
     * and "NULL" give "". Any other value comes back as String.valueOf(target).
     */
    public static String checkParam(Object target) {
        if (null != target && (!(String.valueOf(target).toLowerCase().equals("null")))) {
            return String.valueOf(target);
        }
        return "";
    }
    public static String getMap(String sysRecode,String errorCode, String msg, String dataObj,boolean status) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        // Appending "" turns a null argument into the literal text "null" rather than dropping the
        // key.
        reqMap.put("sysRecode", sysRecode+"");
        reqMap.put("errorCode", errorCode+"");
        reqMap.put("msg", msg+"");
        // dataObj is a String, so any JSON it holds is written as a quoted string and not as a
        // nested object.
        reqMap.put("dataObj", dataObj+"");
        reqMap.put("success", status);
        return JsonUtil.buildNormalBinder().toJson(reqMap);
    }
    public static String getSuccessMap(String dataObj) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("sysRecode", "success");
        reqMap.put("errorCode", "");
        reqMap.put("msg", "操作成功");
        reqMap.put("dataObj", dataObj+"");
        reqMap.put("success", true);
        return JsonUtil.buildNormalBinder().toJson(reqMap);
    }
    public static String getErrorMap( String msg, String dataObj) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("sysRecode", "error");
        reqMap.put("errorCode", "-1");
        reqMap.put("msg", msg+"");
        reqMap.put("dataObj", dataObj+"");
        reqMap.put("success", false);
        return JsonUtil.buildNormalBinder().toJson(reqMap);
    }

    public static String getPosSuccessMap(Object successData) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("success",true);
        reqMap.put("msg","操作成功");
        // successData is handed to the binder as an object, so it is serialised with its own
        // structure, unlike dataObj above.
        reqMap.put("returnData",successData);
        reqMap.put("returnData2","");
        return JsonUtil.buildNormalBinder().toJson(reqMap);
    }

    public static String getPosErrorMap(String errorMsg, Object successData, Object errorData) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("success",false);
        reqMap.put("msg",errorMsg+"");
        reqMap.put("returnData",successData);
        reqMap.put("returnData2",errorData);
        return JsonUtil.buildNormalBinder().toJson(reqMap);
    }

    public static Map<String, String> makeHearder(String interfaceId) {
        Map<String, String> apiHeader = new HashMap<String, String>();
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
        Calendar calendar = Calendar.getInstance();//获取当前时间

        // The time comes from the JVM default time zone, so 14:05:09 on the first of a month shows
        // as yyyyMMdd140509.
        String dtsend = df.format(calendar.getTime());
        apiHeader.put("dtsend", dtsend);
        apiHeader.put("receiver", "S4");
        apiHeader.put("sender", "MPF");
        // Each call makes a new random message_id, so headers must not be reused across messages.
        apiHeader.put("message_id", UUID.randomUUID().toString());
        apiHeader.put("interface_id", interfaceId);


        return apiHeader;
    }

    public static Map<String, String> makeApiHeader(String client) {

        Map<String, String> requestBodyMap = new HashMap<String, String>();
        String code = client;
        //Basic authorization header
        requestBodyMap.put("Authorization", "Basic " + Base64.encodeBase64String(code.getBytes()));

        return requestBodyMap;
    }
}
