/*
 * Sends a request as an HTTP form POST and turns the reply into a typed response. execute joins
 * the facade host and the request's method path, collects the request's text parameters, and posts
 * them as string form fields through WebUtils.doPost. It then creates the request's response class
 * and feeds it the raw body through setBody and makeDomain. Transport and instantiation failures
 * come out as ApiException, and sign returns null.
 */
package com.talvibex.laser.service.adapter.zq.integration.facade.http;

import com.talvibex.laser.service.adapter.zq.common.facade.SupperFacade;
import com.talvibex.laser.service.adapter.zq.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.zq.common.respone.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpFormfacade extends SupperFacade {
    private static String SYS_CODE = "HttpFormfacade";
    private static final SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);


    /**
     * http表单请求
     */
    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        String json = "";
            try {
                // Form posting takes String values, so each parameter is cast. A non-String value
                // throws ClassCastException, which the catch below turns into ApiException.
                Map<String, String> sendParam = new HashMap<String, String>();
                for (String key : sendhttpParam.keySet()) {
                    sendParam.put(key, (String)sendhttpParam.get(key));
                }
                logger.error(SYS_CODE + "requestUrlStrZS", "requestUrl" + requestUrl + "sendhttpParam"+sendhttpParam.toString());

                // Connect timeout is 10 seconds and read timeout is 60 seconds.
                json = WebUtils.doPost(requestUrl, sendParam, 10000, 60000, null);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".webUtilRequestZs.e", requestUrl+","+sendhttpParam.toString(), e);
                // Wrapping every failure in ApiException means callers get a body only after a
                // successful post, never the empty default.
                throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex", e);
            }
        return json;

    }


    @Override
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        // A blank method path leaves the URL as the bare host. Otherwise host H and method M give
        // HM, with no separator added.
        String url = getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod()); //请求服务
        String json = httpRequestReJson(url, supperRequest.getTextParams());
        logger.error(SYS_CODE + ".Httpfacade.execute.json", url+"="+json+"="+supperRequest.getTextParams());
        T localResponse = null;
        try {
            // The response class needs an accessible no-argument constructor; any reflection
            // failure is rethrown as ApiException.
            localResponse = (T) supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            //处理异常
            throw new ApiException(xe);
        }
        //把读取到对象给该对象的body赋值
        localResponse.setBody(json);
        //执行ReponseBody的makeDomain方法
        localResponse.makeDomain(json);
        return localResponse;
    }


    @Override
    public String sign(Map<String, String> param) {
        return null;
    }

    public HttpFormfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public HttpFormfacade(String host) {
        super(host);
    }


}
