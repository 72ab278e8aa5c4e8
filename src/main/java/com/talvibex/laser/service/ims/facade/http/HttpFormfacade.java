/*
 * Sends signed requests to a WMS service over HTTP and turns the reply into a typed response.
 * execute reads the connection settings through getConnectConfig and picks the inventory URL when
 * the request has no API method name, the base URL otherwise. It then serializes the data body or
 * the text parameters, signs the query string together with that body, and posts it. The
 * serialized "response" part of the reply is fed into a new instance of the request's response
 * class. Any failure is rethrown as ApiException, the exception type the retry settings react to.
 */
package com.talvibex.laser.service.ims.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ims.common.facade.SupperFacade;
import com.talvibex.laser.service.ims.common.request.SupperRequest;
import com.talvibex.laser.service.ims.common.response.SupperResponse;
import com.talvibex.laser.service.ims.utils.JbsUtils;
import com.talvibex.laser.service.ims.utils.RequestUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class HttpFormfacade extends SupperFacade {

    private static String SYS_CODE = "HttpFormfacade";
    private final static SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);

    /**
     * Casts each parameter value to String, so a non-string value fails with ClassCastException
     * and, like a failed post, is rethrown as ApiException.
     */
    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        String json = "";
        try {
            Map<String, String> sendParam = new HashMap<>();
            for (String key : sendhttpParam.keySet()) {
                sendParam.put(key, (String) sendhttpParam.get(key));
            }
            // Connect timeout is 10 seconds and read timeout is 60 seconds.
            json = WebUtils.doPost(requestUrl, sendParam, 10000, 60000, null);
            logger.error(SYS_CODE + "json.=====", json);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".webUtilRequest.e", requestUrl, e);
            throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex", e);
        }
        return json;
    }

    /**
     * Builds the five settings execute needs from one cached JSON entry: two URLs derived from its
     * base_url, plus the app key, secret and customer id.
     */
    public Map<String, String> getConnectConfig() {
        Map<String, String> configMap = new HashMap<>();
        String paramJson = SupDisUtil.getMap("DdFalgSetting-key", "2019071800001392-jbs_wms-jbs_wms");
        JSONObject jsonObject = JSONObject.json2object(paramJson);
        // Stops with ApiException before any URL is built when the cached entry parses to an empty
        // object.
        if (EmptyUtil.isEmpty(jsonObject)) {
            throw new ApiException("获取WMS连接配置失败");
        }
        // For example a base_url of X gives X/qimen for method calls and X/swift/inventory for
        // inventory queries.
        configMap.put("WMS_CURRENT_BASE_URL", jsonObject.getString("base_url") + "/qimen");
        configMap.put("WMS_CURRENT_QUERYWH_URL", jsonObject.getString("base_url") + "/swift/inventory");
        configMap.put("WMS_APPKEY", jsonObject.getString("app_key"));
        configMap.put("WMS_APPSECRET", jsonObject.getString("app_secret"));
        configMap.put("WMS_CUSTOMERID", jsonObject.getString("customer_id"));
        return configMap;
    }

    /**
     * Retries on ApiException for up to three attempts in total, waiting 2000 ms before the second
     * and 3000 ms (2000 times 1.5) before the third; a null request returns null without any call.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        try {
            // 请求WMS接口
            Map<String, String> connectConfig = getConnectConfig();
            String url = "";
            String appKey = connectConfig.get("WMS_APPKEY");
            String method = supperRequest.getApiMethodName();
            // A blank method name or the literal text "null" routes to the inventory URL; "null"
            // is not blank, so the query-string step below still adds method=null.
            if (StringUtils.isBlank(method) || "null".equals(method)) {
                url = connectConfig.get("WMS_CURRENT_QUERYWH_URL");
            } else {
                url = connectConfig.get("WMS_CURRENT_BASE_URL");
            }
            String appSecret = connectConfig.get("WMS_APPSECRET");
            String customerId = connectConfig.get("WMS_CUSTOMERID");
            // Epoch milliseconds as decimal text, placed in the signed query string.
            String timestamp = new Date().getTime() + "";
            String paramsUrl = "";
            String jsonDataStr = "";
            // The data body takes precedence, and text parameters are serialized only when it is
            // empty; the same string is both signed and posted, so it must not change between the
            // two steps.
            if (!EmptyUtil.isEmpty(supperRequest.getDataBody())) {
                jsonDataStr = JsonUtil.buildNormalBinder().toJson(supperRequest.getDataBody());
            } else {
                jsonDataStr = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
            }
            if (StringUtils.isNotBlank(method)) {
                paramsUrl = "app_key=" + appKey + "&method=" + method + "&format=json&sign_method=md5&customerId=" + customerId + "&timestamp=" + timestamp;
            } else {
                paramsUrl = "app_key=" + appKey + "&format=json&sign_method=md5&customerId=" + customerId + "&timestamp=" + timestamp;
            }
            // The signature covers the query string and the JSON body with the app secret, and is
            // appended as a last sign parameter outside the signed part.
            String sign = JbsUtils.getSign(paramsUrl, jsonDataStr, appSecret);
            String signStr = "&sign=" + sign;

            logger.error(SYS_CODE + ".Httpfacade.execute============Request=============");
            logger.error(SYS_CODE + ".Httpfacade.execute============URL:", url + "?" + paramsUrl + signStr);
            logger.error(SYS_CODE + ".Httpfacade.execute============OrderNo:", getInsideOrderNo() + "===" + getOutsideOrderNo());
            logger.error(SYS_CODE + ".Httpfacade.execute============PARAM参数:", jsonDataStr);
            Map<String, Object> returnMap = RequestUtils.postForEntity(url + "?" + paramsUrl + signStr, jsonDataStr, null);

            logger.error(SYS_CODE + ".Httpfacade.execute.json" + "============Response=============");
            // An empty reply, or one without a response entry, yields null rather than an
            // exception, so such replies are not retried.
            if (MapUtil.isEmpty(returnMap) || EmptyUtil.isEmpty(returnMap.get("response"))) {
                logger.error(SYS_CODE + ".execute.returnMap", "returnMap or get Map.response is null");
                return null;
            }
            // Only the response entry is reserialized; that text becomes both the message and the
            // input to makeDomain.
            String json = JsonUtil.buildNormalBinder().toJson(returnMap.get("response"));
            if (StringUtils.isBlank(json)) {
                logger.error(SYS_CODE + ".execute.json", "Response to Json is null");
                return null;
            }
            logger.error(SYS_CODE + ".Httpfacade.execute============OrderNo:", getInsideOrderNo() + "===" + getOutsideOrderNo());
            logger.error(SYS_CODE + ".Httpfacade.execute============Response：", JsonUtil.buildNormalBinder().toJson(returnMap));
            // Needs an accessible no-argument constructor in the response class; a failure here is
            // wrapped like any other below.
            T localResponse = supperRequest.getResponseClass().newInstance();
            localResponse.setMsg(json);
            localResponse.makeDomain(json);
            return localResponse;
        } catch (Exception xe) {
            logger.error(SYS_CODE, "发送异常：" + xe.toString(), xe);
            throw new ApiException(xe + "调用异常");
        }
    }

    /**
     * Signing is done inside execute through JbsUtils, so this returns null.
     */
    @Override
    public String sign(Map<String, String> param) {
        return null;
    }

    /**
     * Constructors only pass their arguments to the parent; execute builds its URLs from the
     * cached settings, not from the host.
     */
    public HttpFormfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public HttpFormfacade(String host) {
        super(host);
    }

    public HttpFormfacade() {
        super();
    }
}
