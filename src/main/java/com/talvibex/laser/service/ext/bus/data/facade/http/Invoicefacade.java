/*
 * Sends an invoice-service request as a single JSON POST and turns the reply into a typed response
 * object. execute logs the target, order numbers, masked body fields and headers. It then passes
 * the request's header map and text params to apimRequestReJson, which posts them and returns the
 * raw body text or null. A blank reply, or a response class that cannot be instantiated, raises
 * ApiException, and the Spring Retry annotation uses that exception to try again. The reply string
 * is stored as the message and then parsed by the response's own makeDomain.
 */
package com.talvibex.laser.service.ext.bus.data.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperFacade;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class Invoicefacade extends SupperFacade {
	private static String SYS_CODE = "Invoicefacade";
    private static final SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

    /**
     * 请求接口返回json
     */
    private static String apimRequestReJson(String url, Map<String, String> params, Map<String, Object> bodyParams) {
        // Headers arrive as the params map; an empty one is replaced by a new map so the header
        // loop below always has a map to walk.
        if (MapUtil.isEmpty(params)) {
            params = new HashMap<String, String>();
        }

        // A fresh client is built on every call, and each of connect, read and write may take up
        // to 20 seconds before an IOException ends it.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .build();
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(bodyParams));

        // The request goes to the url argument exactly as given; execute passes the bare host
        // here, not host plus the outside API path.
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);

        //遍历添加header内容
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();
        Response response = null;
        String StringTemp = null;
        // Any IOException is printed and swallowed, leaving StringTemp null; execute then sees a
        // blank result and throws ApiException, which is what makes a network failure retryable.
        try {
            response = client.newCall(request).execute();
            StringTemp = response.body().string();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return StringTemp;
    }

    /**
     * 日志输出前隐藏appSecret
     */
    private static Map<String, Object> maskParams(Map<String, Object> params) {
        // Returns the same map when there is no appSecret key; otherwise it copies the map and
        // masks only the copy, so the values actually sent still carry the real secret.
        if (params == null || !params.containsKey("appSecret")) {
            return params;
        }
        Map<String, Object> masked = new HashMap<String, Object>(params);
        masked.put("appSecret", "******");
        return masked;
    }

	
	/**
	 * An ApiException thrown from this method leads to at most 3 attempts in total, waiting 2000
	 * ms before the second and 3000 ms (2000 × 1.5) before the third.
	 */
	@Retryable(value = ApiException.class, //重试的异常类，发生什么异常后在重试  
            maxAttempts = 3,  //最大重试次数，默认3次  
            backoff = @Backoff(delay = 2000L, multiplier = 1.5)
            //重试等待策略，首次重试前等待2000毫秒，  
            //之后每次重试间隔按1.5倍递增  
    ) 
	@Override
	public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {

		// A null request yields null without logging or any HTTP call.
		if (null == supperRequest) {
            return null;
        }

        //请求参数日志
        logger.error(SYS_CODE + ".Httpfacade.execute============Request=============");
        logger.error(SYS_CODE + ".Httpfacade.execute============URL:", this.getHost() + this.getOutsideApiUrl());
        logger.error(SYS_CODE + ".Httpfacade.execute============OrderNo:", this.getInsideOrderNo() + "===" + this.getOutsideOrderNo());
        logger.error(SYS_CODE + ".Httpfacade.execute============PARAM参数:", maskParams(supperRequest.getTextParams()));
        logger.error(SYS_CODE + ".Httpfacade.execute============HeaderMap参数:", supperRequest.getHeaderMap());
        Date d1 = new Date();

        // getTextParams is called again here, separately from the two logging calls, so the body
        // is serialized from its own freshly returned map.
        String json = apimRequestReJson(this.getHost(),  supperRequest.getHeaderMap(),supperRequest.getTextParams());
        Date d2 = new Date();
        // Wall-clock milliseconds spent in the HTTP call, including time spent before a swallowed
        // IOException.
        logger.error(SYS_CODE + ".Httpfacade.耗时" + (d2.getTime() - d1.getTime()));

        //返回参数日志
        logger.error(SYS_CODE + ".Httpfacade.execute============Response=============");
        logger.error(SYS_CODE + ".Httpfacade.execute============API=============", this.getOutsideApiUrl());
        logger.error(SYS_CODE + ".Httpfacade.execute============PARAM参数:", maskParams(supperRequest.getTextParams()));
        logger.error(SYS_CODE + ".Httpfacade.execute============OrderNo:", this.getInsideOrderNo() + "===" + this.getOutsideOrderNo());

        // Whitespace-only replies count as blank too, so makeDomain never receives an empty string
        // through this path.
        if (StringUtils.isBlank(json)) {
            logger.error(SYS_CODE + ".execute.json============Response", "返回信息为空");
            throw new ApiException(SYS_CODE + ".execute.json", "返回信息为空");
        }

        logger.error(SYS_CODE + ".Httpfacade.execute============Response",json);

        T localResponse = null;

        try {
            // The response type is created through its no-argument constructor; any failure there
            // is wrapped in ApiException and so is also retried.
            localResponse = (T) supperRequest.getResponseClass().newInstance();
        } catch (Exception xe) {
            throw new ApiException(SYS_CODE + ".execute.responese", xe);
        }
        // msg is set to the raw reply before makeDomain runs, and makeDomain may overwrite it or
        // set success and data from the same string.
        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        return localResponse;

	}


	@Override
	public String sign(Map<String, String> param) {
		return null;
	}

	public Invoicefacade(String host, String appkey, String secret, String signtype) {
		super(host, appkey, secret, signtype);
	}

	public Invoicefacade(String host, String accessToken) {
		super(host, accessToken);
	}

	public Invoicefacade(String host) {
		super(host);
	}

	public Invoicefacade(Map<String, Object> map) {
		super(map);
	}

	public Invoicefacade() {
	}

}
