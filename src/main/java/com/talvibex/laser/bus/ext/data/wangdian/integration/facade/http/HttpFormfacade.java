/*
 * Carries out SupperFacade requests as plain HTTP form POSTs. The request's method path is
 * appended to the host, its text parameters are sent as form fields, and the raw reply text is
 * loaded into a new instance of the request's response class through setBody and then makeDomain.
 * Both the outgoing parameters and the reply are logged at error level. sign always returns null,
 * so requests go out unsigned.
 */
package com.talvibex.laser.bus.ext.data.wangdian.integration.facade.http;

import com.talvibex.laser.bus.ext.data.wangdian.common.facade.SupperFacade;
import com.talvibex.laser.bus.ext.data.wangdian.common.request.SupperRequest;
import com.talvibex.laser.bus.ext.data.wangdian.common.respone.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpFormfacade extends SupperFacade {
    private static String SYS_CODE = "HttpFormfacade";
    private static final SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);

    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        String json = "";
        try {
            Map<String, String> sendParam = new HashMap<String, String>();
            for (String key : sendhttpParam.keySet()) {
                // Each value is cast to String, so a non-String parameter throws
                // ClassCastException, which the catch turns into an ApiException.
                sendParam.put(key, (String) sendhttpParam.get(key));
            }

            logger.error(SYS_CODE + "requestUrlStrZS", "requestUrl" + requestUrl + "sendhttpParam" + sendhttpParam.toString());
            // Connect timeout is 10 seconds and read timeout is 60 seconds.
            json = WebUtils.doPost(requestUrl, sendParam, 10000, 60000, null);
            return json;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".webUtilRequestZs.e", requestUrl + "," + sendhttpParam.toString(), e);
            throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex", e);
        }
    }


    @Override
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        T localResponse= null;
        String json=null;
        if (null == supperRequest) {
            // A null request yields null instead of an exception.
            return null;
        }

        // No separator is added: host "h/" with method "a.b" gives "h/a.b", and a blank method
        // leaves just the host.
        String url = this.getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod());
        json=httpRequestReJson(url, supperRequest.getTextParams());
        logger.error(SYS_CODE + ".Httpfacade.execute.json", url + "=" + json + "=" + supperRequest.getTextParams());

        try{
            // The response class needs an accessible no-argument constructor; if creating it
            // fails, the error is rethrown as an ApiException.
            localResponse = (T) supperRequest.getResponseClass().newInstance();
        }catch(Exception xe){
            throw new ApiException(xe);
        }
        localResponse.setBody(json);
        localResponse.makeDomain(json);
        return localResponse ;
    }

    @Override
    public String sign(Map<String, String> map) {
        return null;
    }

    public HttpFormfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public HttpFormfacade(String host) {
        super(host);
    }
}
