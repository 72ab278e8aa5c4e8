/*
 * Posts a request's text parameters as JSON to the host plus the outside API URL, and turns a
 * non-blank body into a response object of the request's class. execute logs and times the call,
 * then posts through RequestUtils with an empty header map. It then instantiates the response
 * class reflectively and passes it the raw JSON. Failures surface as ApiException, the exception
 * type that @Retryable names.
 */
package com.talvibex.laser.service.ext.bus.example.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.example.common.SupperFacade;
import com.talvibex.laser.service.ext.bus.example.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.MediaType;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class RestTempfacade extends SupperFacade {

    private static String SYS_CODE = "RestTempfacade";

    private static final SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

    /**
     * Under a Spring retry proxy, there are at most 3 attempts: the first retry waits 2000 ms and
     * the second 2000 × 1.5 = 3000 ms.
     */
    @Override
    @Retryable(value = ApiException.class, maxAttempts = 3,
            backoff = @Backoff(delay = 2000l, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        // A null request returns null at once, with no logging and no HTTP call.
        if (null == supperRequest) {
            return null;
        }
        logger.info(SYS_CODE + ".Httpfacade.execute============" + "Request=============");
        logger.info(SYS_CODE + ".Httpfacade.execute============URL:", getHost() + getOutsideApiUrl());
        logger.info(SYS_CODE + ".Httpfacade.execute============OrderNo:", getInsideOrderNo() + "===" + getOutsideOrderNo());
        logger.info(SYS_CODE + ".Httpfacade.execute============PARAM参数:", supperRequest.getTextParams());
        String json = null;
        Date d1 = new Date();

        Map<String,String> apiHeader=new HashMap<String,String>();
        try {
            // APPLICATION_JSON_UTF8 is compatible with APPLICATION_JSON, so RequestUtils sends the
            // parameters as a single-valued JSON object.
            json = RequestUtils.postForEntity(getHost() + getOutsideApiUrl(), MediaType.APPLICATION_JSON_UTF8,supperRequest.getTextParams(),apiHeader);
        } catch (IOException e) {
            throw new ApiException(SYS_CODE + ".execute.post", e);
        }
        Date d2 = new Date();

        // Elapsed milliseconds for this attempt only, not counting earlier retries.
        logger.info(SYS_CODE + ".Httpfacade.耗时" + (d2.getTime() - d1.getTime()));
        logger.info(SYS_CODE + ".Httpfacade.execute============" + "Response=============");
        logger.info(SYS_CODE + ".Httpfacade.execute============API=============", getOutsideApiUrl());
        logger.info(SYS_CODE + ".Httpfacade.execute============PARAM参数:", supperRequest.getTextParams());
        logger.info(SYS_CODE + ".Httpfacade.execute============OrderNo:", getInsideOrderNo() + "===" + getOutsideOrderNo());


        // A blank body throws ApiException, so an empty answer is retried just like a failed call.
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".execute.json============" + "Response", "返回信息为空");
            throw new ApiException(SYS_CODE + ".execute.json", "返回信息为空");
        }
        logger.info(SYS_CODE + ".Httpfacade.execute============Response", json);
        T localResponse;
        try {
            // Needs an accessible no-arg constructor on the response class; a failure here is also
            // an ApiException and is retried.
            localResponse = (T) supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(SYS_CODE + ".execute.responese", xe);
        }
        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        return localResponse;
    }

    /**
     * Returns null for any input, so execute sends no signature.
     */
    @Override
    public String sign(Map<String, String> param) {
        return null;
    }

    public RestTempfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public RestTempfacade(String host, String accessToken) {
        super(host, accessToken);
    }

    public RestTempfacade(String host) {
        super(host);
    }

    public RestTempfacade(Map<String, Object> map) {
        super(map);
    }

    public RestTempfacade() {
    }
}
