/*
 * Sends ESB requests as JSON POSTs with Basic authentication and turns each reply into the
 * request's response type, recording the call in a router log. execute builds the target URL from
 * the request's host and API path and calls apimRequestReJson for the HTTP exchange. It then
 * instantiates the response class, feeds it the raw body and sends the log through sendLog. A
 * blank reply, or any failure during the post, raises ApiException, which the retry settings on
 * execute use to repeat the whole call.
 */
package com.talvibex.laser.service.ext.maihe.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.asd.common.LogRouterlogDomain;
import com.talvibex.laser.service.ext.channel.asd.common.SupperFacade;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.ext.channel.yz.util.OKHttpClientUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service("esbfacade")
public class Esbfacade extends SupperFacade {

    private static String SYS_CODE = "maihe.Esbfacade";
    private static final SupperLogUtil logger = new SupperLogUtil(RestTempfacade.class);

    /**
     * Adds a JSON content type, and a Basic credential built from key and secret, to the header
     * map, serializes the body, and posts it with the shared OkHttp client. It returns the body
     * text, or null when an IOException is caught.
     */
    private static String apimRequestReJson(String url, Map<String, String> params, Map<String, Object> bodyParams,String key,String secret) {


        // A null or empty header map is replaced with a new one, but a non-empty map is the
        // caller's own and gains the two headers in place.
        if(MapUtil.isEmpty(params)){
            params = new HashMap<String, String>();
        }

        params.put("Content-Type", "application/json");
        params.put("Authorization", "Basic "+ Base64.encodeBase64String((key+":"+secret).getBytes()));

        OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody body;
        // When the body map has a "list" entry, only that value is serialized and every other
        // entry is dropped; otherwise the whole map is sent as one JSON object.
        if(null != bodyParams.get("list")){
             body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(bodyParams.get("list")));
        }else{
             body = RequestBody.create(mediaType, JsonUtil.buildNonDefaultBinder().toJson(bodyParams));
        }

        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = requestBuilder.build();
        Response response = null;
        String StringTemp = null;
        try {
            response = client.newCall(request).execute();
            StringTemp = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return StringTemp;
    }

        /**
         * Three attempts mean a wait of 2000 ms and then 3000 ms between them. Because a blank
         * reply is logged before the exception is thrown, each failed attempt sends its own router
         * log entry.
         */
        @Override
        @Retryable(value = ApiException.class, maxAttempts = 3, backoff = @Backoff(delay = 2000, multiplier = 1.5))// 出现ApiException异常时最多尝试三次，重试间隔从2s开始按1.5倍递增
        public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
            if (null == supperRequest) {
                return null;
            }

            logger.info(SYS_CODE + ".execute.Request========", supperRequest.getClass().getName());

            logger.info(SYS_CODE + ".execute.Request", supperRequest.getHost() + supperRequest.getOutsideApiUrl());
            logger.info(SYS_CODE + ".execute.Request.OrderNo",
                    supperRequest.getInsideOrderNo() + "===" + supperRequest.getOutsideOrderNo());

            logger.info(SYS_CODE + ".execute.Request.PARAM", supperRequest.getTextParams());
            Long s = System.currentTimeMillis();
            LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
            logRouterlogDomain.setAppapiCode(supperRequest.getOutsideApiUrl());
            logRouterlogDomain.setAppapiVersion("1.0");
            logRouterlogDomain.setRouteDire("51");
            logRouterlogDomain.setRouterlogName("");
            String msg =JsonUtil.buildNormalBinder().toJson( supperRequest.getTextParams());
            logRouterlogDomain.setRouterlogMessage(msg);
            logRouterlogDomain.setRouterlogMesid(supperRequest.getOutsideOrderNo());
            logRouterlogDomain.setRouterlogMespid(supperRequest.getInsideOrderNo());
            logRouterlogDomain.setTenantCode(supperRequest.getOrgTenantCode());

            String json;
            // 发送post请求
            try {

                String url = supperRequest.getHost() ;
                // If the host contains laserEr, its {apiCode} placeholder is replaced by the API
                // path. The token path gets grant_type, client_id and client_secret appended, and
                // applyPrice leaves the host unchanged. Any other path becomes host + path +
                // "accesstoken=" + token, so a path of "/goods/list?" yields host +
                // "/goods/list?accesstoken=T".
                if(url.indexOf("laserEr")>=0){
                    url=url.replace("{apiCode}",supperRequest.getOutsideApiUrl());
                }else if( "/fuwu/b/oauth2/token?".equals(supperRequest.getOutsideApiUrl())){
                    url =url + supperRequest.getOutsideApiUrl()+"grant_type="+supperRequest.getGrantType()+"&client_id="+supperRequest.getClientid()+"&client_secret="+supperRequest.getClientsecret();
                }else if(!"applyPrice".equals(supperRequest.getOutsideApiUrl())){
                    url =url + supperRequest.getOutsideApiUrl()+"accesstoken="+supperRequest.getAccesstoken();
                }

                // 日志中隐藏密钥和令牌
                logger.info(SYS_CODE + ".execute.url", url.replaceAll("(client_secret|accesstoken)=[^&]*", "$1=***"));

                // Because apimRequestReJson returns null on an I/O failure instead of throwing,
                // that case reaches the blank check below rather than this catch.
                json = apimRequestReJson(url,supperRequest.getHeaderMap(), supperRequest.getTextParams(), supperRequest.getClientid(),supperRequest.getClientsecret());

            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".execute.post", e);
            }

            Long s1 = System.currentTimeMillis();
            logger.info(SYS_CODE + ".execute.耗时"+(s1-s) );
            logger.info(SYS_CODE + ".execute.Response", supperRequest.getOutsideApiUrl());
            logger.info(SYS_CODE + ".execute.Response.PARAM", supperRequest.getTextParams());
            logger.info(SYS_CODE + ".execute.Response.OrderNo",
                    supperRequest.getInsideOrderNo() + "===" + supperRequest.getOutsideOrderNo());
            // The log is marked with type "2" and sent before the throw, so a blank reply is
            // recorded even though no response object is built.
            if (StringUtils.isBlank(json)) {
                logger.error(SYS_CODE + ".execute.null", "返回信息为空");
                logRouterlogDomain.setRouterlogReturnstate("json");
                logRouterlogDomain.setRouterlogReturnstates("json is null");
                logRouterlogDomain.setRouterlogType("2");
                sendLog(logRouterlogDomain);


                throw new ApiException(SYS_CODE + ".execute.json", "返回信息为空");

            }
            logger.info(SYS_CODE + ".execute.json", json);

            T localResponse;
            try {
                // newInstance needs an accessible no-argument constructor on the response class;
                // any reflection failure is wrapped in ApiException.
                localResponse = supperRequest.getResponseClass().newInstance();

            } catch (Exception xe) {
                throw new ApiException(SYS_CODE + ".execute.responese", xe);
            }
            // msg holds the raw body before makeDomain runs, so the returnstates value below
            // records whatever msg holds after parsing.
            localResponse.setMsg(json);
            localResponse.makeDomain(json);
            logRouterlogDomain.setRouterlogReturn(json);
            logRouterlogDomain.setRouterlogReturnstate(localResponse.getErrorCode());
            logRouterlogDomain.setRouterlogReturnstates(localResponse.getMsg());
            // Type "0" or "1" is written only when getSuccess is non-empty; with no success flag,
            // the entry is sent without a type.
            if(!ObjectUtils.isEmpty(localResponse.getSuccess())){
                logRouterlogDomain.setRouterlogType(localResponse.getSuccess() ? "0" : "1");
            }
            sendLog(logRouterlogDomain);


            return localResponse;
        }



    @Override
    public String sign(Map<String, String> param) {
        return null;
    }

    public Esbfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }


    public Esbfacade(String host, String accessToken) {
        super(host, accessToken);
    }

    public Esbfacade(String host) {
        super(host);
    }

    public Esbfacade(Map<String, Object> map) {
        super(map);
    }

    public Esbfacade() {
        super();
    }

}
