/*
 * Implements the OAuth server's authorization service: it renders an authorization page, records
 * the rights a user grants against a pending code, exchanges codes and refresh tokens for access
 * tokens, and issues, validates and revokes SaaS tokens. Token rows are read and written through
 * the injected OsOAuthTokenService. Live SaaS tokens, user sessions, member info, CSS and merchant
 * lookups are kept in the OAuthTokenCacheImpl singleton, and version stamps are kept in DisUtil
 * maps. A token row moves from state 1 (pending code) to 2 on exchange or refresh, to 3 when a
 * code expires, and to 5 when a refresh is refused. saasTokenAnalysis is the periodic sweep: it
 * loads the cache if needed, drops expired cache entries, and then deletes and archives stale
 * database rows.
 */
package com.talvibex.laser.service.oauthserver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.oauthserver.domain.OsDdDomain;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigReDomain;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthRightsReDomainBean;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthTokenReDomainBean;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthTokenVO;
import com.talvibex.laser.service.oauthserver.domain.ResponseInfo;
import com.talvibex.laser.service.oauthserver.domain.UserSessionBean;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.oauthserver.model.OsOAuthTokenHistory;
import com.talvibex.laser.service.oauthserver.service.OsOAuthAuthorizeService;
import com.talvibex.laser.service.oauthserver.service.OsOAuthConfigService;
import com.talvibex.laser.service.oauthserver.service.OsOAuthRightsService;
import com.talvibex.laser.service.oauthserver.service.OsOAuthTokenService;
import com.talvibex.laser.service.oauthserver.token.cache.GroupUtil;
import com.talvibex.laser.service.oauthserver.token.cache.OAuthTokenCacheImpl;
import com.talvibex.laser.service.oauthserver.token.issuer.OAuthIssuer;
import com.talvibex.laser.service.oauthserver.token.issuer.OAuthSystemException;
import com.talvibex.laser.service.oauthserver.token.issuer.OAuthTokenProducer;
import com.talvibex.laser.service.oauthserver.token.process.SaasOAuthTokenWriteProcess;
import com.talvibex.laser.service.oauthserver.token.validate.ParamsOAuthTokenValidator;
import com.talvibex.laser.service.oauthserver.token.validate.SaasOAuthTokenValidator;
import com.talvibex.laser.service.oauthserver.util.CommonUtil;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.BeanUtils;

public class OsOAuthAuthorizeServiceImpl extends BaseServiceImpl implements OsOAuthAuthorizeService {
	/**
	 * Prefix for every log line and ApiException message this class writes, so entries can be
	 * traced back to this service.
	 */
	public static final String SYS_CODE = "os.OAUTHSERVER.OsOAuthAuthorizeServiceImpl";
	
	/**
	 * Keys of the result map from checkDelDataFromList: DEL_KEY holds the token rows to delete,
	 * and BAC_KEY holds the matching history records to back up.
	 */
	private static final String DEL_KEY="del";
	private static final String BAC_KEY="bac";
	
	/**
	 * Store for token and rights rows, used for every database read and write in this class. It is
	 * filled through its setter, and package-private access lets same-package code set it
	 * directly.
	 */
	OsOAuthTokenService oauthTokenService;
	OsOAuthRightsService oauthRightsService;
	private OsOAuthConfigService osOAuthConfigService;
	
	/**
	 * Left null unless injected; getSaasOAuthTokenProducer then fetches it from the Spring context
	 * on first use.
	 */
	private OAuthTokenProducer<OsOAuthToken> saasOAuthTokenProducer;
	
	private SaasOAuthTokenValidator saasOAuthTokenValidator;
	/**
	 * Source of fresh token strings for refreshes. Callers strip '-' from both values and
	 * upper-case only the access token.
	 */
	private OAuthIssuer uUUIDOAuthIssuer;

	public OsOAuthConfigService getOsOAuthConfigService() {
		return osOAuthConfigService;
	}

	public void setOsOAuthConfigService(OsOAuthConfigService osOAuthConfigService) {
		this.osOAuthConfigService = osOAuthConfigService;
	}

	public OsOAuthRightsService getOauthRightsService() {
		return oauthRightsService;
	}

	public void setOauthRightsService(OsOAuthRightsService oauthRightsService) {
		this.oauthRightsService = oauthRightsService;
	}

	/**
	 * Looks the validator up by bean name on the first call when none was injected, stores it
	 * through the setter, and reuses the stored instance afterwards.
	 */
	public SaasOAuthTokenValidator getSaasOAuthTokenValidator(){
		if(null == saasOAuthTokenValidator){
			setSaasOAuthTokenValidator((SaasOAuthTokenValidator) SpringApplicationContextUtil.getBean("saasOAuthTokenValidator"));
		}
		return saasOAuthTokenValidator;
	}

	public void setSaasOAuthTokenValidator(
			SaasOAuthTokenValidator saasOAuthTokenValidator) {
		this.saasOAuthTokenValidator = saasOAuthTokenValidator;
	}
	
	public OAuthTokenProducer<OsOAuthToken> getSaasOAuthTokenProducer() {
		if(null == saasOAuthTokenProducer){
			// Same lazy lookup as the validator, by the bean name "saasOAuthTokenProducer"; the
			// cast to the generic type is unchecked.
			setSaasOAuthTokenProducer((OAuthTokenProducer<OsOAuthToken>) SpringApplicationContextUtil.getBean("saasOAuthTokenProducer"));
		}
		return saasOAuthTokenProducer;
	}

	public void setSaasOAuthTokenProducer(
			OAuthTokenProducer<OsOAuthToken> saasOAuthTokenProducer) {
		this.saasOAuthTokenProducer = saasOAuthTokenProducer;
	}

	public OAuthIssuer getuUUIDOAuthIssuer() {
		return uUUIDOAuthIssuer;
	}

	public void setuUUIDOAuthIssuer(OAuthIssuer uUUIDOAuthIssuer) {
		this.uUUIDOAuthIssuer = uUUIDOAuthIssuer;
	}

	/**
	 * 转义嵌入 JS 字符串字面量中的值
	 */
	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("'", "\\'")
				.replace("\r", "\\r").replace("\n", "\\n")
				.replace("<", "\\u003c").replace(">", "\\u003e");
	}

	/**
	 * 转义输出到 HTML 中的文本
	 */
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		// The ampersand goes first so the entities produced by the later replacements are not
		// escaped again: "<" must end as "&lt;", not "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	/**
	 * 日志中只输出 token 的前缀
	 */
	private static String maskToken(String token) {
		// A null value or a value of six characters or fewer is fully hidden. Longer values keep
		// their first six characters, so "ABCDEFGH" logs as "ABCDEF****".
		if (token == null || token.length() <= 6) {
			return "****";
		}
		return token.substring(0, 6) + "****";
	}

	@Override
	public String getAuthAuthorizePage(int type, String code, String format, String uri, String clientId, String browType, String tenantCode) {

		// Endpoint the page script posts to, read from the resource bundle. It is inserted into
		// the script as is, without escapeJs.
		String url = CommonUtil.getRes().getString("com.authAuthorizeSub.url");
		// The page is built only for a code that checkLoginAndParam finds in state 1 and not yet
		// expired; the caller gets null otherwise.
		if(!checkLoginAndParam(code)){
			return null;
		}

		StringBuffer buffer = new StringBuffer();

		buffer.append("<!DOCTYPE HTML>");
		buffer.append("<HTML lang=\"en\">");
		buffer.append("<HEAD>");
		buffer.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");  
		buffer.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");  
		buffer.append("<title>OPEN授权</title>");
		buffer.append("<style type=\"text/css\">");
		buffer.append(
				"table {border: 0;width: 100%;}" +
				"tr {border: 1px solid #333;}" +
				"td {height: 30px;}" +
				".center-box {width: 400px;margin: 50px auto;overflow: hidden;}" +
				".buttongroup {text-align: center;}" +
				".buttongroup input {margin: 10px 20px;}");
		buffer.append("</style>");
		buffer.append("</HEAD>");
		buffer.append("<BODY>");
		buffer.append("<h1>Authorize</h1>");
		buffer.append("<div class=\"center-box\">");
		buffer.append("<form action=\"\" method=\"post\">");
		buffer.append("<table><tr><td><h2>授权操作</h2></td></tr>");
		buffer.append("<tr><td colspan=\"2\">");
		// The type argument is overwritten here, so the switch always takes the default branch and
		// the script's foreignType is always 3.
		type = 3 ;
		switch (type) {
		case 1:
			break;
		case 2:
			// Calls the API named by the type2 resource key with a JSON filter (appmanageType 3,
			// dataState 1) under the "map" parameter.
			String apiCode = CommonUtil.getRes().getString("com.authAuthorizeSub.type2");
			Map<String, Object> params = new ConcurrentHashMap<>();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("appmanageType", "3");
			map.put("dataState",  "1");
			params.put("map", JsonUtil.buildNormalBinder().
					toJson(map));
			internalInvoke(apiCode, params);
			break;
		default:
			// Fetches the dictionary entries for table OsAppapi, column appapiApitype, through the
			// API named by the type3 resource key; the JSON reply is bound to OsDdDomain objects.
			String apiCode2 = CommonUtil.getRes().getString("com.authAuthorizeSub.type3");
			Map<String, Object> params2 = new ConcurrentHashMap<>();
			params2.put("ddTable", "OsAppapi");
			params2.put("ddColumn", "appapiApitype");
			String businessList_Str2 = internalInvoke(apiCode2, params2);
			// 得到的字符串，直接转化为对象
			@SuppressWarnings("unchecked")
			List<OsDdDomain> businessList = (List<OsDdDomain>) JsonUtil.buildNormalBinder().getJsonToList(businessList_Str2, OsDdDomain.class);
			// A null or empty list renders no checkboxes. Each entry's ddCode becomes the checkbox
			// value and id suffix, and its ddValue the label, all HTML-escaped.
			for (int i = 0; businessList != null && i < businessList.size(); i++) {
				OsDdDomain e = businessList.get(i);
				//传递需要数据到js方法的参数 foreignType:业务类型   foreignKey:业务编号数组
				buffer.append("<input type=\"checkbox\" value=\"" + escapeHtml(e.getDdCode()) + "\" id=\"businessType_" + escapeHtml(e.getDdCode()) + "\" name=\"foreignKey\">");
				buffer.append("<label for=\"businessType_" + escapeHtml(e.getDdCode()) + "\">" + escapeHtml(e.getDdValue()) + "</label><br>");
	        }
			break;
		}
		
		buffer.append("</td></tr>");
		buffer.append("<tr><td rowspan=\"2\">" +
				"<input id=\"authorize_btn\" type=\"button\" value=\"授权\" onclick=\"onLogin()\"> " +
				"<input type=\"reset\" value=\"重置\">" +
				"</td></tr>");
		buffer.append("</table></form></div>");
		buffer.append("</BODY></HTML>");
		buffer.append("<script type=\"text/javascript\">");
		// Seeds the script's globals. uri and code are escaped for use inside double-quoted JS
		// strings.
		buffer.append("var foreignKey,xmlHttpRequest;var foreignType=" + type + ";var red_url=\"" + escapeJs(uri) + "\";var code=\"" + escapeJs(code) + "\";function createXmlHttpRequest(){");
		// onLogin joins the values of the checked boxes. With boxes A and C checked, chestr grows
		// to "A,C," and the substr call trims it to "A,C". With nothing checked it alerts instead
		// of posting.
		buffer.append("if(window.ActiveXObject){return new ActiveXObject(\"Microsoft.XMLHTTP\");}else if(window.XMLHttpRequest){return new XMLHttpRequest();}}" +
				"function onLogin(){" +
				"foreignKey = document.getElementsByName(\"foreignKey\");var objarray=foreignKey.length;var chestr=\"\";for (i=0;i<objarray;i++){if(foreignKey[i].checked == true){chestr+=foreignKey[i].value+\",\";}}chestr = chestr.substr(0,chestr.length-1);if(chestr == \"\"){alert(\"请先选择一个分类！\");}else{");
		buffer.append("var url = \"" + url + "\";");
		// zswFun acts only on readyState 4 with HTTP 200. It reads result under
		// os.oauthserver_validateAuthorize_response and splits it on ':', matching the
		// "success:<code>" string that validateAuthorize returns.
		buffer.append(
				"xmlHttpRequest = createXmlHttpRequest();xmlHttpRequest.onreadystatechange = zswFun;xmlHttpRequest.open(\"POST\",url,true);xmlHttpRequest.send(null);}" +
				"function zswFun(){" +
				"if(xmlHttpRequest.readyState == 4 && xmlHttpRequest.status == 200){" +
				"var b = xmlHttpRequest.responseText;" +
				"var re = eval('('+b+')');" +
				"if(re.os.oauthserver_validateAuthorize_response!=null) {" +
				"var ret = re.os.oauthserver_validateAuthorize_response.result;" +
				"var resultArray = ret.split(\":\");" +
				"if(resultArray.length>0&&resultArray[0] == \"success\"){");
		// On success it redirects to uri with clientId and the returned code appended using '&',
		// not '?'.
		buffer.append("window.location.href=\"" + escapeJs(uri) + "\"+\"&clientId=\"+'"+escapeJs(clientId)+"'+\"&code=\"+resultArray[1];}");
		buffer.append("}else{alert(\"授权失败！\");}}}}"); 
		buffer.append("</script>");
		return buffer.toString();
	}
	
	public OsOAuthTokenService getOauthTokenService() {
		return oauthTokenService;
	}

	public void setOauthTokenService(
			OsOAuthTokenService oauthTokenService) {
		this.oauthTokenService = oauthTokenService;
	}

	/**
	 * Runs when the page posts back. It confirms the pending code, builds one rights record per
	 * selected key, saves them under the token's id, and answers "success:<code>" or "error:0" for
	 * the page script to split on ':'.
	 */
	@Override
	public String validateAuthorize(String foreignType, String foreignKey, String code, String url, String clientId, String browType, String tenantCode) {
		// 业务编号信息不允许为空
		if (foreignType != null && foreignKey != null && code != null && checkLoginAndParam(code)) {
			// Looks the code up again with the same filter as checkLoginAndParam (dataState 1,
			// state 1), but this time through internalInvoke, which returns JSON.
			String queryApiCode = "os.oauthserver.queryOAuthTokenList";

			Map<String, String> map = new HashMap<String, String>();
			map.put("dataState",  "1");
			map.put("oauthTokenState", "1");
			map.put("oauthTokenCode", code);
			Map<String, Object> queryMap = new ConcurrentHashMap<>();
			queryMap.put("map", JsonUtil.buildNormalBinder().
					toJson(map));
			String list_Str = internalInvoke(queryApiCode, queryMap);
			// 得到的字符串，直接转化为对象
			 @SuppressWarnings("unchecked")
			List<OsOAuthToken> list = (List<OsOAuthToken>) JsonUtil.buildNormalBinder().getJsonToList(list_Str, OsOAuthToken.class);
			// Exactly one matching row is required; zero or several rows give "error:0".
			if (list == null || list.size() != 1) {
				return "error:0";
			} else {
				OsOAuthToken entity = list.get(0);
				List<OsOAuthRightsReDomainBean> osOAuthRightsReDomainBeanList = new ArrayList<>();
				// 将授权信息插入到OS_OAuthRights
				if(foreignKey.indexOf(",")<=0){
					OsOAuthRightsReDomainBean osOAuthRightsReDomainBean = new OsOAuthRightsReDomainBean();
					osOAuthRightsReDomainBean.setOauthRightsForeignId(foreignKey);
					// Integer.parseInt throws NumberFormatException for a non-numeric foreignType,
					// and that exception propagates out of this method.
					osOAuthRightsReDomainBean.setOauthRightsType((foreignType!=null)? Integer.parseInt(foreignType):0);
					osOAuthRightsReDomainBean.setOauthRightsRemark("");
					osOAuthRightsReDomainBean.setDataState(1);
					osOAuthRightsReDomainBeanList.add(osOAuthRightsReDomainBean);
				}else{
					String[] foreignKeys = foreignKey.split(",");
					int type = Integer.parseInt(foreignType!=null?foreignType:"");
					for(String key:foreignKeys){
						OsOAuthRightsReDomainBean osOAuthRightsReDomainBean = new OsOAuthRightsReDomainBean();
						osOAuthRightsReDomainBean.setOauthRightsForeignId(key);
						osOAuthRightsReDomainBean.setOauthRightsType(type);
						osOAuthRightsReDomainBean.setOauthRightsRemark("");
						osOAuthRightsReDomainBean.setDataState(1);
						osOAuthRightsReDomainBeanList.add(osOAuthRightsReDomainBean);
					}
				}
				
				// The fetched row is copied into the domain bean that the update uses; its
				// oauthTokenId then keys the rights save.
				OsOAuthTokenReDomainBean bean = new OsOAuthTokenReDomainBean();
				BeanUtils.copyProperties(entity, bean);
				Map<String, String> paramMap = new HashMap<>();
				paramMap.put("osOAuthTokenReDomainBean", JsonUtil.buildNormalBinder().
						toJson(bean));
				// 获取到授权信息后,更新信息
				oauthTokenService.updateOAuthToken(bean);
				Map<String, String> param = new HashMap<>();
				param.put("oAuthTokenId", bean.getOauthTokenId()+"");
				param.put("osOAuthRightsReDomainBeanList", JsonUtil.buildNormalBinder().
						toJson(osOAuthRightsReDomainBeanList));
				// Rights records are written only after the token update. Each record has
				// dataState 1 and an empty remark.
				oauthTokenService.saveOAuthRightsListByTokenId(bean.getOauthTokenId(),osOAuthRightsReDomainBeanList );
				
				// 返回授权成功标识,配合可视化授权方,返回成功码
				return "success:" + entity.getOauthTokenCode();
			}
		} else {
			return "error:0";
		}

	}

	/**
	 * Returns true only when the first row matching the code with state 1 and dataState 1 has not
	 * yet outlived its expireIn seconds since its last update.
	 */
	private boolean checkLoginAndParam(String oauthTokenCode){
		boolean flag = false;
		Map<String, String> params = new HashMap<>();
		Map<String, Object> map_param = new HashMap<String, Object>();
		map_param.put("oauthTokenState", "1");
		map_param.put("oauthTokenCode", oauthTokenCode);
		map_param.put("dataState",  "1");
		params.put("map", JsonUtil.buildNormalBinder().
				toJson(map_param));
		// 根据参数查找存在的有效授权信息
		List<OsOAuthToken> tokenList = oauthTokenService.queryOAuthTokenList(map_param);
		if(tokenList !=null && tokenList.size()>0){
			OsOAuthToken oauthToken = tokenList.get(0);
			// Remaining time is expireIn in milliseconds minus the time elapsed since the update.
			// For example, expireIn 600 updated 120 s ago gives 600000 - 120000 = 480000 ms, which
			// counts as valid; exactly zero also counts as valid.
			long time = new Date().getTime() - oauthToken.getOauthTokenUpdateTime().getTime();
			long timeout = Long.valueOf(oauthToken.getOauthTokenExpireIn().toString())*1000 - time;
			if(oauthToken.getOauthTokenState() == 1 && timeout >=0){
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * Exchanges a pending code or a refresh token for tokens and returns a JSON map whose values
	 * are one-element string arrays, either access_token, expires_in and refresh_token, or error
	 * and error_description. The row's new state is written back whenever a row is found.
	 */
	@Override
	public String accessToken(String oauthTokenCode, String oauthRefreshToken, String oauthTokenState, String oauthGrantType,String oauthClientId, String browType, String tenantCode) {
		Map<String, String[]> resMap = new HashMap<String, String[]>();
		// 此处的code只能验证一次
		if (oauthClientId != null && oauthGrantType != null && (oauthTokenCode != null || oauthRefreshToken != null)) {
		
			boolean isValid = false;
			Map<String, String> params = new HashMap<>();
			Map<String, Object> map_param = new HashMap<String, Object>();
			// The access_token grant filters by the caller's state and code, and the refresh_token
			// grant by the refresh token alone. Any other grant type leaves isValid false and ends
			// in the parameters_error reply below.
			if ("access_token".equals(oauthGrantType)){
				isValid = true;
				map_param.put("oauthTokenState", oauthTokenState);
				map_param.put("oauthTokenCode", oauthTokenCode);
			}else if("refresh_token".equals(oauthGrantType)){
				isValid = true;
				map_param.put("oauthTokenRefreshToken", oauthRefreshToken);
			}
			// 参数校验有效
			if(isValid){
				// Both grants also require dataState 1 and a row whose app key equals the client
				// id.
				map_param.put("dataState",  "1");
				map_param.put("oauthTokenAppKey", oauthClientId);
				params.put("map", JsonUtil.buildNormalBinder().
						toJson(map_param));
				try {
					// 根据code查找存在的有效授权信息
					List<OsOAuthToken> tokenList = oauthTokenService.queryOAuthTokenList(map_param);
					if(tokenList !=null && tokenList.size()>0){
						params = new HashMap<>();
						
						// Only the first matching row is used.
						OsOAuthToken oauthToken = tokenList.get(0);
						long time = new Date().getTime() - oauthToken.getOauthTokenUpdateTime().getTime();
						long timeout = Long.valueOf(oauthToken.getOauthTokenExpireIn().toString())*1000 - time;
						// 获取AccessToken到access_token
						if ("access_token".equals(oauthGrantType) && oauthToken.getOauthTokenState() == 1) {
							if(timeout >=0){
								oauthToken.setOauthTokenExpireIn(604800);
								oauthToken.setOauthTokenUpdateTime(new Date());
								oauthToken.setOauthTokenState(2);
								oauthToken.setOauthTokenRemark("token state");
								resMap.put("access_token", new String[]{oauthToken.getOauthTokenToken()});
								resMap.put("expires_in", new String[]{oauthToken.getOauthTokenExpireIn()+""});
								resMap.put("refresh_token", new String[]{oauthToken.getOauthTokenRefreshToken()});
							}else{
								// An expired code becomes state 3. No tokens are returned, but the
								// state change is still saved below.
								oauthToken.setOauthTokenState(3);
								oauthToken.setOauthTokenRemark("code timeout");
								resMap.put("error", new String[]{"business_error"});
								resMap.put("error_description", new String[]{"code timeout"});
							}
						} else {
							// Reached by the access_token grant when the row is not in state 1. It
							// returns parameters_error at once, without updating the row.
							if (!"refresh_token".equals(oauthGrantType)) {
								resMap.put("error", new String[]{"parameters_error"});
								resMap.put("error_description", new String[]{"传入参数异常"});
								return JsonUtil.buildNormalBinder().
										toJson(resMap);
							}
							// A refresh is accepted only from state 2 or 4. Other states become 5
							// with dataState 0, so later lookups that filter on dataState 1 will
							// no longer find the row.
							if(oauthToken.getOauthTokenState() != 2 && oauthToken.getOauthTokenState() != 4){
								oauthToken.setOauthTokenState(5);
								oauthToken.setDataState(0);
								oauthToken.setOauthTokenRemark("refresh_token timeout");
								resMap.put("error", new String[]{"business_error"+".error_status"});
								resMap.put("error_description", new String[]{"refresh_token timeout"});
							}else{
								oauthToken.setOauthTokenExpireIn(604800);
								oauthToken.setOauthTokenUpdateTime(new Date());
								// New access and refresh tokens replace the old ones. An exception
								// from the issuer skips the update and lands in the outer catch as
								// business_exception.
								String accessToken = uUUIDOAuthIssuer.accessToken();
								oauthToken.setOauthTokenToken(accessToken.replace("-", "").toUpperCase());
								String refreshToken = uUUIDOAuthIssuer.refreshToken();
								oauthToken.setOauthTokenRefreshToken(refreshToken.replace("-", ""));
								oauthToken.setOauthTokenState(2);
								oauthToken.setOauthTokenRemark("refresh_token ok");
								resMap.put("access_token", new String[]{oauthToken.getOauthTokenToken()});
								resMap.put("expires_in", new String[]{oauthToken.getOauthTokenExpireIn()+""});
								resMap.put("refresh_token", new String[]{oauthToken.getOauthTokenRefreshToken()});
							}
						}
						params.put("osOAuthTokenReDomainBean", JsonUtil.buildNormalBinder().toJson(oauthToken));
						// If saving the row fails, the success entries are cleared, so the client
						// never receives tokens that were not stored.
						try {
							OsOAuthTokenReDomainBean osOAuthTokenReDomainBean = new OsOAuthTokenReDomainBean(); 
							BeanUtils.copyProperties(oauthToken, osOAuthTokenReDomainBean);
							oauthTokenService.updateOAuthToken(osOAuthTokenReDomainBean);
						} catch (Exception e) {
							e.printStackTrace();
							resMap.clear();
							resMap.put("error", new String[]{"business_exception"});
							resMap.put("error_description", new String[]{"业务处理异常"});
						}
					}else{
						resMap.put("error", new String[]{"business_exception"+".token_not_found"});
						resMap.put("error_description", new String[]{"业务处理异常"+".未找到对应授权信息"});
					}
				} catch (Exception e) {
					e.printStackTrace();
					resMap.clear();
					resMap.put("error", new String[]{"business_exception"});
					resMap.put("error_description", new String[]{"业务处理异常"});
				}
			}else{
				resMap.put("error", new String[]{"parameters_error"});
				resMap.put("error_description", new String[]{"传入参数[code/refreshToken]异常"});
			}
		} else {
			resMap.put("error", new String[]{"parameters_error"});
			resMap.put("error_description", new String[]{"传入参数异常"});
		}
		return JsonUtil.buildNormalBinder().toJson(resMap);
	}

	/**
	 * Checks the arguments and cache readiness, loads the member info, then issues a token, caches
	 * it, hands it to the write process, and returns the user info with a reduced token view.
	 * Failures throw ApiException with codes 001, 002 or 003.
	 */
	@Override
	public Map<String,Object> saasAccessToken(String userId, String app_id,String oauthTokenExpireIn,String test_router_flag, String browType, String tenantCode) throws ApiException {
		logger.debug(SYS_CODE,".saasAccessToken:userId:"+userId+":app_Id:"+app_id+":test_router_flag:"+test_router_flag+",browType:"+browType+",tenantCode:"+tenantCode);
		//参数校验
		if(!ParamsOAuthTokenValidator.checkParams(userId, app_id, oauthTokenExpireIn, browType, tenantCode)){
			logger.debug(SYS_CODE,".saasAccessToken.参数为空，参数校验异常！");
			throw new ApiException("001",SYS_CODE+".saasAccessToken.参数为空，参数校验异常！");
		}
		// Tokens are issued only after the token cache has finished loading; until then callers
		// get code 002.
		if(!OAuthTokenCacheImpl.getInstance().isSuccess()){
			logger.debug(SYS_CODE,".saasAccessToken.缓存加载中，请稍后再试！");
			throw new ApiException("002",SYS_CODE+".saasAccessToken.缓存加载中，请稍后再试！");
		}
		//保存用户信息,返回结果
		Map<String,Object> userInfoMap  = queryMemberInfo(app_id,userId,test_router_flag,browType, tenantCode);
		if(MapUtil.isEmpty(userInfoMap)){
			logger.debug(SYS_CODE,".saasAccessToken.userInfoMap.null");
			throw new ApiException("003",SYS_CODE+".saasAccessToken.userInfoMap.null");
		}else{
			Map<String,Object> map=new HashMap<>();
			OsOAuthToken osOAuthToken=getSaasOAuthTokenProducer().accessToken(app_id, userId,oauthTokenExpireIn, browType, tenantCode);
			// The cache key is tenant, app and user joined by '_', for example t1_app9_u42, so a
			// new token for the same three values is stored under the same key.
			String key=tenantCode+"_"+app_id+"_"+userId;
			OAuthTokenCacheImpl.getInstance().addToken(key, osOAuthToken);
			// The database write is left to the SaasOAuthTokenWriteProcess singleton instead of
			// being done here.
			SaasOAuthTokenWriteProcess.getInstance().put(osOAuthToken);
			map.put("userInfo", userInfoMap);
			// Only the access token and refresh token are exposed to the caller, through
			// transToken.
			map.put("osOAuthToken", transToken(osOAuthToken)); 
			return map;
		}
	}
	/**
	 * 刷新token;
	 * @param userId 用户ID
	 * @param app_id 应用ID
	 * @param oauthTokenRefreshToken
	 * @return
	 */
	@Override
	public Map<String,Object> saasRefreshToken(String userId, String app_id, String oauthTokenRefreshToken, String browType, String tenantCode){
		// The refresh token must match exactly one row for this user, app, tenant and browser
		// type; otherwise the method returns null.
		OsOAuthToken oauthToken = validateRefreshToken(userId, app_id, oauthTokenRefreshToken,  browType,  tenantCode);
		if(oauthToken != null){
			oauthToken.setOauthTokenExpireIn(604800);
			oauthToken.setOauthTokenUpdateTime(new Date());
			// If the issuer throws, the old token strings are kept, but the new expiry, state 2
			// and the update below still happen.
			try {
				oauthToken.setOauthTokenToken(uUUIDOAuthIssuer.accessToken().replace("-", "").toUpperCase());
				oauthToken.setOauthTokenRefreshToken(uUUIDOAuthIssuer.refreshToken().replace("-", ""));
			} catch (OAuthSystemException e) {
				e.printStackTrace();
			}
			oauthToken.setOauthTokenState(2);
			oauthToken.setOauthTokenRemark("SAAS refresh_token ok");
			OsOAuthTokenReDomainBean osOAuthTokenReDomainBean = new OsOAuthTokenReDomainBean();
			BeanUtils.copyProperties(oauthToken, osOAuthTokenReDomainBean);
			oauthTokenService.updateOAuthToken(osOAuthTokenReDomainBean);
			Map<String, Object> re = new HashMap<String, Object>();
			re.put("osOAuthToken", transVO(osOAuthTokenReDomainBean));
			return re;
		}
		return null;
	}
	@Override
	public void saasTokenAnalysis(){
		// Loads the cache first when it reports that it needs initialization; the two pruning
		// passes then run every time.
		if(OAuthTokenCacheImpl.getInstance().needToInit()){
			logger.debug(SYS_CODE,".saasTokenAnalysis.initCycle.begin.flag:"+OAuthTokenCacheImpl.getInstance().getInitFlag());
			OAuthTokenCacheImpl.getInstance().initialize();
			logger.debug(SYS_CODE,".saasTokenAnalysis.initCycle.end.flag:"+OAuthTokenCacheImpl.getInstance().getInitFlag());
		}
		//1.分析*是否需要在缓存中删除
		pollingAnalysisDataCached();
		//2.分析*是否需要在数据库中更新\删除
		pollingAnalysisDataInDB();
	}
	/*
	 * 获取第三方外部商户号:parterId
	 */
	private void queryExternalMerchant(Map<String,Object> re, String app_id, String test_router_flag,String openUserCode){
		// Resolves the external merchant code for an app, storing it in re under "parterId" and
		// caching it per app_id_openUserCode; a blank app_id adds nothing.
		String parterId="";
		if(StringUtils.isEmpty(app_id)){
			logger.debug(SYS_CODE,"app_id.null");
			return;
		}
		String key=app_id+"_"+openUserCode;
		String value=OAuthTokenCacheImpl.getInstance().getExternalMerchant(key);
		if(value != null){
			logger.debug(SYS_CODE,"。queryExternalMerchant。key:"+key+":value:"+value);
			re.put("parterId", value);
			return;
		}else{
			Map<String, List<AppProperty>> appManagerMap = LocalCache.getAppManagerMap();
			Collection<List<AppProperty>> appPropertys = appManagerMap.values();
			if(ListUtil.isEmpty(appPropertys)){
				logger.debug(SYS_CODE,"appPropertys.null");
				return;
			}
			// Checks only the first AppProperty of each list. If several lists match the app key,
			// the last one iterated wins.
			for (List<AppProperty> appList : appPropertys) {
				AppProperty appProperty=appList.get(0);
				if(appProperty!=null
						&&StringUtils.isNotBlank(appProperty.getAppmanageAppkey())
						&&appProperty.getAppmanageAppkey().equals(app_id)){
					parterId=appProperty.getAppmanageExtappcode();
				}
			}
			// The result is cached even when no app matched, so later calls return the same value
			// from the cache without scanning again.
			OAuthTokenCacheImpl.getInstance().addExternalMerchant(key,parterId);
			re.put("parterId", parterId);
		}
	}
	/**
	 * 获取css
	 * @param re
	 * @param app_id
	 * @param test_router_flag
	 * @param openUserCode
	 * @param getEdit e编辑 p 非编辑
	 */
	public void queryCSS(Map<String,Object> re, String app_id, String test_router_flag,String openUserCode,String getEdit){
		// Every argument must be non-empty, and re must be non-empty too; otherwise it logs and
		// returns without touching re.
		if (MapUtil.isEmpty(re)) {
			logger.debug(SYS_CODE,SYS_CODE+".queryCSS.re.null");
			return;
		}
		if(StringUtils.isEmpty(app_id)){
			logger.debug(SYS_CODE,SYS_CODE+".queryCSS.app_id.null");
			return;
		}
		if(StringUtils.isEmpty(test_router_flag)){
			logger.debug(SYS_CODE,SYS_CODE+".queryCSS.test_router_flag.null");
			return;
		}
		if(StringUtils.isEmpty(openUserCode)){
			logger.debug(SYS_CODE,SYS_CODE+".queryCSS.openUserCode.null");
			return;
		}
		if(StringUtils.isEmpty(getEdit)){
			logger.debug(SYS_CODE,SYS_CODE+".queryCSS.getEdit.null");
			return;
		}
		// The cache key adds the edit flag, for example app1_u9_e, so edit and non-edit templates
		// are cached separately.
		String key=app_id+"_"+openUserCode+"_"+getEdit;
		String value=OAuthTokenCacheImpl.getInstance().getCss(key);
		// A blank cached value counts as a miss and triggers a fresh query.
		if(StringUtils.isNotBlank(value)){
			logger.debug(SYS_CODE,"。queryCSS。key:"+key+":value:"+value);
			re.put("cssUrl", value);
			return;
		}
		String pconfigsetScope="1";
		String pconfigsetType="1";
		String api="os.pconfig.getPConfigValueValue";
		Map<String, Object> paramMap = new ConcurrentHashMap<>();
		paramMap.put("pconfigsetKey", "钱包模板");//查询钱包模板
		paramMap.put("pconfigsetScope", pconfigsetScope);//1全局
		paramMap.put("userCode", openUserCode); //商户号
		paramMap.put("appmanageAppkey", app_id); //appkey
		paramMap.put("pconfigsetType", pconfigsetType);//参数类型1系统参数
		paramMap.put("getEdit", getEdit);
		// The raw JSON reply is cached and returned as cssUrl without parsing; any failure becomes
		// an ApiException.
		try{
			logger.debug(SYS_CODE+"queryCssInfo:os.pconfig.params:",paramMap );
            //调用接口查询
            String json = internalInvoke(api, paramMap);
            logger.debug(SYS_CODE+"queryCssInfo:os.pconfig.getPConfigValueValue:",json );
			OAuthTokenCacheImpl.getInstance().addCss(key, json);
			re.put("cssUrl", json);
			return;
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saasValidateToken.queryMemberError."+e);
		}
	}

	/**
	 * Filters on user account, app key, refresh token, tenant and browser type, and returns a row
	 * only when exactly one matches.
	 */
	private OsOAuthToken validateRefreshToken(String userId,String app_id,String oauthTokenRefreshToken,String browType, String tenantCode){
		Map<String, Object> map = new HashMap<>();
        map.put("oauthTokenUserAccount", userId);
        map.put("oauthTokenAppKey", app_id);
        map.put("oauthTokenRefreshToken", oauthTokenRefreshToken);
        map.put("tenantCode", tenantCode);
        map.put("oauthTokenBrowtype", browType);
		List<OsOAuthToken> list = oauthTokenService.queryOAuthTokenList(map);
        if(list != null && list.size() == 1){
        	return list.get(0);
        }
        return null;
	}
	
	/**
	 * Exposes only the access token and refresh token from the domain bean.
	 */
	private OsOAuthTokenVO transVO(OsOAuthTokenReDomainBean oauthToken){
		OsOAuthTokenVO vo = new OsOAuthTokenVO();
		vo.setOauthTokenToken(oauthToken.getOauthTokenToken());
		vo.setOauthTokenRefreshToken(oauthToken.getOauthTokenRefreshToken());
		return vo;
	}

	/**
	 * Same two-field view as transVO, built from the model object.
	 */
	private Object transToken(OsOAuthToken oauthToken) {
		OsOAuthTokenVO vo = new OsOAuthTokenVO();
		vo.setOauthTokenToken(oauthToken.getOauthTokenToken());
		vo.setOauthTokenRefreshToken(oauthToken.getOauthTokenRefreshToken());
		return vo;
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
    private void setUrlparam(String parjson,Map<String, Object> paramMap,Map<String, Object> data) {
        if(StringUtils.isBlank(parjson)){
             return;
        }
        if(null!=data&&!data.isEmpty()){
             for (String key : data.keySet()) {
				 parjson=parjson.replace("${"+key+"}", String.valueOf(data.get(key)));
             }
        }
        // Keys from the template overwrite entries of the same name already in paramMap.
        paramMap.putAll((Map) JsonUtil.buildNormalBinder().getJsonToMap(parjson, String.class, Object.class));
   }

	/**
	 * 从用户中心查询用户信息;
	 * @param uid
	 * @return Map 用户信息MAP BaseMemberInfo--用户账户信息 verifyInfos--用户安全认证信息 accountInfos--钱包账户信息
	 */
	private Map<String,Object> queryMemberInfo(String appKey, String uid,String test_router_flag,String browType, String tenantCode){
		// Cache key is appKey_uid; a cached entry is used only when it carries baseMemberInfo.
		String key=appKey+"_"+uid;
		ResponseInfo responseInfo_cache=OAuthTokenCacheImpl.getInstance().getMemberInfo(key);
		if(responseInfo_cache!=null&&responseInfo_cache.getBaseMemberInfo()!=null){
			logger.debug(SYS_CODE,"。queryCSS。key:"+key+":value:"+JsonUtil.buildNormalBinder().toJson(responseInfo_cache));
			Map<String,Object> userInfoMap=new HashMap<String,Object>();
			try {
				userInfoMap.put("baseMemberInfo", responseInfo_cache.getBaseMemberInfo());
	            userInfoMap.put("verifyInfos", responseInfo_cache.getVerifyInfos());
	            userInfoMap.put("accountInfos", responseInfo_cache.getAccountInfos());
			} catch (Exception e) {
				logger.error(SYS_CODE + ".queryMemberInfo.e", "e",e );
			}
            return userInfoMap;
		}else{
			// Without an OAuth config for the tenant and app, the request is rejected as an
			// illegal terminal.
			OsOAuthConfigReDomain osOAuthConfigReDomain = osOAuthConfigService.getOAuthConfigAll(tenantCode, appKey); 
			if(null == osOAuthConfigReDomain){
				throw new ApiException(SYS_CODE + ".queryMemberInfo.null", "非法终端");
			}
			Map<String, Object> paramMap = new ConcurrentHashMap<>();
	         String parjson = osOAuthConfigReDomain.getOauthConfigUserparam();
	         // ConcurrentHashMap rejects null values, so appKey, uid, test_router_flag, tenantCode
	         // and browType must all be non-null here, or put throws NullPointerException.
	         Map<String, Object> data = new ConcurrentHashMap<>();
	         data.put("appKey", appKey);
	         data.put("uid", uid);
	         data.put("test_router_flag", test_router_flag);
	         data.put("tenantCode", tenantCode);
	         data.put("browType",browType);
	        setUrlparam(parjson,paramMap,data);
			//共通
	        paramMap.put("uId", uid);
	        paramMap.put("app_id", appKey);
	        paramMap.put("test_router_flag", test_router_flag);
	        String api = osOAuthConfigReDomain.getOauthConfigUserurl();
			try{
					logger.debug("[params]:",paramMap );
					//调用接口查询
					String json = internalInvoke(api, paramMap);
					
					// The reply is cached only when it has baseMemberInfo. Otherwise execution
					// falls through to return null.
					ResponseInfo responseInfo = (ResponseInfo) JsonUtil.buildNormalBinder().getJsonToObject(json, ResponseInfo.class);
					if(responseInfo == null){
						logger.debug(SYS_CODE,".queryMemberInfo.[ResponseInfo].null");
					}else{
						logger.debug(SYS_CODE,".queryMemberInfo.[ResponseInfo]:"+JsonUtil.buildNormalBinder().toJson(responseInfo));
						if(responseInfo.getBaseMemberInfo() != null){
							Map<String,Object> userInfoMap=new HashMap<String,Object>();
							userInfoMap.put("baseMemberInfo", responseInfo.getBaseMemberInfo());
				            userInfoMap.put("verifyInfos", responseInfo.getVerifyInfos());
				            userInfoMap.put("accountInfos", responseInfo.getAccountInfos());
				            OAuthTokenCacheImpl.getInstance().addMemberInfo(key, responseInfo);
							return userInfoMap;
						}
					}
			}catch (Exception e) {
				// Any failure in the call or the parsing is rethrown as ApiException code 001 with
				// the cause's message.
				throw new ApiException("001", SYS_CODE+".查询用户数据异常:"+e.getMessage());
			}
		}
		
		logger.debug(SYS_CODE,".saasAccessToken.after queryMemberByUId");
		
		return null;
	}

	/**
	 * 1.分离*是否需要在缓存中删除
	 */
	private void pollingAnalysisDataCached(){
		logger.debug(SYS_CODE,".pollingAnalysisDataCached.begin");
		// Walks every cached token (stored as JSON text), skips empty keys and values, and evicts
		// the tokens that needDel reports as expired.
		Map<String, String> map=OAuthTokenCacheImpl.getInstance().getAllToken();
		if(map==null)
		{
			logger.debug(SYS_CODE,".pollingAnalysisDataCached.map.null");
			return;
		}
		int del_counter=0;
		for (Iterator<String> it = map.keySet().iterator(); it.hasNext();) {
			String key = it.next();
			if(StringUtils.isEmpty(key)){
				continue;
			}
			String value=map.get(key);
			if(StringUtils.isEmpty(value)){
				continue;
			}
			OsOAuthToken osOAuthToken=(OsOAuthToken) JsonUtil.buildNormalBinder().getJsonToObject(value,
					OsOAuthToken.class);
			if(!needDel(osOAuthToken)){
				continue;
			}
			// Removes the entries stored under the same key from the token, CSS, merchant and
			// member-info caches.
			OAuthTokenCacheImpl.getInstance().removeToken(key);
			OAuthTokenCacheImpl.getInstance().removeCss(key);
			OAuthTokenCacheImpl.getInstance().removeExternalMerchant(key);
			OAuthTokenCacheImpl.getInstance().removeMemberInfo(key);
			del_counter+=1;
		}

		logger.debug(SYS_CODE,".pollingAnalysisDataCached.end.del_counter:"+del_counter);
	}

	/**
	 * True when the validator's expiry check fails at the current time.
	 */
	private boolean needDel(OsOAuthToken osOAuthToken) {

		logger.debug(SYS_CODE,".needDel.begin");
		if(getSaasOAuthTokenValidator().checkExpireTime(osOAuthToken, new Date())){
			return false;
		}else{
			logger.debug(SYS_CODE,".needDel.end");
			return true;
		}
	
	}

	/**
	 * 2.分析*是否需要在数据库中更新
	 */
	@SuppressWarnings("unchecked")
	private void pollingAnalysisDataInDB(){
		logger.debug(SYS_CODE,".pollingAnalysisDataInDB.begin");
		// Passes an empty filter map to fetch the candidate rows for the database sweep.
		List<OsOAuthToken> list = oauthTokenService.queryOAuthTokenList(new HashMap<String,Object>());
		if(ListUtil.isEmpty(list)){
			logger.debug(SYS_CODE,".pollingAnalysisDataInDB.list.null");
			return;
		}
		// The result is non-null because the list was checked as non-empty, so both lists exist
		// for the size log below.
		Map<String, Object> resultMap=checkDelDataFromList(list);
		
		List<OsOAuthToken> del_list=(List<OsOAuthToken>) resultMap.get(DEL_KEY);
		if(ListUtil.isNotEmpty(del_list)){
			// Rows are deleted before their history copies are backed up.
			oauthTokenService.delBatch(del_list);
		}
		
		List<OsOAuthTokenHistory> bac_list=(List<OsOAuthTokenHistory>) resultMap.get(BAC_KEY);
		
		if(ListUtil.isNotEmpty(bac_list)){
			oauthTokenService.backUpBatch(bac_list);
		}
		logger.info(SYS_CODE,".pollingAnalysisDataInDB.end.delList。size:"+del_list.size()+"||bacList.size:"+bac_list.size());
	}

	/**
	 * Sorts rows into delete and backup lists. Every expired row goes to both, and among valid
	 * rows that share app key and user account only the most recently updated one is kept. For
	 * example, with A updated at 10:00 and B at 11:00, B is kept and A is deleted and archived.
	 */
	private Map<String, Object> checkDelDataFromList(List<OsOAuthToken> list) {
		if(ListUtil.isEmpty(list)){
			logger.debug(SYS_CODE,".checkDelDataFromList.list.null");
			return null;
		}
		Map<String, Object> result=new HashMap<String,Object>();
		Map<String, OsOAuthToken> map=new HashMap<String,OsOAuthToken>();
		List<OsOAuthTokenHistory> needBac=new ArrayList<OsOAuthTokenHistory>();
		List<OsOAuthToken> needDel=new ArrayList<OsOAuthToken>();
		for (OsOAuthToken v : list) {
			if(v==null){
				continue;
			}
			String key=v.getOauthTokenAppKey()+"_"+v.getOauthTokenUserAccount();
			if(needDel(v)){//无效
				OsOAuthTokenHistory osOAuthTokenHistory =createHistoryRecord(v);
				needBac.add(osOAuthTokenHistory);
				needDel.add(v);
			}else{
				if(map.get(key)==null){
					map.put(key, v);
				}else{
					OsOAuthToken pre=map.get(key);
					Date pre_upd=pre.getOauthTokenUpdateTime();
					Date upd=v.getOauthTokenUpdateTime();
					// The earlier row survives only when it is strictly newer. On equal update
					// times the row later in the list wins and the earlier one is retired.
					if(pre_upd.getTime()>upd.getTime()){
						OsOAuthTokenHistory osOAuthTokenHistory =createHistoryRecord(v);
						needBac.add(osOAuthTokenHistory);
						needDel.add(v);
					}else{
						map.put(key, v);
						OsOAuthTokenHistory osOAuthTokenHistory =createHistoryRecord(pre);
						needBac.add(osOAuthTokenHistory);
						needDel.add(pre);
					}
				}
			}
		}
		result.put(DEL_KEY, needDel);
		result.put(BAC_KEY, needBac);
		return result;
	}

	/**
	 * Copies all properties of the row into a history record. A copy failure is only printed, and
	 * the record is still returned with its date set.
	 */
	private OsOAuthTokenHistory createHistoryRecord(OsOAuthToken v) {
		OsOAuthTokenHistory osOAuthTokenHistory =new OsOAuthTokenHistory();
		try {
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(osOAuthTokenHistory,v);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// bacDate is the current date as yyyyMMdd text.
		osOAuthTokenHistory.setBacDate(DateUtil.getDateStr("yyyyMMdd"));
		return osOAuthTokenHistory;
	}

	/**
	 * Reloads the token cache unconditionally, unlike saasTokenAnalysis, which reloads only when
	 * needToInit says so.
	 */
	@Override
	public void saasTokenCacheInit() {
		logger.debug(SYS_CODE,".saasTokenCacheInit.job.begin"+OAuthTokenCacheImpl.getInstance().getInitFlag());
		OAuthTokenCacheImpl.getInstance().initialize();
		logger.debug(SYS_CODE,".saasTokenCacheInit.job.end"+OAuthTokenCacheImpl.getInstance().getInitFlag());
	}
	
	/**
	 * Names of the DisUtil maps that hold version stamps for users, user info, operator
	 * permissions and user-info updates, and the order number.
	 */
	String cacheUserkey="os-UmUser";
	String cacheInfokey="os-UmUserInfo";
	String cacheOpkey="os-UpOpPermission";
	String cacheInfoUpdatekey="os-UmUserInfoUpdate";
	String cacheuMOrderNum="oc-UmOrderNum";
	/**
	 * Compares the version stamps carried in the session with those in the distributed maps. Any
	 * permission, user or user-info mismatch returns null. A user-info update mismatch does not
	 * reject; it refreshes the order number and writes the session back into the cache.
	 */
	private UserSessionBean check(UserSessionBean userSessionBean,String appmanageGroup) {
		if (null == userSessionBean) {
			return null;
		}
		String userCode=userSessionBean.getUserCode();
		String userinfoCode=userSessionBean.getUserPcode();
		String tenantCode=userSessionBean.getTenantCode();
		
		String roleStr=userSessionBean.getRoleCode(); 
		Map<String,String> opver=userSessionBean.getOpver();
		if (null == opver) {
			opver = new HashMap<>();
		}
		String cacheOpver="";
		// Each role in the comma-separated list is checked under tenant-1-role, for example
		// t1-1-r2. A null cache value and a blank session value both count as empty, so two
		// missing stamps match.
		if (StringUtils.isNotBlank(roleStr)) {
			String[] roleS = roleStr.split(",");
			for (String role : roleS) {
				cacheOpver =DisUtil.getMap(cacheOpkey,
						tenantCode + "-1-" + role);
				if (null == cacheOpver) {
					cacheOpver = "";
				}
				//比较opver
				if (!cacheOpver.equals(StringUtils.isBlank(opver.get(tenantCode + "-1-" + role))? "":opver.get(tenantCode + "-1-" + role))) {
					logger.debug(SYS_CODE + ".check.role",
							cacheOpver + "=" + opver.get(tenantCode + "-1-" + role));
					return null;
				}
			}
		}
		// The user's own permission stamp sits under tenant-0-userCode and follows the same
		// empty-equals-missing rule.
		cacheOpver =DisUtil.getMap(cacheOpkey,
				tenantCode + "-0-" + userCode);
		if (null == cacheOpver) {
			cacheOpver = "";
		}
		//比较opver
		if (!cacheOpver.equals(StringUtils.isBlank(opver.get(tenantCode + "-0-" + userCode))?"":opver.get(tenantCode + "-0-" + userCode))) {
			logger.debug(SYS_CODE + ".check.userCode",
					cacheOpver + "=" + opver.get(tenantCode + "-0-" + userCode));
			return null;
		}
		
		//用户信息
		String cacver =userSessionBean.getUserver();
		if (null == cacver) {
			cacver = "";
		}
		cacheOpver =DisUtil.getMap(cacheUserkey, tenantCode + "-" + userCode);
		if (null == cacheOpver) {
			cacheOpver = "";
		}
		//比较user
		if(!cacver.equals(cacheOpver)){
			logger.debug(SYS_CODE + ".check.userCode1",
					cacheOpver + "=" + cacver+"="+tenantCode+"-"+userCode);
			return null;
		}
		
		//客户信息
		cacver =userSessionBean.getUserinfover();
		if (null == cacver) {
			cacver = "";
		}
		
		cacheOpver =DisUtil.getMap(cacheInfokey,tenantCode + "-"  + userinfoCode);
		if (null == cacheOpver) {
			cacheOpver = "";
		}
		//比较Userinfo
		if (!cacver.equals(cacheOpver)) {
			logger.debug(SYS_CODE + ".check.userinfoCode",
					cacheOpver + "=" + cacver + "=" + tenantCode + "-" + userinfoCode);
			return null;
		}
		
		//登陆客户缓存
		cacver =userSessionBean.getUserinfoverUpdate();
		if (null == cacver) {
			cacver = "";
		}
		// This remote lookup is not normalized. A null result never equals the session value, so
		// it always takes the refresh path below.
		cacheOpver =DisUtil.getRemotMap(cacheInfoUpdatekey, tenantCode + "-"  + userinfoCode);
		//比较UserinfoUpdate
		if (!cacver.equals(cacheOpver)) {
			String orderNum=DisUtil.getRemotMap(cacheuMOrderNum, tenantCode + "-"  + userinfoCode);
			if(null!=orderNum){
				userSessionBean.setUserinfoOrder(Integer.parseInt(orderNum));
			}
			

			// The refreshed session is stored under ticketTokenid-group, the same key form that
			// saasValidateToken reads.
			OAuthTokenCacheImpl.getInstance().setUserSession(userSessionBean.getTicketTokenid()+ "-" + appmanageGroup, userSessionBean);

		}
		return userSessionBean;
	}
	
	/**
	 * Looks up the cached session and token for the token string, checks user id, token value and
	 * expiry, then the version stamps in check. Every failure clears the cached token, session and
	 * login record and returns a bean with flag false; success extends the token and returns the
	 * session with flag true.
	 */
	@Override
	public UserSessionBean saasValidateToken(String oauthTokenToken,String app_id,String tenantCode) throws ApiException {
		UserSessionBean userSessionBean = new UserSessionBean();
		if (StringUtils.isEmpty(oauthTokenToken)) {
			logger.info(SYS_CODE, ".saasValidateToken.参数为空，参数校验异常！");
			userSessionBean.setFlag(false);
			return userSessionBean;
		}
		//单公司
		String appmanageGroup=GroupUtil.getGroupByCache(app_id, tenantCode);
		
		// 从缓存中获取Token
		// 防止内存了仍然有token
		userSessionBean = OAuthTokenCacheImpl.getInstance().getUserSession(oauthTokenToken+ "-" +appmanageGroup);
		// Without a session, the cached token is dropped as well, so no token is left in memory
		// without a matching session.
		if (userSessionBean == null) {
			OAuthTokenCacheImpl.getInstance().removeToken(oauthTokenToken);
			userSessionBean = new UserSessionBean();
			logger.info(SYS_CODE + ".saasValidateToken.userSessionBean",
					maskToken(oauthTokenToken) +  "-" + appmanageGroup);
			userSessionBean.setFlag(false);
			return userSessionBean;
		}
		// 防止内存了仍然有token
		OsOAuthToken osOAuthToken = OAuthTokenCacheImpl.getInstance().getToken(oauthTokenToken);
		// Without a cached token, the session is dropped, keeping the two caches in step.
		if (osOAuthToken == null) {
			userSessionBean.setFlag(false);
			OAuthTokenCacheImpl.getInstance().delUserSession(oauthTokenToken+ "-" +appmanageGroup);
			logger.info(SYS_CODE + ".saasValidateToken.osOAuthToken",
					maskToken(oauthTokenToken) + "-" + appmanageGroup);
			return userSessionBean;
		}
		// The checks short-circuit in order: user id, token value, expiry. The session's userId
		// must be non-null, or toString throws.
		boolean validateResult = getSaasOAuthTokenValidator().checkUserId(osOAuthToken,
				userSessionBean.getUserId().toString())
				&& getSaasOAuthTokenValidator().checkToken(osOAuthToken, oauthTokenToken)
				&& getSaasOAuthTokenValidator().checkExpireTime(osOAuthToken, new Date());
		
		if (!validateResult) {
			logger.info(SYS_CODE + ".saasValidateToken.validateResult.user",
					osOAuthToken.getOauthTokenUserAccount() + "-" + userSessionBean.getUserId().toString());
			logger.info(SYS_CODE + ".saasValidateToken.validateResult.token",
					maskToken(osOAuthToken.getOauthTokenToken()) + "-" + maskToken(oauthTokenToken));
		}
		// The login record for user, tenant and browser type is cleared only when one exists.
		if (!validateResult) {
			OAuthTokenCacheImpl.getInstance().removeToken(oauthTokenToken);
			OAuthTokenCacheImpl.getInstance().
                    delUserSession(oauthTokenToken+ "-" + appmanageGroup);
			
			String tokenid = OAuthTokenCacheImpl.getInstance().
					getTokenExit(userSessionBean.getUserName(), userSessionBean.getTenantCode(), osOAuthToken.getOauthTokenBrowtype()); 
			if(StringUtils.isNotBlank(tokenid)){
				OAuthTokenCacheImpl.getInstance().ClearTokenExit(userSessionBean.getUserName(), userSessionBean.getTenantCode(), osOAuthToken.getOauthTokenBrowtype());
			}
			
			logger.debug(SYS_CODE + ".saasValidateToken.validateResult",
					maskToken(oauthTokenToken) + "-" + appmanageGroup);
			userSessionBean.setFlag(false);
			return userSessionBean;
		}
		
		userSessionBean.setFlag(true);
		// The validated bean is kept because check may return null, and its user name and tenant
		// are still needed for the cleanup.
		UserSessionBean checkedBean = userSessionBean;
		userSessionBean = check(userSessionBean,appmanageGroup);
		if (userSessionBean == null) {
			userSessionBean = new UserSessionBean();
			userSessionBean.setFlag(false);
			userSessionBean.setMsg("安全变化");
			OAuthTokenCacheImpl.getInstance().removeToken(oauthTokenToken);
			OAuthTokenCacheImpl.getInstance().
                    delUserSession(oauthTokenToken+ "-" + appmanageGroup);
			String tokenid = OAuthTokenCacheImpl.getInstance().
					getTokenExit(checkedBean.getUserName(), checkedBean.getTenantCode(), osOAuthToken.getOauthTokenBrowtype()); 
			if(StringUtils.isNotBlank(tokenid)){
				OAuthTokenCacheImpl.getInstance().ClearTokenExit(checkedBean.getUserName(), checkedBean.getTenantCode(), osOAuthToken.getOauthTokenBrowtype());
			}
			
			logger.info(SYS_CODE + ".saasValidateToken.userSessionBean2",
					maskToken(oauthTokenToken) + "-" + appmanageGroup);
			return userSessionBean;
		}
		
		if(validateResult){
			// A failed delay is only logged; the validated session is returned either way.
			if(getSaasOAuthTokenValidator().delay(osOAuthToken)){
				//延时缓存成功
				logger.info("os.OAUTHSERVER.OsOAuthAuthorizeServiceImpl.saasValidateToken:",maskToken(osOAuthToken.getOauthTokenToken())+":key:"+maskToken(oauthTokenToken)+".delaySuccess");
			}else{
				//延时缓存失败;
				logger.info("os.OAUTHSERVER.OsOAuthAuthorizeServiceImpl.saasValidateToken:",maskToken(osOAuthToken.getOauthTokenToken())+":key:"+maskToken(oauthTokenToken)+".delayFailed");
			}
			return userSessionBean;
		}else{
			return userSessionBean;
		}
	}

	/**
	 * Logs a user out by reading userName, tenantCode, browType and appmanageIcode from the map,
	 * finding the user's token id, and clearing the cached token, the session key and the login
	 * record. A null map does nothing.
	 */
	@Override
	public void removeUserSession(Map<String, String> map) throws ApiException {
		if (map != null) {
			String userName = map.get("userName");
			String tenantCode = map.get("tenantCode");
			String browType = map.get("browType");
			String oauthTokenToken = OAuthTokenCacheImpl.getInstance().
					getTokenExit(userName, tenantCode, browType); 
			// The group is derived from appmanageIcode and tenant, the same way saasValidateToken
			// builds its session key.
			String group =GroupUtil.getGroupByCache(map.get("appmanageIcode"), tenantCode);
			if (StringUtils.isNotBlank(oauthTokenToken)) {
				OsOAuthToken osOAuthToken = OAuthTokenCacheImpl
						.getInstance().getToken(oauthTokenToken);
				UserSessionBean userSessionBean = OAuthTokenCacheImpl
						.getInstance().getUserSession(oauthTokenToken+"-"+group);

				if (!"".equals(osOAuthToken) && osOAuthToken != null) {
					OAuthTokenCacheImpl.getInstance().removeToken(oauthTokenToken);
					
				}
				
				if (!"".equals(userSessionBean) && userSessionBean != null) {
					// The session key token-group is deleted from DisUtil here rather than through
					// delUserSession.
					DisUtil.del(oauthTokenToken+"-"+group);
					String tokenid = OAuthTokenCacheImpl.getInstance().
							getTokenExit(userSessionBean.getUserName(), tenantCode, browType); 
					if(StringUtils.isNotBlank(tokenid)){
						OAuthTokenCacheImpl.getInstance().ClearTokenExit(userSessionBean.getUserName(), tenantCode, browType);
					}
				}
				
				logger.error(SYS_CODE+".removeUserSession:","租户："+tenantCode+",userName:"+userName+"的会话已清除");
			}else{
				logger.error(SYS_CODE+".removeUserSession:","租户："+tenantCode+",userName:"+userName+"未登陆");
			}
		}
	}


}
