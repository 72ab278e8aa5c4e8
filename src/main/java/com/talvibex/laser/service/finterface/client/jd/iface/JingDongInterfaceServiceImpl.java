/*
 * Base for JD platform services. It checks that the request's config map holds the service URL,
 * app key and app secret, then builds a DefaultJdClient from those and the request's token. It
 * runs a JD SDK request and turns any failure into an ApiException. Each execute call reloads the
 * config and builds a new client.
 */
package com.talvibex.laser.service.finterface.client.jd.iface;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.JdException;
import com.jd.open.api.sdk.request.JdRequest;
import com.jd.open.api.sdk.response.AbstractResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.finterface.client.jd.util.JdErrorHandler;
import com.talvibex.laser.service.finterface.iface.base.BaseInterfaceServiceImpl;
import com.talvibex.laser.service.finterface.iface.base.InterfaceRequest;

import java.util.Map;

public abstract class JingDongInterfaceServiceImpl extends BaseInterfaceServiceImpl {

    /**
     * 京东服务url
     */
    private static final String SERVICEURL_key = "serviceUrl";
    /**
     * 京东appKey
     */
    private static final String APPKEY_KEY = "appKey";
    /**
     * 京东appSecret
     */
    private static final String APPSECRET_KEY = "appSecret";

    private static final String SUCCESS = "0";

    @Override
    protected void loadConfig(InterfaceRequest request) {
        super.loadConfig(request);
        Map<String, String> configMap = request.getConfigMap();
        // Only key presence is checked, so a key mapped to null or an empty value still passes.
        if (null == configMap || !configMap.containsKey(SERVICEURL_key)
                || !configMap.containsKey(APPKEY_KEY) || !configMap.containsKey(APPSECRET_KEY)) {
            throw new ApiException("FCLIENT-JINGDONG", "JingDong platform Config missing");
        }
    }

    protected final Map<String, String> getConfigMap(InterfaceRequest request) {
        // Runs the config check on every call, so a missing key fails before any client is built.
        loadConfig(request);
        return request.getConfigMap();
    }

    /**
     * 京东应用执行调用
     *
     * @param <T> 返回类型泛型
     * @return 请求返回参数
     */
    protected <T extends AbstractResponse> T execute(
            InterfaceRequest origin,
            JdRequest<T> request) {
        try {
            JdClient client = getDefaultJdClient(origin);
            T response = client.execute(request);
            //此处返回值要验证处理接口返回结果
            if (response == null || !SUCCESS.equals(response.getCode())) {
                // A null response gets a generic message. Any code other than "0" is turned into
                // text by JdErrorHandler.getErrorDesc; for example, code "5" is looked up as key 5
                // in the error table.
                throw new ApiException(
                        "FCLIENT-JINGDONG",
                        response == null ? "JingDong platform invoke excption"
                                : JdErrorHandler.getErrorDesc(response.getCode())
                );
            }
            return response;
        } catch (JdException e) {
            // SDK exceptions get the same ApiException code, with the generic text used when the
            // SDK gives no message.
            throw new ApiException("FCLIENT-JINGDONG", e.getErrMsg() != null ? e.getErrMsg() : "JingDong platform invoke excption");
        }
    }

    /**
     * 获取应用客户端
     */
    private JdClient getDefaultJdClient(InterfaceRequest origin){
        Map<String, String> configMap = getConfigMap(origin);
        // A fresh client is built for each call, taking the URL, access token, app key and app
        // secret in that order.
        return new DefaultJdClient(
               configMap.get(SERVICEURL_key),
               origin.getToken(),
               configMap.get(APPKEY_KEY),
               configMap.get(APPSECRET_KEY)
        );
    }
}
