/*
 * Resolves outbound call URLs for the running application from configuration cached in LocalCache,
 * and turns serialized response objects into SupperApiException when their status fields signal
 * failure. The product-aware getCallUrl reads the app's first AppProperty and picks its test or
 * live URL. When that URL holds a {code} placeholder, it fills the placeholder through
 * matchCallUrl, which searches model values grouped by product. The four-argument getCallUrl tries
 * this product route first, then falls back to the plain call URL of the current app, then to the
 * given appKey, and appends path to the result. Each convertEx method brings the response to a
 * String-keyed map, requires it to be non-empty via checkResponse, and compares one status field
 * with a fixed success value.
 */
package com.talvibex.laser.service.esb.core.support;

import com.talvibex.laser.service.esb.core.router.AppModelValue;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AdapterBaseServiceImpl extends ObjectService {

	/**
	 * Prefix for every log tag written by this class, e.g. "AdapterBaseServiceImpl.getCallUrl".
	 */
	private static final String SYS_CODE = "AdapterBaseServiceImpl";

	/**
	 * The brace pair marks a placeholder inside a configured URL; containSymbol, the substring in
	 * getCallUrl and gerReplaceKey all depend on these two values.
	 */
	protected static final String LEFT_SYMBOL = "{";

	protected static final String RIGHT_SYMBOL = "}";
	
	//正常返回扩展code
	private static final String S_RS_CODE="0";
	
	//正常返回扩展code
	private static final String S_RS_CODE_BASERESPONSE="0";
	/**
	 * Success value for the is_success field checked by convertExByIsSuccess and
	 * convertExByResponse_Flag.
	 */
	private static final String S_RS_CODE1="T";
	/**
	 * Success value for resultCode in convertExByUesResult.
	 */
	private static final String S_RS_CODE2="000";


	/**
	 * Walks the cache in four steps: app type, then its model values, then those grouped by
	 * product code, then the first entry whose model code equals appmodelCode. It returns that
	 * entry's paramValue, or null as soon as any step finds nothing.
	 */
	protected String matchCallUrl(String appmanageApptype, String productCode, String appmodelCode, boolean istest) {
		logger.debug(SYS_CODE + ".matchCallUrl", MessageFormat
				.format("matchCallurl start appmanageApptype={0},productCode={1},appmodelCode={2}", appmanageApptype,
						productCode, appmodelCode));

		Map<String, List<AppModelValue>> appModelValueMap = LocalCache.getAppModelValueMap();
		if (MapUtil.isEmpty(appModelValueMap)) {
			return null;
		}
		List<AppModelValue> appModelValueList = appModelValueMap.get(appmanageApptype);
		if (ListUtil.isEmpty(appModelValueList)) {
			return null;
		}
		// 归类productCode=>List<appModelValue>
		Map<String, List<AppModelValue>> productModel = makeProductModelMap(appModelValueList);
		if (MapUtil.isEmpty(productModel)) {
			return null;
		}
		List<AppModelValue> productValueList = productModel.get(productCode);
		if (ListUtil.isEmpty(productValueList)) {
			return null;
		}
		// The first match in list order wins, and equals is called on each cached model code, so
		// entries must carry a non-null appmodelCode.
		for (AppModelValue appModelValue : productValueList) {
			if (appModelValue.getAppmodelCode().equals(appmodelCode)) {
				return appModelValue.getParamValue();
			}
		}
		return null;
	}

	/**
	 * Groups values by product code and keeps input order within each group, e.g. [A/p1, B/p2,
	 * C/p1] gives {p1:[A,C], p2:[B]}.
	 */
	private Map<String, List<AppModelValue>> makeProductModelMap(List<AppModelValue> appModelValueList) {
		if (ListUtil.isEmpty(appModelValueList)) {
			return null;
		}
		Map<String, List<AppModelValue>> map = new HashMap<String, List<AppModelValue>>();
		for (AppModelValue appModelValue : appModelValueList) {
			List<AppModelValue> list = map.get(appModelValue.getProductCode());
			if (ListUtil.isEmpty(list)) {
				list = new ArrayList<AppModelValue>();
				map.put(appModelValue.getProductCode(), list);
			}
			list.add(appModelValue);
		}
		return map;
	}

	protected String getCallUrl(String productCode, boolean istest) {

		String appKey = ServletMain.getAppName();
		if (StringUtils.isBlank(appKey)) {
			return null;
		}

		Map<String, List<AppProperty>> appManagerMap = LocalCache.getAppManagerMap();
		// Only the first AppProperty registered for this app is used.
		List<AppProperty> appPropertys = MapUtil.isEmpty(appManagerMap) ? null : appManagerMap.get(appKey);
		if (ListUtil.isEmpty(appPropertys)) {
			return null;
		}
		AppProperty appProperty = appPropertys.get(0);
		if (appProperty == null) {
			logger.error(SYS_CODE + ".getCallUrl", "appProperty is null appKey=" + appKey);
			return null;
		}
		String url = istest ? appProperty.getAppmanageTestcallurl() : appProperty.getAppmanageCallurl();
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".getCallUrl", "url is null appKey=" + appKey);
			return null;
		}
		// The pipe is escaped because split takes a regex. Only exactly two parts narrow url to
		// the first one, and the no-match fallback always takes the last part. With no pipe, that
		// fallback is the URL itself with its placeholder still in place.
		String[] urls = url.split("\\|");
		if (urls.length == 2) {
			url = urls[0];
		}
		logger.debug(SYS_CODE + ".getCallUrl", "temp url=" + url);
		if (containSymbol(url)) {
			// Takes the text between the first "{" and the first "}". If "}" comes before "{",
			// substring throws StringIndexOutOfBoundsException.
			String appmodelCode = url.substring(url.indexOf(LEFT_SYMBOL) + 1, url.indexOf(RIGHT_SYMBOL));
			// 查询对应产品对应接口的枚举参数
			String matchUrl = matchCallUrl(appProperty.getAppmanageApptype(), productCode, appmodelCode, istest);
			if (StringUtils.isBlank(matchUrl)) {
				logger.debug(SYS_CODE + ".getCallUrl", "return url=" + urls[urls.length - 1]);
				return urls[urls.length - 1];
			}
			// String.replace substitutes every occurrence of the rebuilt "{code}" token, not just
			// the first.
			String returnUrl = url.replace(gerReplaceKey(appmodelCode), matchUrl);
			logger.debug(SYS_CODE + ".getCallUrl", "returnUrl url=" + returnUrl);
			return returnUrl;
		}
		logger.debug(SYS_CODE + ".getCallUrl", "callurl=[" + url + "]");
		return url;
	}

	/**
	 * Rebuilds the exact placeholder token, e.g. "svc" becomes "{svc}".
	 */
	private String gerReplaceKey(String appmodelCode) {
		return LEFT_SYMBOL + appmodelCode + RIGHT_SYMBOL;
	}

	/**
	 * Both braces only need to be present somewhere; their order is not checked here.
	 */
	private boolean containSymbol(String url) {
		if (StringUtils.isBlank(url)) {
			logger.error(SYS_CODE + ".containSymbol", "app call url is null");
			return false;
		}
		if (url.contains(LEFT_SYMBOL) && url.contains(RIGHT_SYMBOL)) {
			return true;
		}
		return false;
	}

	/**
	 * 用urlValue替换url中{}包围的部分
	 */
	private String replaceSymbol(String url, String urlValue) {
		String leftStr = url.split(LEFT_SYMBOL)[0];
		String rightStr = url.split(RIGHT_SYMBOL)[1];
		return leftStr + urlValue + rightStr;
	}

	/**
	 * 获取配置参数call_url,取第一个应用配置的url
	 */
	protected String getCallUrl() {

		// Unlike the product-aware overload, this returns the live URL as stored, with no pipe
		// splitting and no placeholder substitution.
		String appKey = ServletMain.getAppName();
		if (StringUtils.isBlank(appKey)) {
			return null;
		}
		Map<String, List<AppProperty>> appManagerMap = LocalCache.getAppManagerMap();
		if (MapUtil.isEmpty(appManagerMap)) {
			return null;
		}
		List<AppProperty> appPropertys = appManagerMap.get(appKey);
		if (ListUtil.isEmpty(appPropertys)) {
			return null;
		}
		AppProperty appProperty = appPropertys.get(0);
		if (appProperty == null) {
			return null;
		}
		return appProperty.getAppmanageCallurl();
	}

	/**
	 * Uses the caller's appKey instead of ServletMain's app name, and also returns the stored live
	 * URL unchanged.
	 */
	protected String getCallUrl(String appKey) {
		Map<String, List<AppProperty>> appManagerMap = LocalCache.getAppManagerMap();
		List<AppProperty> appPropertys = appManagerMap.get(appKey);
		if (ListUtil.isEmpty(appPropertys)) {
			return null;
		}
		AppProperty appProperty = appPropertys.get(0);
		if (appProperty == null) {
			return null;
		}
		return appProperty.getAppmanageCallurl();
	}

	protected String getCallUrl(String appKey, String path, String productCode, String testFlag) {
		logger.debug(SYS_CODE + ".getCallUrl", "appKey=[" + appKey + "],productCode=[" + productCode + "],testFlag=["
				+ testFlag + "]");
		String callUrl = "";
		// 按产品获取调用地址
		if (StringUtils.isNotBlank(productCode)) {
			// Only the exact string "1" selects the test URL; any other testFlag, including null,
			// selects the live one.
			callUrl = getCallUrl(productCode, "1".equals(testFlag) ? true : false);
		}
		if (StringUtils.isNotBlank(callUrl)) {
			return callUrl + path;
		}
		callUrl = getCallUrl();
		// The appKey lookup runs only when the current app yields a blank URL.
		callUrl = StringUtils.isBlank(callUrl)?getCallUrl(appKey):callUrl;
		callUrl = callUrl + path;
		return callUrl;
	}
	
	/**
	 * Only the first AppProperty of each cached list is compared, and the first one whose
	 * non-blank userCode equals the argument is returned.
	 */
	protected AppProperty getAppByUserCode(String userCode){
		if (StringUtils.isEmpty(userCode)) {
			return null;
		}
		Map<String, List<AppProperty>> appManagerMap = LocalCache.getAppManagerMap();
		Collection<List<AppProperty>> appPropertys= appManagerMap.values();
		if(ListUtil.isEmpty(appPropertys)){
			return null;
		}
		for(List<AppProperty> appList : appPropertys){
			if(ListUtil.isEmpty(appList)){
				continue;
			}
			AppProperty appProperty = appList.get(0);
			if(appProperty == null){
				continue;
			}
			if(StringUtils.isNotBlank(appProperty.getUserCode()) && appProperty.getUserCode().equals(userCode)){
				return appProperty;
			}
		}
		return null;
	}
	
	
	/**
	 * Returns the matched app's external app code, or null when no app carries this userCode.
	 */
	protected String getParterIdByUserCode(String userCode){
		if (StringUtils.isEmpty(userCode)) {
			return null;
		}
		AppProperty appProperty = getAppByUserCode(userCode);
		if(appProperty!=null){
			return appProperty.getAppmanageExtappcode();
		}
		return null;
	}
	
	
	/**
	 * Serializing to JSON and reading the JSON back as a map lets any response type be inspected
	 * by field name. Success requires responseCode "0". A blank code raises a fixed error code,
	 * and any other code is rethrown together with responseMessage.
	 */
	protected void convertExByResponse(Object res) throws SupperApiException{
		String responseStr = JsonUtil.buildNormalBinder().toJson(res);
		Map<String,Object> response = JsonUtil.buildNormalBinder().getJsonToMap(responseStr,String.class, Object.class);
		checkResponse(response);
		// The cast requires a JSON string; a numeric responseCode would raise ClassCastException.
		String responseCode =	(String) response.get("responseCode");
		if(StringUtils.isBlank(responseCode)){
			logger.error(SYS_CODE + ".convertExByResponse1", "responseCode is null");
			throw new SupperApiException("convertExByResponse.responseCode.null", "responseCode is null");
		}
		if(!S_RS_CODE.equals(responseCode)){
			String responseMessage =  (String)response.get("responseMessage");
			
			logger.error(SYS_CODE + ".convertExByResponse.rs", responseMessage);
			
			throw new SupperApiException(responseCode,responseMessage);
		}
	}

	/**
	 * Same pattern as convertExByResponse, using resultCode with success value "0" and
	 * returnMessage as the error text.
	 */
	protected void convertExByBaseResponse(Object res) throws SupperApiException{
		String responseStr = JsonUtil.buildNormalBinder().toJson(res);
		Map<String,Object> response = JsonUtil.buildNormalBinder().getJsonToMap(responseStr,String.class, Object.class);
		checkResponse(response);
		String resultCode =	(String) response.get("resultCode");
		if(StringUtils.isBlank(resultCode)){
			logger.error(SYS_CODE + ".convertExByBaseResponse", "resultCode is null");
			throw new SupperApiException("convertExByBaseResponse.resultCode.null", "resultCode is null");
		}
		if(!S_RS_CODE_BASERESPONSE.equals(resultCode)){
			String returnMessage =  (String)response.get("returnMessage");
			
			logger.error(SYS_CODE + ".convertExByBaseResponse.rs", returnMessage);
			
			throw new SupperApiException(resultCode,returnMessage);
		}
	}
	
	protected void convertExByBaseResult(Object res) throws SupperApiException{
		String responseStr = JsonUtil.buildNormalBinder().toJson(res);
		Map<String,Object> response = JsonUtil.buildNormalBinder().getJsonToMap(responseStr,String.class, Object.class);
		checkResponse(response);
		// A missing success field unboxes null in the test below and throws NullPointerException.
		// On false, errorCode and responseMessage become the exception's code and message.
		Boolean success =	(Boolean) response.get("success");
		if(!success){
			String errorCode =	(String) response.get("errorCode");
			String responseMessage =  (String)response.get("responseMessage");
			logger.error(SYS_CODE + ".convertExByBaseResult.rs", responseMessage);
			throw new SupperApiException(errorCode,responseMessage);
		}
	}
	
	/**
	 * Success requires is_success "T". Failures carry error_code and error_message from the same
	 * top-level map.
	 */
	protected void convertExByIsSuccess(Object res) throws SupperApiException{
		String responseStr = JsonUtil.buildNormalBinder().toJson(res);
		Map<String,Object> response = JsonUtil.buildNormalBinder().getJsonToMap(responseStr,String.class, Object.class);
		checkResponse(response);
		String is_success =	(String) response.get("is_success");
		if(StringUtils.isBlank(is_success)){
			logger.error(SYS_CODE + ".convertExByIsSuccess", "is_success is null");
			throw new SupperApiException("convertExByResponse.is_success.null", "is_success is null");
		}
		if(!S_RS_CODE1.equals(is_success)){
			String errorCode =	(String) response.get("error_code");
			String errorMessage =  (String)response.get("error_message");
			logger.error(SYS_CODE + ".convertExByIsSuccess.rs", errorMessage);
			throw new SupperApiException(errorCode,errorMessage);
		}
	}

	/**
	 * There is no blank check here: a missing resultCode fails the equality with "000" and is
	 * thrown as a null code with resultMsg.
	 */
	protected void convertExByUesResult(Object res) throws SupperApiException{
		String responseStr = JsonUtil.buildNormalBinder().toJson(res);
		Map<String,Object> response = JsonUtil.buildNormalBinder().getJsonToMap(responseStr,String.class, Object.class);
		checkResponse(response);
		String resultCode =	(String) response.get("resultCode");
		if(!S_RS_CODE2.equals(resultCode)){
			String resultMsg =  (String)response.get("resultMsg");
			logger.error(SYS_CODE + ".convertExByUesResult.rs", resultMsg);
			throw new SupperApiException(resultCode,resultMsg);
		}
	}
	
	/**
	 * Takes a raw JSON string, so no serialization step is needed. is_success is read from the
	 * value of the first key, in iteration order, whose name contains "_response" after its first
	 * character, e.g. "trade_query_response".
	 */
	protected void convertExByResponse_Flag(String res) throws SupperApiException{
		Map<String,Object> response = JsonUtil.buildNormalBinder().getJsonToMap(res,String.class, Object.class);
		checkResponse(response);
		
		Iterator<String> it = response.keySet().iterator();
		String is_success = null;
		while(it.hasNext()){
			String key = it.next();
			// A result above 0 means a key that begins with "_response" is not selected.
			if(key.indexOf("_response")>0){
				@SuppressWarnings("unchecked")
				Map<String,Object> rsp = (Map<String, Object>) response.get(key);
				is_success = (String) rsp.get("is_success");
				break;
			}
		}
		if(StringUtils.isBlank(is_success)){
			logger.error(SYS_CODE + ".convertExByResponse_Flag", "is_success is null");
			throw new SupperApiException("convertExByResponse_Flag.is_success.null", "is_success is null");
		}
		if(!S_RS_CODE1.equals(is_success)){
			// The error fields are read from the top-level map, not from the nested response map.
			String errorCode =	(String) response.get("error_code");
			String errorMessage =  (String)response.get("error_message");
			logger.error(SYS_CODE + ".convertExByResponse_Flag.rs", errorMessage);
			throw new SupperApiException(errorCode,errorMessage);
		}
	
	}
	
	/**
	 * Reads responseCode from the nested "_response" map in the same way as
	 * convertExByResponse_Flag, and takes responseMessage from the top level. Success requires
	 * "0".
	 */
	protected void convertExByResponse_Code(Object res)throws SupperApiException{
		String responseStr = JsonUtil.buildNormalBinder().toJson(res);
		Map<String,Object> response = JsonUtil.buildNormalBinder().getJsonToMap(responseStr,String.class, Object.class);
		checkResponse(response);
		
		Iterator<String> it = response.keySet().iterator();
		String responseCode = null;
		while(it.hasNext()){
			String key = it.next();
			if(key.indexOf("_response")>0){
				@SuppressWarnings("unchecked")
				Map<String,Object> rsp = (Map<String, Object>) response.get(key);
				responseCode = (String) rsp.get("responseCode");
				break;
			}
		}
		
		
		if(StringUtils.isBlank(responseCode)){
			logger.error(SYS_CODE + ".convertExByResponse_Code", "responseCode is null");
			throw new SupperApiException("convertExByBaseResponse.responseCode.null", "resultCode is null");
		}
		if(!S_RS_CODE.equals(responseCode)){
			String responseMessage =  (String)response.get("responseMessage");
			
			logger.error(SYS_CODE + ".convertExByResponse_Code.rs", responseMessage);
			
			throw new SupperApiException(responseCode,responseMessage);
		}
		
	}
	
	/**
	 * Shared guard for the convertEx methods, so a response that converts to an empty map fails
	 * before any field is read.
	 */
	private void checkResponse(Map<String,Object> response) {
		if(MapUtil.isEmpty(response)){
			logger.error(SYS_CODE + ".checkResponse", "response is null by cast map");
			throw new SupperApiException("checkResponse.response.null", "response is null by cast map");
		}
	}

	
}
