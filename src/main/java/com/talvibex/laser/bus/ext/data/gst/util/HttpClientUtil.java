/*
 * Sends HTTP POST requests over one pooled Apache HttpClient and turns the text replies into
 * result beans. Each public post method builds a body: plain JSON, AES-encrypted JSON wrapped in a
 * content field, or form fields. It passes that body to an invokePost overload that sets headers
 * and entity, and every path ends in sendRequest, which picks the http or https client and reads
 * the reply as UTF-8. Credentials and keys come from getDdFalgSetting lookups and from the static
 * GstTokenService, which must be set before any call that needs a token. The static initializer
 * runs once at class load: it sets up TLS, reads pool sizes from a classpath properties file, then
 * builds both clients on the shared connection manager.
 */
package com.talvibex.laser.bus.ext.data.gst.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult2;
import com.talvibex.laser.bus.ext.data.gst.response.GstQueryResult3;
import com.talvibex.laser.bus.ext.data.gst.response.GstResult;
import com.talvibex.laser.bus.ext.data.gst.response.HtmlJsonReBean;
import com.talvibex.laser.bus.ext.data.gst.response.VirtualGoods;
import com.talvibex.laser.bus.ext.data.gst.service.GstTokenService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class HttpClientUtil {
	private static final Logger LOGGER = LoggerFactory.getLogger(HttpClientUtil.class);

	/**
	 * Static injection point, assigned through setGstTokenService. getToken and smsHeadersMap
	 * dereference it, so it must be set before those run or they throw NullPointerException.
	 */
	@Autowired
    private static GstTokenService gstTokenService;
	
	/**
	 * Sets the one shared token service for every caller of this class; a later call replaces it
	 * for all of them.
	 */
	public static void setGstTokenService(GstTokenService gstTokenService) {
		HttpClientUtil.gstTokenService = gstTokenService;
	}


	/**
	 * One pool backs both clients, so the limits set in the static block cover http and https
	 * traffic together.
	 */
	private static PoolingHttpClientConnectionManager httpClientConnectionManager = new PoolingHttpClientConnectionManager();
	private static CloseableHttpClient httpClient = null;
	private static CloseableHttpClient httpsClient = null;
	/**
	 * Created by loadConf; it must be non-null before the static block reads the pool limits.
	 */
	private static HttpConfig httpConfig = null;
	private static SSLConnectionSocketFactory sslsf = null;
	private static final String HTTP_CONF_FILE_NAME = "fenxiao-httpconf.properties";
	
	/**
	 * 接口名称
	 */
	private static final String encryptToBase64Api = "/external/apiAuth/couponexternal";

	static {
		// init
		initHttps();
		// loadConf has to run before the next lines, because it creates httpConfig, which would
		// otherwise be null and fail class initialization.
		loadConf();

		// With no properties file or a bad value, these are the defaults of 800 total and 150 per
		// route.
		httpClientConnectionManager.setMaxTotal(httpConfig.getMaxTotalConnection());
		httpClientConnectionManager.setDefaultMaxPerRoute(httpConfig.getMaxPerRoute());
		// Both clients share the pool; sendRequest chooses between them by URL prefix.
		httpClient = HttpClients.custom().setConnectionManager(httpClientConnectionManager).build();
		httpsClient = HttpClients.custom().setSSLSocketFactory(sslsf).setConnectionManager(httpClientConnectionManager).build();

		LOGGER.info("HttpClient initialization");
	}

	private HttpClientUtil() {}

	/**
	 * 连接池默认最大连接数
	 */
	private static final int MAX_TOTAL_CONNECTION = 800;

	/**
	 * 每个路由默认最大连接数
	 */
	private static final int MAX_PER_ROUTE = 150;

	/**
	 * Always leaves a non-null httpConfig. Both properties are parsed before either setter runs,
	 * so a missing or non-numeric value keeps both defaults, since parseInt of null also throws
	 * NumberFormatException. Only a fully valid file changes the limits.
	 */
	private static void loadConf() {
		if (httpConfig == null) {
			httpConfig = new HttpConfig();
		}

		Properties properties = new Properties();
		// Looked up on the classpath; a missing file logs a warning and returns with the defaults
		// in place.
		try (InputStream inputStream = HttpClientUtil.class.getClassLoader().getResourceAsStream(HTTP_CONF_FILE_NAME)) {
			if (inputStream == null) {
				LOGGER.warn("httpConfig file={} does not exist", HTTP_CONF_FILE_NAME);
				return;
			}

			properties.load(inputStream);
			int maxTotalConnection = Integer.parseInt(properties.getProperty("max_total_connection"));
			int maxPerRoute = Integer.parseInt(properties.getProperty("max_per_route"));
			LOGGER.info("max_total_connection={}, max_per_route={}", maxTotalConnection, maxPerRoute);
			httpConfig.setMaxTotalConnection(maxTotalConnection);
			httpConfig.setMaxPerRoute(maxPerRoute);
		} catch (IOException e) {
			LOGGER.warn("read httpConfig from file={} failed", HTTP_CONF_FILE_NAME, e);
		} catch (NumberFormatException e) {
			LOGGER.warn("read httpConfig from file={} failed", HTTP_CONF_FILE_NAME, e);
		} catch (Exception e) {
			LOGGER.warn("read httpConfig from file={} failed", HTTP_CONF_FILE_NAME, e);
		}
	}

	/**
	 * 初始化https支持，使用平台默认的证书校验及主机名校验
	 */
	private static void initHttps() {

		try {
			// If this fails, sslsf stays null and only an error is logged, so class loading still
			// continues.
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, null, new SecureRandom());
			sslsf = new SSLConnectionSocketFactory(sslContext);
		} catch (NoSuchAlgorithmException e) {
			LOGGER.error("初始化https支持失败", e);
		} catch (KeyManagementException e) {
			LOGGER.error("初始化https支持失败", e);
		}
	}


	/**
	 * Holds the pool limits, starting at the constant defaults until loadConf overrides them.
	 */
	static class HttpConfig {
		/**
		 * 设置整个连接池最大连接数 根据自己的场景来调整
		 */
		private int maxTotalConnection = MAX_TOTAL_CONNECTION;

		/**
		 * 路由是对maxTotalConnections的细分。 每个路由实际最大连接数默认是由maxPerRoute控制，
		 * 而MaxTotalConnection是所有路由实际连接数的总和
		 */
		private int maxPerRoute = MAX_PER_ROUTE;

		public int getMaxTotalConnection() {
			return maxTotalConnection;
		}

		public void setMaxTotalConnection(int maxTotalConnection) {
			this.maxTotalConnection = maxTotalConnection;
		}

		public int getMaxPerRoute() {
			return maxPerRoute;
		}

		public void setMaxPerRoute(int maxPerRoute) {
			this.maxPerRoute = maxPerRoute;
		}
	}


	interface ContentType {
		String FORM_URLENCODED = "application/x-www-form-urlencoded";
		String JSON = "application/json; charset=utf-8";
		String DATA = "text/json;charset=UTF-8";
	}

	interface AcceptType {
		String ACCEPT_JSON = "application/json";
		String ACCEPT_ANNY = "*/*";
	}

	private static String UTF_8 = "UTF-8";


	/**
	 * 将外部传过来的分页参数(page/rows)转换为current/size
	 *
	 * @param param
	 */
	public static void checkPage(Map<String, Object> param) {
		// The local names are reversed: current holds rows per page and size holds the page number
		// before they are written to the size and current keys. Example: page=2, rows=500 clamps
		// rows to 100, so the map ends with size=100 and current=2, and page and rows are removed.
		// A non-numeric page or rows throws NumberFormatException.
		if (null != param) {
			int size = 1;
			int current = 10;
			// If "page" is present but "rows" is missing, size keeps its default 10.
			if (null == param.get("page")) {
				// With no page, the values written are size=10 (rows) and current=1 (page); a rows
				// key, if present, stays in the map.
				param.put("size", current);
				param.put("current", size);;
			} else {
				if (null != param.get("rows")) {
					current = Integer.parseInt(String.valueOf(param.get("rows")));
				}
				size = Integer.parseInt(String.valueOf(param.get("page")));
				// Caps the page size at 100 rows; values below 1 pass through unchanged.
				if (current > 100) {
					current = 100;
				}
				param.remove("rows");
				param.remove("page");
				param.put("size", current);
				param.put("current", size);
			}
		} else {
			param = new HashMap<>();
			param.put("size", 1);
			param.put("current", 10);
		}
	}

	/**
	 * 适配GST分页返回参数
	 *
	 * @param url
	 * @param param
	 * @param clazz
	 * @param <T>
	 * @return
	 */
	public static <T> GstQueryResult<T> postToQueryResult(String url, Map<String, Object> param, Class<T> clazz){
		// A null reply from post, which covers any failure, counts as blank here and yields an
		// empty result rather than null.
		String responseStr = post(url, param);
		if (StringUtils.isBlank(responseStr)) {
			return new GstQueryResult<T>();
		}
		GstQueryResult<T> response = JsonUtil.json2Object(responseStr,queryResultType(clazz));
		return response;
	}


	/** GstQueryResult&lt;clazz&gt;: T is erased at runtime, so the type argument is supplied from clazz explicitly. */
	private static <T> TypeReference<GstQueryResult<T>> queryResultType(final Class<T> clazz) {
		// getType is overridden so the parser uses this runtime-built GstQueryResult<clazz>
		// instead of the TypeReference's own signature. The owner is null because GstQueryResult
		// is imported as a top-level class.
		final Type resultType = new ParameterizedType() {
			@Override
			public Type[] getActualTypeArguments() { return new Type[] { clazz }; }
			@Override
			public Type getRawType() { return GstQueryResult.class; }
			@Override
			public Type getOwnerType() { return null; }
		};
		return new TypeReference<GstQueryResult<T>>() {
			@Override
			public Type getType() { return resultType; }
		};
	}

	/**
	 * Data is always bound as VirtualGoods whatever T the caller names, and the raw cast returns
	 * it as GstQueryResult<T>. Callers therefore need T to be VirtualGoods to read elements
	 * without a ClassCastException.
	 */
	public static <T> GstQueryResult<T> postToQueryResultByVirtualGoods(String url, Map<String, Object> param){
		String responseStr = post(url, param);
		if (StringUtils.isBlank(responseStr)) {
			return new GstQueryResult<T>();
		}
		TypeReference<GstQueryResult<VirtualGoods>> typeRef = new TypeReference<GstQueryResult<VirtualGoods>>() {};
		GstQueryResult<T> response = (GstQueryResult) JsonUtil.json2Object(responseStr,typeRef);
		return response;
	}

	/**
	 * Parses in two passes. The reply goes into a raw GstQueryResult2 whose data is untyped, then
	 * data is written back to JSON and read again as clazz. The request goes through postSup, so
	 * it is sent AES-encrypted in a content field.
	 */
	public static <T> GstQueryResult2<T> spuPostToQueryResult(String url, Map<String, Object> param, Class<T> clazz){
		String responseStr = postSup(url, param);
		if (StringUtils.isBlank(responseStr)) {
			return new GstQueryResult2<T>();
		}
		GstQueryResult2<T> response = JsonUtil.json2Object(responseStr,GstQueryResult2.class);
		T supResult = JsonUtil.json2Object(JsonUtil.object2Json(response.getData()),clazz);
		response.setData(supResult);
		return response;
	}


	/**
	 * Same flow as the map overload, but the caller supplies the JSON body text directly.
	 */
	public static <T> GstQueryResult<T> postToQueryResult(String url, String param, Class<T> clazz){
		String responseStr = post(url, param);
		if (StringUtils.isBlank(responseStr)) {
			return new GstQueryResult<T>();
		}
		GstQueryResult<T> response = JsonUtil.json2Object(responseStr,queryResultType(clazz));
		return response;
		
	}

	public static <T> GstQueryResult2<T> postToQueryResult2(String url, Map<String, Object> param){
		String responseStr = post(url, param);
		if (StringUtils.isBlank(responseStr)) {
			return new GstQueryResult2<T>();
		}
		// T is a method type variable here, so unlike queryResultType no concrete class reaches
		// the parser for the data field.
		TypeReference<GstQueryResult2<T>> typeRef = new TypeReference<GstQueryResult2<T>>() {};
		GstQueryResult2<T> response = JsonUtil.json2Object(responseStr,typeRef);
		
		return response;
	}

	public static <T> GstQueryResult2<T> postToQueryResult2(String url, String param){
		String responseStr = post(url, param);
		if (StringUtils.isBlank(responseStr)) {
			return new GstQueryResult2<T>();
		}
		TypeReference<GstQueryResult2<T>> typeRef = new TypeReference<GstQueryResult2<T>>() {};
		GstQueryResult2<T> response = JsonUtil.json2Object(responseStr,typeRef);
		
		return response;
	}
	
	/**
	 * Sends the map as form fields via postFrom, with no token or Authorization headers.
	 */
	public static <T> GstQueryResult2<T> postFromToQueryResult2(String url, Map<String, Object> param){
		String responseStr = postFrom(url, param);
		if (StringUtils.isBlank(responseStr)) {
			return new GstQueryResult2<T>();
		}
		TypeReference<GstQueryResult2<T>> typeRef = new TypeReference<GstQueryResult2<T>>() {};
		GstQueryResult2<T> response = JsonUtil.json2Object(responseStr,typeRef);
		
		return response;
	}

	public static <T> GstQueryResult3<T> postToQueryResult3(String url, Map<String, Object> param){
		String responseStr = post(url, param);
		if (StringUtils.isBlank(responseStr)) {
			return new GstQueryResult3<T>();
		}
		TypeReference<GstQueryResult3<T>> typeRef = new TypeReference<GstQueryResult3<T>>() {};
		GstQueryResult3<T> response = JsonUtil.json2Object(responseStr,typeRef);

		return response;
	}

	public static <T> GstQueryResult3<T> postToQueryResult3(String url, String param){
		String responseStr = post(url, param);
		if (StringUtils.isBlank(responseStr)) {
			return new GstQueryResult3<T>();
		}
		TypeReference<GstQueryResult3<T>> typeRef = new TypeReference<GstQueryResult3<T>>() {};
		GstQueryResult3<T> response = JsonUtil.json2Object(responseStr,typeRef);

		return response;
	}

	/**
	 * 适配GST非分页返回参数
	 *
	 * @param url
	 * @param param
	 * @return
	 */
	public static GstResult postToResult(String url, Map<String, Object> param) {
		// Unlike the query wrappers, a blank or failed reply returns null, not an empty object.
		String responseStr = post(url, param);
		if (StringUtils.isBlank(responseStr)) {
			return null;
		}
		return JsonUtil.json2Object(responseStr, GstResult.class);
	}

	/**
	 * Post Json 请求，并自动解密
	 *
	 * @param url
	 * @param param
	 * @return
	 */
	public static String post(String url, Map<String, Object> param) {
		try {
			String body = JsonUtil.object2Json(param, false);
			LOGGER.info("HttpClient 请求明文参数, url:{}, body:{}", url, body);
			// Stays null for URLs outside the encrypted path; for encrypted URLs the same key
			// decrypts the reply below.
			String secretkey=null;
			// Substring match on encryptToBase64Api: only matching URLs get an AES-encrypted,
			// Base64 body, and only their replies are decrypted.
			if (url.contains(encryptToBase64Api)) {
				secretkey=getSecretkey(null);
				body = AesUtil.encryptToBase64(body, secretkey);
			}
			LOGGER.info("HttpClient 请求密文参数, url:{}, body:{}", url, body);
			// Goes through the overload that adds Authorization and Blade-Auth, so every call here
			// carries the GST token.
			String responseStr = invokePost(url, body, ContentType.JSON);
			LOGGER.info("HttpClient 响应密文结果, url:{}, responseStr:{}", url, responseStr);
			if (url.contains(encryptToBase64Api)) {
				responseStr = AesUtil.decryptFormBase64ToString(responseStr, secretkey);
				LOGGER.info("HttpClient 响应明文结果, url:{}, responseStr:{}", url, responseStr);
			}
			return responseStr;
		} catch (Exception e) {
			// Any failure in serializing, encrypting, sending or decrypting is logged and ends in
			// a null return.
			LOGGER.error("请求失败, url:{}, e:{} ", url, e);
		}
		return null;
	}

	/**
	 * Same flow as the map overload, for a body that is already JSON text.
	 */
	public static String post(String url, String body) {
		try {
			LOGGER.info("HttpClient 请求明文参数, url:{}, body:{}", url, body);
			String secretkey=null;
			if (url.contains(encryptToBase64Api)) {
				secretkey=getSecretkey(null);
				body = AesUtil.encryptToBase64(body, secretkey);
			}
			LOGGER.info("HttpClient 请求密文参数, url:{}, body:{}", url, body);
			String responseStr = invokePost(url, body, ContentType.JSON);
			LOGGER.info("HttpClient 响应密文结果, url:{}, responseStr:{}", url, responseStr);
			if (url.contains(encryptToBase64Api)) {
				responseStr = AesUtil.decryptFormBase64ToString(responseStr, secretkey);
				LOGGER.info("HttpClient 响应明文结果, url:{}, responseStr:{}", url, responseStr);
			}
			return responseStr;
		} catch (Exception e) {
			LOGGER.error("请求失败, url:{}, e:{} ", url, e);
		}
		return null;
	}

	/**
	 * Posts the map as form fields without auth headers; each value is sent via toString, so a
	 * null value makes invokePost throw and this method return null.
	 */
	public static String postFrom(String url, Map<String, Object> param){
		try {
			LOGGER.info("HttpClient 请求参数, url:{}, body:{}", url, JsonUtil.object2Json(param));

			String responseStr = invokePost(url, param);
			LOGGER.info("HttpClient 响应结果, url:{}, responseStr:{}", url, responseStr);
			return responseStr;
		} catch (Exception e){
			LOGGER.error("请求失败, url:{}, e:{} ", url, e);
		}
		return null;
	}

	/**
	 * Builds the SMS headers from default-tenant settings plus an SMS token fetched from
	 * gstTokenService on every call.
	 */
	private static Map<String,String> smsHeadersMap(){
		Map<String,String> headers = new HashMap<>();

		headers.put("Content-type","application/json; charset=utf-8");
		headers.put("Tenant-Id",getDdFalgSetting(null,"gst","Sms_Tenant-Id"));
		headers.put("Authorization",getDdFalgSetting(null,"gst","Sms_Authorization"));
		headers.put("Blade-Auth","bearer " + gstTokenService.getSmsToken());
		return headers;
	}

	private static Map<String,String> invHeadersMap(){
		Map<String,String> headers = new HashMap<>();
		headers.put("Content-type","application/json; charset=utf-8");
		return headers;
	}

	private static Map<String,String> supHeadersMap(){
		Map<String,String> headers = new HashMap<>();
		headers.put("Content-type","application/json");
		return headers;
	}

	/**
	 * The body is the plain JSON of param; unlike postinv and postSup, no encryption is applied.
	 */
	public static String postSms(String url, Map<String, String> param){
		try {
			Map<String,String> headers = smsHeadersMap();

			LOGGER.info("HttpClient.postSms 请求参数, url:{}, param:{}",url,JsonUtil.object2Json(param));
			String body = JsonUtil.object2Json(param, false);
			String responseStr = invokePost(url, headers, body);
			LOGGER.info("HttpClient.postSms 响应结果, url:{}, responseStr:{}", url, responseStr);
			return responseStr;
		} catch (Exception e){
			LOGGER.error("请求失败, url:{}, e:{} ", url, e);
		}
		return null;
	}

	/**
	 * Encrypts the JSON body with the Inv_Aes_Key setting and sends it as a single content field;
	 * the reply is returned as received, without decryption.
	 */
	public static String postinv(String url, Map<String, Object> param){
		try {
			Map<String,String> headers = invHeadersMap();

			LOGGER.info("HttpClient.postinv 请求参数, url:{}, param:{}, headers:{}",url,JsonUtil.object2Json(param),JsonUtil.object2Json(headers));
			String body = JsonUtil.object2Json(param, false);
			String content = EncryptUtil.aesEncrypt(body,getDdFalgSetting(null,"gst","Inv_Aes_Key"));
			// Reassigning param only changes the local reference, so the caller's map is left
			// unchanged.
			param = new HashMap<>();
			param.put("content",content);
			LOGGER.info("HttpClient.postinv 响应结果, url:{}, param:{}, content:{}", url,JsonUtil.object2Json(param),content);
			String responseStr = invokePost(url, headers, JsonUtil.object2Json(param));
			LOGGER.info("HttpClient.postinv 响应结果, url:{}, responseStr:{}", url, responseStr);
			return responseStr;
		} catch (Exception e){
			LOGGER.error("请求失败, url:{}, e:{} ", url, e);
		}
		return null;
	}

	/**
	 * Prints 123 when the literal URL starts with https, the same test sendRequest uses to pick a
	 * client.
	 */
	public static void main(String[] args) {
		String url="https://gateway.example:58000/apiserver/pointsmall/microsignin/getToken?apikey=YOUR_API_KEY";
		if (url.startsWith("https")){
			System.out.println(123);
		}
	}
	
	/**
	 * Encrypts the JSON body with the Sup_Aes_Key setting and sends content and accessKey as JSON
	 * with a plain application/json header; the reply is returned undecrypted.
	 */
	public static String postSup(String url, Map<String, Object> param){
		try {
			Map<String,String> headers = supHeadersMap();

			LOGGER.info("HttpClient.postinv 请求参数, url:{}, param:{}",url,JsonUtil.object2Json(param));
			String body = JsonUtil.object2Json(param, false);
			String accessKey=getDdFalgSetting(null,"gst" ,"Sup_Aes_Key");
			String content = EncryptUtil.aesEncrypt(body, accessKey);
			Map<String,String> map = new HashMap<>();
			map.put("content",content);
			// The same setting value serves as the AES key and is also sent as the accessKey field
			// next to the cipher text.
			map.put("accessKey",accessKey);
			LOGGER.info("HttpClient.postinv 请求参数, url:{}, content:{}",url,content);
			String responseStr = invokePost(url, headers, JsonUtil.object2Json(map));
			LOGGER.info("HttpClient.postinv 响应结果, url:{}, responseStr:{}", url, responseStr);
			return responseStr;
		} catch (Exception e){
			LOGGER.error("请求失败, url:{}, e:{} ", url, e);
		}
		return null;
	}
	
	/**
	 * Parses the reply of the map post as clazz and wraps it in HtmlJsonReBean; unlike the query
	 * wrappers, there is no blank check first.
	 */
	public static<T> HtmlJsonReBean<T> post(String url, Map<String, Object> param, Class<T> clazz){
		String json=post(url, param);
		return new HtmlJsonReBean<T>(JsonUtil.json2Object(json, clazz));
	}
	
	
	/**
	 * Same as the clazz overload of post, but over the encrypted postSup channel.
	 */
	public static<T> HtmlJsonReBean<T> SupPost(String url, Map<String, Object> param, Class<T> clazz){
		String json=postSup(url, param);
		return new HtmlJsonReBean<T>(JsonUtil.json2Object(json, clazz));
	}

	/**
	 * post from 请求
	 * @param url
	 * @param headers
	 * @param params
	 * @return
	 * @throws Exception
	 */
	public static String invokePost(String url, Map<String, String> headers, Map<String, String> params) throws Exception {
		// Form POST: every header is added, then params become a UTF-8 urlencoded body; with null
		// or empty params no entity is set.
		HttpPost httpPost = new HttpPost(url);

		if (headers != null && headers.size() > 0) {
			for(Map.Entry<String, String> param : headers.entrySet()) {
				httpPost.addHeader(param.getKey(), param.getValue());
			}
		}

		if (params != null && params.size() > 0) {
			List<NameValuePair> pairs = new ArrayList<>();
			for(Map.Entry<String, String> param : params.entrySet()) {
				pairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
			}
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, UTF_8));
		}

		return sendRequest(url, httpPost);
	}

	/**
	 * post Json 请求
	 * @param url
	 * @param headers
	 * @param body
	 * @return
	 * @throws Exception
	 */
	public static String invokePost(String url,  Map<String, String> headers, String body) throws Exception {
		// Raw-body POST with caller headers; the Content-type comes only from headers, because the
		// StringEntity here is given just a charset.
		HttpPost httpPost = new HttpPost(url);

		if (headers != null && headers.size() > 0) {
			for(Map.Entry<String, String> param : headers.entrySet()) {
				httpPost.addHeader(param.getKey(), param.getValue());
			}
		}

		if (body != null) {
			httpPost.setEntity(new StringEntity(body, Charset.forName(UTF_8)));
		}

		return sendRequest(url, httpPost);
	}

	/**
	 * Used by both post overloads. Authorization comes from the default-tenant setting and
	 * Blade-Auth from the token service, both fetched on each call.
	 */
	public static String invokePost(String url, String body, String contentType) throws Exception {
		HttpPost httpPost = new HttpPost(url);
		
		httpPost.setHeader("Authorization", getAuthorization(null));
		httpPost.addHeader("Content-type", contentType);
		httpPost.setHeader("Blade-Auth","bearer " + getToken());
		httpPost.setEntity(new StringEntity(body, Charset.forName(UTF_8)));

		return sendRequest(url, httpPost);
	}

	/**
	 * Form POST with no headers; values go through toString, so a null value throws
	 * NullPointerException before any request is made.
	 */
	public static String invokePost(String url, Map<String, Object> body) throws Exception {
		List<NameValuePair> formParams = new ArrayList<>();
		for (String key : body.keySet()) {
			formParams.add(new BasicNameValuePair(key,body.get(key).toString()));
		}
		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(new UrlEncodedFormEntity(formParams,"UTF-8"));
		return sendRequest(url, httpPost);
	}

	private static String getToken(){
		String token = gstTokenService.getToken();
		return token;
	}

	private static String getAuthorization(String tenantCode){
		return getDdFalgSetting(tenantCode,"gst","Authorization");
	}
	
	/**
	 * A blank tenant falls back to TENANT_CODE, so callers passing null read the default tenant's
	 * secretkey setting.
	 */
	private static String getSecretkey(String tenantCode){
		if (StringUtils.isBlank(tenantCode)) {
			tenantCode=TENANT_CODE;
		}
		return getDdFalgSetting(tenantCode,"gst" ,"secretkey");
	}

	/**
	 * 发送请求
	 *
	 * @param url
	 * @param request
	 */
	private static String sendRequest(String url, HttpRequestBase request) throws Exception {
		CloseableHttpClient client;
		// Case-sensitive prefix test: a URL starting with lowercase https goes to httpsClient, and
		// anything else, including an uppercase scheme, goes to httpClient.
		if (url.startsWith("https")) {
			client = httpsClient;
		} else {
			client = httpClient;
		}

		long st = System.currentTimeMillis();
		String responseStr;
		int status = 0;
		try {
			CloseableHttpResponse response = client.execute(request);
			HttpEntity entity = response.getEntity();
			// Non-2xx statuses are not treated as errors: the body is returned as is, and the
			// status appears only in the success log.
			status = response.getStatusLine().getStatusCode();
			if (entity != null) {
				// Reads the whole entity as UTF-8 before the response is closed.
				responseStr = EntityUtils.toString(entity, UTF_8);
				response.close();
			} else {
				// No entity gives an empty string, which the query wrappers treat as blank.
				responseStr = "";
			}
		} catch (SocketTimeoutException e) {
			// Each failure is logged with its elapsed time and rethrown, so callers such as post
			// decide how to recover.
			LOGGER.error("HttpClient.sendRequest, url:{}, use_time:{} ms", request.getURI(), System.currentTimeMillis()-st, e);
			throw e;
		} catch (ClientProtocolException e) {
			LOGGER.error("HttpClient.sendRequest, url:{}, use_time:{} ms", request.getURI(), System.currentTimeMillis()-st, e);
			throw e;
		} catch (IOException e) {
			LOGGER.error("HttpClient.sendRequest, url:{}, use_time:{} ms", request.getURI(), System.currentTimeMillis()-st, e);
			throw e;
		}finally {
			// Always runs, returning the pooled connection even when execute or reading fails.
			request.releaseConnection();
		}
		LOGGER.info("HttpClient Success, status:{}, url:{}, use_time:{} ms", status, request.getURI(), System.currentTimeMillis()-st);
		return responseStr;
	}

	/**
	 * 构建请求配置
	 *
	 * @param connTimeout 连接超时,毫秒
	 * @param readTimeout 获取数据超时,毫秒
	 * @return
	 */
	private static RequestConfig buildRequestConfig(Integer connTimeout, Integer readTimeout) {
		// 设置请求和传输超时时间
		RequestConfig.Builder customReqConf = RequestConfig.custom();
		// A null timeout leaves the builder default in place.
		if (connTimeout != null) {
			customReqConf.setConnectTimeout(connTimeout);
		}
		if (readTimeout != null) {
			customReqConf.setSocketTimeout(readTimeout);
		}
		return customReqConf.build();
	}

	private static void valueForUriBuilder(String url, URIBuilder uriBuilder){
		// Splits at the first '?': "api/list?a=1&b=2" gives path "api/list" and custom query
		// "a=1&b=2"; with no '?', the whole string becomes the path.
		Integer apartIndex = url.indexOf("?");
		if(apartIndex == -1){
			uriBuilder.setPath(url);
		}else{
			uriBuilder.setPath(url.substring(0, apartIndex));
			uriBuilder.setCustomQuery(url.substring(apartIndex+1, url.length()));
		}
	}


	/**
	 * Name of the shared map that holds every setting, addressed by field.
	 */
	public  static final String DdFalgSettingKey = "DdFalgSetting-key";
	public  static final String TENANT_CODE = "00000000";	
	
	/**
	 * Reads one setting from the map under DdFalgSettingKey through SupDisUtil.getMap; a blank
	 * type or code returns null without any lookup.
	 */
	public static String getDdFalgSetting(String tenantCode,String flagSettingType,String flagSettingCode)
	{
		if (StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode))
		{
			return null;
		}
		
		if (StringUtils.isBlank(tenantCode))
			tenantCode=TENANT_CODE;
		// The field is tenant-type-code: tenant T1, type gst and code secretkey give
		// "T1-gst-secretkey", and a blank tenant is replaced by TENANT_CODE.
		String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap(DdFalgSettingKey,field);
	}
}
