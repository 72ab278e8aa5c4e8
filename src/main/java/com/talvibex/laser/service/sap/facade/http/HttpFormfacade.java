/*
 * Sends SAP requests as a JSON envelope and wraps the reply in the request's response class. The
 * no-argument constructor takes its host from a cached data setting; the other constructors pass
 * host and credentials to SupperFacade. execute joins the host with the request's method path and
 * puts a header built from the API method beside the request's text params under "data". It posts
 * that body with RequestUtils, serializes the returned body back to JSON text, and hands that text
 * to a new response instance. execute is marked for retry by Spring Retry when it raises
 * ApiException.
 */
package com.talvibex.laser.service.sap.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.facade.SupperFacade;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.common.response.SupperResponse;
import com.talvibex.laser.service.sap.utils.JbsUtils;
import com.talvibex.laser.service.sap.utils.RequestUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

/**
 * sap接口接收
 */
public class HttpFormfacade extends SupperFacade {

    private static String SYS_CODE = "HttpFormfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);

    public HttpFormfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public HttpFormfacade(String host) {
        super(host);
    }

    /**
     * The SAP link's host: the "url" of the jbs_sap data setting (as TestServiceImpl reads it).
     */
    public HttpFormfacade() {
        // The setting is read from a cache by a fixed key pair and parsed as JSON; a missing entry
        // gives a null config, and the host is then left null.
        JSONObject config = JSONObject.json2object(SupDisUtil.getMap("DdFalgSetting-key", "2019071800001392-jbs_sap-jbs_sap"));
        setHost(null == config ? null : config.getString("url"));
    }

    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        String json = "";
        try {
            Map<String, String> sendParam = new HashMap();
            for (String key : sendhttpParam.keySet()) {
                sendParam.put(key, (String) sendhttpParam.get(key));
            }
            // Sent as a form post. Connect timeout is 10 seconds and read timeout is 60 seconds.
            json = WebUtils.doPost(requestUrl, sendParam, 10000, 60000, null);
            logger.error(SYS_CODE + "json.=====", json);
            return json;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".webUtilRequest.e", requestUrl, e);
            throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex", e);
        }
    }

    /**
     * Allows up to three attempts on ApiException, waiting 2000 ms before the second and 2000 ×
     * 1.5 = 3000 ms before the third.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) return null;
        // A blank method path adds nothing, so the URL is the host alone; host H with path /m
        // gives H/m.
        String urlInfo = StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" :
                supperRequest.getTopHttpMethod();
        String url = getHost() + urlInfo;
        Map<String, Object> finalSendMap = new HashMap<>();
        // The body has exactly two keys: header, built from the API method name, and data, the
        // request's own params.
        finalSendMap.put("header", JbsUtils.makeHearder(supperRequest.getApiMethod()));
        finalSendMap.put("data",supperRequest.getTextParams());

        ResponseEntity<Map> response = RequestUtils.postForEntity(url,
                JsonUtil.buildNormalBinder().toJson(finalSendMap),
                RequestUtils.makeApiHeader());
        Map<String, Object> resultMap = response.getBody();
        String json = JsonUtil.buildNormalBinder().toJson(resultMap);
        // An empty serialized body is logged with the URL and params, and the call ends with null
        // instead of a response object.
        if (StringUtils.isEmpty(json)) {
            logger.error(SYS_CODE + ".execute.json", url + "====" + supperRequest.getTextParams());
            return null;
        }
        logger.error(SYS_CODE + ".Httpfacade.execute.json", url + "=" + json + "=" + supperRequest.getTextParams());
        T localResponse;
        try {
            // The response class must have an accessible no-argument constructor; any failure here
            // becomes an ApiException and is therefore retried.
            localResponse = supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(xe);
        }
        localResponse.setMsg(json);
        localResponse.makeDomain(json);

        return localResponse;
    }

    @Override
    public String sign(Map<String, String> param) {
        return null;
    }
}
