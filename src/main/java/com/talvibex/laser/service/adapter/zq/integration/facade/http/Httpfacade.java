/*
 * Sends a request as a JSON POST and turns the reply into a typed response. It follows
 * HttpFormfacade, except that parameters go through WebUtils.doPostByJson as they are and the
 * reply is not logged afterwards. execute joins the host and the request's method path, posts,
 * creates the request's response class, stores the raw body and lets the response build its domain
 * object. Failures are raised as ApiException, and sign returns null.
 */
package com.talvibex.laser.service.adapter.zq.integration.facade.http;

import com.talvibex.laser.service.adapter.zq.common.facade.SupperFacade;
import com.talvibex.laser.service.adapter.zq.common.request.SupperRequest;
import com.talvibex.laser.service.adapter.zq.common.respone.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.Map;

public class Httpfacade extends SupperFacade {
    private static String SYS_CODE = "Httpfacade";
    private static final SupperLogUtil logger = new SupperLogUtil(Httpfacade.class);


    /**
     * http JSON请求
     */
    private String httpRequestReJson(String requestUrl, Map<String, Object> sendhttpParam) {
        // Returned only after a successful post; any failure throws instead, so callers never
        // receive this empty default.
        String json = "";

            try {

                logger.error(SYS_CODE , "httpRequestReJsonZs" + requestUrl + "sendhttpParam"+sendhttpParam.toString());
                // Values go through unconverted as JSON, unlike the form facade; connect timeout is
                // 10 seconds and read timeout is 60 seconds.
                json = WebUtils.doPostByJson(requestUrl, sendhttpParam, 10000, 60000);


            } catch (Exception e) {
                logger.error("Httpfacade.webUtilRequestZs.e", requestUrl+","+sendhttpParam.toString(), e);
                // The log key here is hard-coded rather than built from SYS_CODE, but the rethrown
                // ApiException still carries SYS_CODE.
                throw new ApiException(SYS_CODE + ".HttpRequestReJson.ex", e);
            }
        return json;

    }


    @Override
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        if (null == supperRequest) {
            return null;
        }
        // A blank method path leaves the bare host. Otherwise the path is appended directly, so
        // host H and method M give HM.
        String url = getHost() + (StringUtils.isBlank(supperRequest.getTopHttpMethod()) ? "" : supperRequest.getTopHttpMethod()); //请求服务
        String json = httpRequestReJson( url, supperRequest.getTextParams());
        T localResponse = null;
        try {
            // Needs an accessible no-argument constructor on the response class; any reflection
            // error becomes ApiException.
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

    public Httpfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public Httpfacade(String host) {
        super(host);
    }

}
