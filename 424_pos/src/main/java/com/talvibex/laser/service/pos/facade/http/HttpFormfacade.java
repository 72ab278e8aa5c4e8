/*
 * Sends a request object's parameters as an authorized JSON POST to an endpoint whose base URL and
 * client credentials come from a cached configuration map, and turns the reply into the request's
 * response type. execute reads the configuration, checks that every value is present, calls
 * httpRequestReJson, and builds the response from the returned JSON. httpRequestReJson obtains an
 * access token through getToken, stamps a nonce header and posts the body. getToken reuses a token
 * cached under the client id and secret, and fetches and caches a new one only on a miss. The
 * static sequence counter is shared by every instance and feeds each request's nonce.
 */
package com.talvibex.laser.service.pos.facade.http;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.pos.common.facade.SupperFacade;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.common.response.SupperResponse;
import com.talvibex.laser.service.pos.utils.RequestUtils;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;

public class HttpFormfacade extends SupperFacade {
    /**
     * Prefix for every log key and error text written by this class.
     */
    private static String SYS_CODE = "HttpFormfacade";
	private static final SupperLogUtil logger = new SupperLogUtil(HttpFormfacade.class);
    /**
     * Shared across all instances and threads; its value becomes the last four digits of each
     * request nonce.
     */
    private static final AtomicInteger SEQ = new AtomicInteger(1000);//线程安全的自增运算
    /**
     * Yields a 14-character timestamp, with two-digit year and two digits of fractional seconds,
     * that starts each nonce.
     */
    private static final DateTimeFormatter DF_FMT_PREFIX = DateTimeFormatter.ofPattern("yyMMddHHmmssSS");
	private static ZoneId ZONE_ID = ZoneId.of("Asia/Shanghai");

    public HttpFormfacade(String host, String appkey, String secret, String signtype) {
        super(host, appkey, secret, signtype);
    }

    public HttpFormfacade(String host, String accessToken) {
        super(host, accessToken);
    }

    public HttpFormfacade(String host) {
        super(host);
    }

    public HttpFormfacade() {
    }

    @Override
    public String sign(Map<String, String> param) {
        return null;
    }
    /**
     * 根据url,参数名，访问渠道id向服务器请求数据
     * @param requestUrl 请求的URL
     * @param clientId 客户端ID
     * @param clientSecret 客户端秘钥
     * @param sendhttpParam 请求参数
     * @return 返回json字符串
     */
    private String httpRequestReJson(String requestUrl, String clientId, String clientSecret,Map<String,Object> sendhttpParam) {
    	// Stays empty only if an exception escapes; every failure inside the try is rethrown as
    	// ApiException, and on success it holds the reply map re-serialized to JSON.
    	String json = "";
        try {
            /**获取accessToken*/
            Map<String,String> apiHeader=new HashMap<>();
            apiHeader.put("X-Ca-Stage", "RELEASE");
            // The configuration is read again here only to take appCode for the Authorization
            // header.
            String paramJson = SupDisUtil.getMap("DdFalgSetting-key","2019071800001392-jbs_pos-jbs_pos");
		    JSONObject jsonObject = JSONObject.json2object(paramJson);
		    apiHeader.put("Authorization",jsonObject.getString("appCode"));
		    // getToken writes its own short x-ca-nonce into this same map, which the line below
		    // then overwrites, so the POST always carries the longer nonce.
		    String accessToken = getToken(clientId,clientSecret,apiHeader);
		    if(StringUtils.isBlank(accessToken)){
		    	logger.error(SYS_CODE+"accessToken","获取token失败！");
		        // Caught by the generic catch below and rethrown wrapped in an ApiException.
		        throw new Exception("获取token失败!");
		    }
			LocalDateTime dataTime = LocalDateTime.now(ZONE_ID);
			// Keeps the suffix at four digits: a counter at 9990 is still used and moves to 9991,
			// and the next call resets it to 1000, so suffixes run from 1000 to 9990.
			if (SEQ.intValue() > 9990)SEQ.getAndSet(1000);
		    // For example, a counter of 1000 appends "1000" to the 14-character timestamp, giving
		    // an 18-character nonce.
		    apiHeader.put("x-ca-nonce",dataTime.format(DF_FMT_PREFIX) + SEQ.getAndIncrement());
		    // 日志中不输出授权头
		    Map<String,String> logHeader = new HashMap<>(apiHeader);
		    logHeader.remove("Authorization");
	    	logger.info(SYS_CODE+".apiHeader", JsonUtil.buildNormalBinder().toJson(logHeader));
	    	logger.info(SYS_CODE+".reqJson", JsonUtil.buildNormalBinder().toJson(sendhttpParam));
			// When the request already serialized its body under "reqJson", that string is sent
			// as-is; otherwise the whole map is serialized to JSON and sent.
			if(EmptyUtil.isEmpty(sendhttpParam.get("reqJson"))) {
		        /**httpPost请求*/
		    	Map<String,Object> objectMap =  RequestUtils.postForEntity(requestUrl, accessToken, JsonUtil.buildNormalBinder().toJson(sendhttpParam),apiHeader);
				json = JsonUtil.buildNormalBinder().toJson(objectMap);
			}else {
        		Map<String,Object> objectMap =  RequestUtils.postForEntity(requestUrl, accessToken, sendhttpParam.get("reqJson")+"",apiHeader);
				json = JsonUtil.buildNormalBinder().toJson(objectMap);
			}
        } catch (IOException e) {
            // Logs the URL with the cause and rethrows as ApiException, the exception type execute
            // is set to retry.
            logger.error(SYS_CODE+".webUtilRequest.e",requestUrl,e);
            throw new ApiException(SYS_CODE+".调用结束 返回异常\n" + e);
        } catch (Exception e){
            logger.error(SYS_CODE+".webUtilRequest.e",requestUrl,e);
            throw new ApiException(SYS_CODE+".HttpRequestReJson.ex\n",e);
        }
        return json;
    }
    /**redis获取配置，失败重试*/
	@Override
    @Retryable(value = {ApiException.class}, maxAttempts = 3, backoff = @Backoff(delay = 2000l, multiplier = 1.5))
    public <T extends SupperResponse> T execute(SupperRequest<T> supperRequest) {
        // A null request returns null with no call made. Otherwise execute reads base_url,
        // client_id and client_secret, adds the outside API path, posts the request's text params
        // and builds the response. Retries run on ApiException: up to three attempts, waiting 2000
        // ms and then 3000 ms.
        if (null == supperRequest) {
            return null;
        }
        //pos系统基包地址
        String paramJson = SupDisUtil.getMap("DdFalgSetting-key","2019071800001392-jbs_pos-jbs_pos");
	    JSONObject jsonObject = JSONObject.json2object(paramJson);
	    String url = jsonObject.getString("base_url");
	    String clientId = jsonObject.getString("client_id");
	    String clientSecret = jsonObject.getString("client_secret");
	    String outsideApiUrl = getOutsideApiUrl();
        //一系列参数校验
		if(StringUtils.isEmpty(url) || StringUtils.isEmpty(clientId) || StringUtils.isEmpty(clientSecret) || StringUtils.isEmpty(outsideApiUrl)){
			// The secret is printed only when it is empty; any non-empty secret is logged as
			// asterisks.
			logger.error(SYS_CODE+".execute.requestParam",url+"====" + clientId+ "====" + (StringUtils.isEmpty(clientSecret) ? clientSecret : "******")+ "====" + outsideApiUrl);
			throw new ApiException("请求参数缺失");
		}
		logger.info(SYS_CODE+".Httpfacade.execute============Request=============");
		logger.info(SYS_CODE+".Httpfacade.execute============URL:", url + outsideApiUrl);
		logger.info(SYS_CODE+".Httpfacade.execute============OrderNo:",getInsideOrderNo() + "===" + getOutsideOrderNo());
		logger.info(SYS_CODE+".Httpfacade.execute============PARAM参数:", supperRequest.getTextParams());
		Date d1 = new Date();
        //http请求
        String json = httpRequestReJson(url+ outsideApiUrl, clientId,clientSecret, supperRequest.getTextParams());
        Date d2 = new Date();
        logger.info(SYS_CODE+".Httpfacade.耗时"+(d2.getTime()-d1.getTime()));
		logger.info(SYS_CODE+".Httpfacade.execute============Response=============");
		logger.info(SYS_CODE+".Httpfacade.execute============API=============", outsideApiUrl);
		logger.info(SYS_CODE+".Httpfacade.execute============PARAM参数:", supperRequest.getTextParams());
		logger.info(SYS_CODE+".Httpfacade.execute============OrderNo:",getInsideOrderNo() + "===" + getOutsideOrderNo());
		// A blank reply is treated as a failure and raised as ApiException, so it is retried like
		// a transport error.
		if(StringUtils.isBlank(json)){
			logger.error(SYS_CODE+".execute.json============Response", "返回信息为空");
			throw new ApiException("返回信息为空");
		}
		logger.info(SYS_CODE+".Httpfacade.execute============Response", json);
		Class<T> clazz = (Class<T>) supperRequest.getResponseClass();
		T localResponse;
        try {	
            // The response class needs an accessible no-argument constructor; any reflection
            // failure is wrapped in ApiException.
            localResponse = (T) clazz.newInstance();
        } catch (Exception xe) {
            throw new ApiException(xe);
        }
        // The raw JSON is stored as the message and is also passed to makeDomain to fill the
        // response's own fields.
        localResponse.setMsg(json);
        localResponse.makeDomain(json);
        return localResponse;
    }
    /**获取token:先从redis获取，获取不到则请求认证接口并放入redis*/
    private String getToken(String clientId,String clientSecret,Map<String,String> apiHeader){
    	// The cache key joins "token", the client id and the secret with no separator.
    	String accessToken = DisUtil.getDisCache().getRemot("token"+clientId+clientSecret);
    	// Set before the cache check, so the header map gains this time-of-day nonce even on a
    	// cache hit.
    	apiHeader.put("x-ca-nonce",DateUtil.getDateString(new Date(), "HHmmss"));
    	if(StringUtils.isNotBlank(accessToken)) return accessToken;
    	String paramJson = SupDisUtil.getMap("DdFalgSetting-key","2019071800001392-jbs_pos-jbs_pos");
	    JSONObject jsonObject = JSONObject.json2object(paramJson);
	    String baseUrl = jsonObject.getString("base_url");
    	// The auth call sends the client id and secret together with the shared header map.
    	Map<String,Object> accessTokenMap = RequestUtils.getForEntity(baseUrl+"/authApi/auth", clientId, clientSecret, apiHeader);
    	Object returnData = accessTokenMap.get("returnData");
    	// A missing returnData gives an empty token, which is not cached and is returned as blank,
    	// making the caller fail.
    	String token= returnData == null ? "" : returnData+"";
    	if(StringUtils.isNotBlank(token)) 
    		DisUtil.getDisCache().set("token"+clientId+clientSecret,token,1700);//放入redis缓存
    	return token;
    }
}
