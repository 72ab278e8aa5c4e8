/*
 * Static helpers that build a uniform JSON response envelope, look up a notification address in a
 * cached hash keyed by tenant and flag setting, and format the current time as a request
 * timestamp.
 */
package com.talvibex.laser.service.adapter.zs.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/*
* 描述：默认的自定义工具类
* 
*/
public class ZsUtil {
    private static final String SYS_CODE = "zs.ZsUtil";
    private static final SupperLogUtil logger = new SupperLogUtil(ZsUtil.class);


    /**
     * 功能 返回统一报文格式
     *
     * @param errorCode
     * @param msg
     * @return
     */
    public static String getMap(String sysRecode, String errorCode, String msg, String dataObj, boolean flag) {
        // A HashMap is used, so the order of keys in the output JSON is not fixed.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sysRecode", sysRecode);
        map.put("errorCode", errorCode);
        map.put("msg", msg);
        map.put("dataObj", dataObj);
        map.put("success", flag);
        return JsonUtil.buildNonDefaultBinder().toJson(map);
    }

    /**
     * 获取通知地址
     *
     * @param tenantCode
     * @param flagSettingType
     * @param flagSettingCode
     * @return
     */
    public static String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        // If any of the three parts is blank, null is returned and the cache is never queried.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // For example, tenant "t1", type "notify" and code "pay" give the field "t1-notify-pay".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }
    public static String requestTimestamp() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; it
        // uses the JVM default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date());
        return date;
    }
}
