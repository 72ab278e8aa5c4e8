/*
 * Sends a SupperRequest as a JSON POST through RequestUtils and turns the reply into the request's
 * response type. execute logs the request and fills a router-log record from the request's API
 * URL, order numbers, tenant and serialized parameters, then posts to the target. A blank reply
 * sends a type "2" log and throws; any other reply is parsed into a new response-class instance
 * and logged with its outcome. Post failures, blank replies and instantiation failures all surface
 * as ApiException, which the retry annotation repeats for up to three attempts in total.
 */
package com.talvibex.laser.service.ext.skshu.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.skshu.common.SupperFacade;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.MediaType;
import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Service;

/**
 * HTTP facade built on RestTemplate; it posts to host plus outside API URL and records a router
 * log for each call.
 */
@Service("restTempfacade")
public class RestTempfacade extends SupperFacade {

    /**
     * Prefix for every log key and ApiException code raised here, for example SYS_CODE +
     * ".execute.json".
     */
    private static String SYS_CODE = "SKS.RestTempfacade";
    /**
     * Built with this class, so entries appear under RestTempfacade. Esbfacade also creates its
     * logger with this class, so its entries appear under the same name.
     */
    private final static SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);


    /**
     * 接口调用方法
     *
     * @param supperRequest
     * @param <T>
     * @return
     */
    //当抛出 ApiException 异常时有效。最大尝试次数为3次（1次调用+2次重试）。
    //每次重试间隔 2，3 秒
    @Retryable(value = {ApiException.class}, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))
    @Override
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        // A null request yields null at once: nothing is logged, posted or thrown, so no retry
        // happens either.
        if (null == supperRequest) {
            return null;
        }
        logger.info(SYS_CODE + ".execute.Request", supperRequest.getHost() + supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE + ".execute.Request.OrderNo", supperRequest.getInsideOrderNo() + "===" + supperRequest.getOutsideOrderNo());
        logger.info(SYS_CODE + ".execute.Request.PARAM", supperRequest.getTextParams());

        // Set by the post. A null body from the post falls through to the blank check below
        // instead of failing here.
        String json = null;
        // Taken before the log record is built, so the elapsed time logged later covers the record
        // setup and the post, but not response parsing.
        Long s = System.currentTimeMillis();
        // Always empty, so the post carries only the content type header.
        Map<String, String> apiHeader = new HashMap<>();
        // Built before the post so that both the blank-reply entry and the final entry can use it.
        // A post that throws leaves it unsent.
        LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
        logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
        logRouterlogDomain.setAppapiVersion("1.0");
        // The version, direction and empty name are the same fixed values that Esbfacade writes,
        // so log entries from the two facades differ only in their per-request fields.
        logRouterlogDomain.setRouteDire("51");
        logRouterlogDomain.setRouterlogName("");
        // getTextParams is called several times in this method, and each call rebuilds its map, so
        // the logged message and the posted body come from separate copies.
        String msg = JsonUtil.buildNormalBinder().toJson(supperRequest.getTextParams());
        logRouterlogDomain.setRouterlogMessage(msg);
        logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
        logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
        logRouterlogDomain.setTenantCode(supperRequest.getTenantCode());
        //post 请求
        try {
            // Unlike Esbfacade, the full URL is host plus outside API URL, and any failure becomes
            // ApiException so the call is retried.
            json = RequestUtils.postForEntity(supperRequest.getHost() + supperRequest.getOutsideApiUrl(), MediaType.APPLICATION_JSON_UTF8, supperRequest.getTextParams(), apiHeader);
        } catch (Exception e) {
            // RequestUtils.postForEntity already turns client errors into ApiException, so such an
            // error arrives here wrapped a second time, with the inner ApiException as its cause.
            throw new ApiException(SYS_CODE + "..execute.post", e);
        }
        Long s1 = System.currentTimeMillis();

        // The elapsed milliseconds are joined into the log key string itself and not passed as a
        // separate value.
        logger.info(SYS_CODE + ".execute.耗时" + (s1 - s));
        logger.info(SYS_CODE + ".execute.Response", supperRequest.getOutsideApiUrl());
        logger.info(SYS_CODE + ".execute.Response.PARAM", supperRequest.getTextParams());
        logger.info(SYS_CODE + ".execute.Response.OrderNo", supperRequest.getInsideOrderNo() + "===" + supperRequest.getOutsideOrderNo());


        // A blank reply is logged with type "2" and then thrown, so each attempt logs again.
        if (StringUtils.isBlank(json)) {
            // An empty or whitespace-only body counts as blank here, not only null.
            logger.error(SYS_CODE + ".execute.null", "返回信息为空");
            logRouterlogDomain.setRouterlogReturnstate("json");
            logRouterlogDomain.setRouterlogReturnstates("json is null");
            logRouterlogDomain.setRouterlogType("2");
            sendLog(logRouterlogDomain);
            throw new ApiException(SYS_CODE + ".execute.json", "返回信息为空");
        }
        // Logged in full before parsing, so a reply that later fails in makeDomain is still
        // visible in the log.
        logger.info(SYS_CODE + ".execute.json", json);
        //返回提转换为泛型对象
        T localResponse;
        try {
            // The response class needs a no-argument constructor.
            localResponse = (T) supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            // A response class that is missing or cannot be instantiated ends here as
            // ApiException, and the retry then posts the whole request again.
            throw new ApiException(SYS_CODE + ".execute.localResponse", xe);
        }
        // makeDomain runs after setMsg, so the msg later copied into the log is whatever the
        // response holds once parsing is done.
        localResponse.setMsg(json);
        localResponse.makeDomain(json);

        logRouterlogDomain.setRouterlogReturn(json);
        logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
        logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
        // Log type "0" means success and "1" means a reported failure.
        logRouterlogDomain.setRouterlogType(localResponse.getSuccess() ? "0" : "1");

        // Sent only on this path and on the blank-reply path. A post failure or an instantiation
        // failure throws without writing any router log.
        sendLog(logRouterlogDomain);

        return localResponse;
    }

    /**
     * Returns null for any input, and execute never calls it.
     */
    @Override
    public String sign(Map<String, String> param) {
        return null;
    }

    /**
     * These constructors hand their values to SupperFacade. execute here takes the host from each
     * request, not from anything stored by these constructors.
     */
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

    /**
     * Used when Spring creates the restTempfacade bean. No host or keys are set in that case,
     * which works because execute reads them per request.
     */
    public RestTempfacade() {
    }
}
