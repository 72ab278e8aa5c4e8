/*
 * Sends SMS through an HTTP gateway whose host, appkey and appsecret come from a JSON setting read
 * from the distributed cache. Both send methods read that setting, build a signed parameter map
 * with assMap and post to a path under the host. A response code other than 200 is logged and
 * returns error; otherwise they return success. sendMsn adds one mobile and content plus key and
 * secret fields, while sendBatchMsn adds the parsed data array instead.
 */
package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.service.CdpMnsService;
import com.talvibex.laser.service.cdp.util.HttpUtils;
import com.talvibex.laser.service.cdp.util.Md5Utils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

public class CdpMnsServiceImpl implements CdpMnsService {
    protected final SupperLogUtil logger = new SupperLogUtil(getClass());

    /**
     * Prefix that marks which method wrote an error log entry.
     */
    private String SYS_CODE = "LzCdp.CdpMnsServiceImpl";

    @Override
    public String sendMsn(String dataStr) {
        // dataStr must be a JSON object holding mobile and content.
        JSONObject data = JSONObject.json2object(dataStr);
        // Looked up on each call under a fixed map key and field, and parsed as JSON carrying
        // host, appkey and appsecret.
        String paramJson = SupDisUtil.getMap("DdFalgSetting-key", "2022012800000001-zy_cdp-zy_cdp");
        JSONObject object = JSONObject.json2object(paramJson);
        Map<String, Object> paramMap = assMap(object);
        paramMap.put("mobile", data.get("mobile"));
        // Each single message gets the fixed suffix appended after a comma.
        paramMap.put("content", data.get("content") + ",回N退订");
        paramMap.put("key", "YOUR_SMS_KEY");
        paramMap.put("secret", "YOUR_SMS_SECRET");
        String res = HttpUtils.send(object.get("host") + "/api/sms/send", paramMap);
        JSONObject respJson = JSONObject.json2object(res);
        // Single sends return "error" when the gateway rejects them, after logging the failure.
        if (!"200".equals(respJson.getString("code"))) {
            // 日志中不输出密钥
            Map<String, Object> logMap = new HashMap<>(paramMap);
            // Removing secret from the copy leaves paramMap unchanged; appkey, sign and key still
            // appear in the log.
            logMap.remove("secret");
            logger.error(SYS_CODE + ".sendMsn", "respJson:" + respJson + ",dataStr:" + JsonUtil.buildNonDefaultBinder().toJson(logMap));
            return "error";
        }
        return "success";
    }

    @Override
    public String sendBatchMsn(String dataStr) {
        String paramJson = SupDisUtil.getMap("DdFalgSetting-key", "2022012800000001-zy_cdp-zy_cdp");
        JSONObject object = JSONObject.json2object(paramJson);
        Map<String, Object> paramMap = assMap(object);
        paramMap.put("data", JSONArray.json2array(dataStr));
        String res = HttpUtils.send(object.get("host") + "/api/sms/batchSend", paramMap);
        JSONObject respJson = JSONObject.json2object(res);
        // As in sendMsn, batch failures return "error" to the caller.
        if (!"200".equals(respJson.getString("code"))) {
            // Unlike sendMsn, the whole paramMap, including sign and the data array, is written to
            // the log.
            logger.error(SYS_CODE + ".sendBatchMsn", "respJson:" + JsonUtil.buildNonDefaultBinder().toJson(respJson) + ",dataStr:" + JsonUtil.buildNonDefaultBinder().toJson(paramMap));
            return "error";
        }
        return "success";
    }

    private Map<String, Object> assMap(JSONObject object) {
        // Epoch milliseconds as a string, freshly taken on each call.
        String timestamp = System.currentTimeMillis() + "";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("appkey", object.get("appkey"));
        paramMap.put("timestamp", timestamp);
        // Sign = MD5 of "appkey&appsecret&timestamp", using the same timestamp that is sent, so
        // the two must come from this one call.
        paramMap.put("sign", Md5Utils.hash(object.get("appkey") + "&" + object.get("appsecret") + "&" + timestamp));
        return paramMap;
    }
}
