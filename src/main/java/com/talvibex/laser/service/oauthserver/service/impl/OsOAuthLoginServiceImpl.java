/*
 * Runs the login and logout of an OAuth server. It renders an HTML login page and checks
 * credentials through a configured remote login API called with internalInvoke. It then checks the
 * user's qualities and organisation ties against distributed-cache entries, and builds session
 * beans that carry version stamps, a role map and extensions. Those beans are stored in
 * OAuthTokenCacheImpl under "token-group" keys. The public login entry points differ only in how
 * they derive the isValid flag and which optional codes they pass, and each of them delegates to
 * dologin. Logout removes the token and the session, then calls a configured refresh URL.
 */
package com.talvibex.laser.service.oauthserver.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigListReDomain;
import com.talvibex.laser.service.oauthserver.domain.OsOAuthConfigReDomain;
import com.talvibex.laser.service.oauthserver.domain.UmUserBean;
import com.talvibex.laser.service.oauthserver.domain.UserSessionBean;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.oauthserver.service.OsOAuthConfigService;
import com.talvibex.laser.service.oauthserver.service.OsOAuthLoginService;
import com.talvibex.laser.service.oauthserver.token.cache.GroupUtil;
import com.talvibex.laser.service.oauthserver.token.cache.OAuthTokenCacheImpl;
import com.talvibex.laser.service.oauthserver.token.process.OAuthTokenDeleteProcess;
import com.talvibex.laser.service.oauthserver.util.CommonUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.PhoneFormatCheckUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.apache.commons.lang.StringEscapeUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 描述： 授权登录类
 */
public class OsOAuthLoginServiceImpl extends BaseServiceImpl implements OsOAuthLoginService {

	/**
	 * Prefix of every log key and ApiException code raised in this class.
	 */
	public static final String SYS_CODE = "os.OAUTHSERVER.OsOAuthLoginServiceImpl";

	/**
	 * Set through the setter below and read only by getLoginPage; the login and logout paths read
	 * their configuration straight from DisUtil instead.
	 */
	private OsOAuthConfigService osOAuthConfigService;

	public OsOAuthConfigService getOsOAuthConfigService() {
		return osOAuthConfigService;
	}

	public void setOsOAuthConfigService(OsOAuthConfigService osOAuthConfigService) {
		this.osOAuthConfigService = osOAuthConfigService;
	}

	/**
	 * Returns the full login page as one HTML string, or the plain text "非法客户端" when the config
	 * service has nothing for this tenant and client. The page's script posts the typed
	 * credentials, together with browType, clientId (sent as appmanageIcode) and tenantCode, to
	 * the com.loginSub.url endpoint. On success it redirects the browser to the authorize page.
	 */
	@Override
	public String getLoginPage(String uri, String browType,String clientId,String tenantCode) {
		OsOAuthConfigReDomain osOAuthConfigReDomain = osOAuthConfigService.getOAuthConfigAll(tenantCode, clientId);

		if (null == osOAuthConfigReDomain) {
			return "非法客户端";
		}
		// Both addresses come from CommonUtil's resource bundle. red_url is followed directly by
		// "&code=", so the configured value must already hold a query part.
		String url = CommonUtil.getRes().getString("com.loginSub.url");
		String red_url = CommonUtil.getRes().getString("com.authAuthorizePage.url");
		StringBuffer buffer = new StringBuffer();
		buffer.append("<!DOCTYPE HTML>");
		buffer.append("<HTML lang=\"en\">");
		buffer.append("<HEAD>");
		buffer.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">");
		buffer.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">");
		buffer.append("<title>OPEN授权安全登录</title>");
		buffer.append("<style type=\"text/css\">");
		buffer.append(
				"table {border: 0;width: 100%;}tr {border: 1px solid #333;}td {height: 30px;}.center-box {width: 400px;margin: 50px auto;overflow: hidden;}.buttongroup {text-align: center;}.buttongroup input {margin: 10px 20px;}");
		buffer.append("</style>");
		buffer.append("</HEAD>");
		buffer.append("<BODY>");
		buffer.append("<div class=\"center-box\">");
		buffer.append("<form id = \"f1\" method=\"post\">");
		buffer.append("<table>");
		buffer.append("<tr><td>Username:</td>");
		buffer.append(
				"<td><input type=\"text\" id=\"userName\" name=\"userName\"> *</td>");
		buffer.append("<input id=\"loginNum\" type=\"hidden\" value=\"\">");
		buffer.append("</tr><tr><td>Passowrd:</td><td><input type=\"password\" id=\"userPasswd\" name=\"userPasswd\"> *</td></tr>");
		buffer.append("<tr><td colspan=\"2\" class=\"buttongroup\">");
		buffer.append(
				"<input type=\"button\" onclick=\"onLogin()\" value=\"提交\" name=\"Login\"> <input type=\"reset\" name=\"Reset\">");
		buffer.append("</td></tr>");
		buffer.append("</table></form></div></BODY></HTML>");

		buffer.append("<script type=\"text/javascript\">");
		buffer.append("var userName,userPasswd,xmlHttpRequest;"+
				"function createXmlHttpRequest(){"+
				    "if(window.ActiveXObject){"+
				        "return new ActiveXObject(\"Microsoft.XMLHTTP\");"+
				    "}else if(window.XMLHttpRequest){"+
				        "return new XMLHttpRequest();"+
				    "}"+
				"}");
		buffer.append("function onLogin(){"+

	        "userName = document.getElementById('userName').value;"+
	        "userPasswd = document.getElementById('userPasswd').value;");

		buffer.append("var url = \""+url+"\";");
		// browType, clientId and tenantCode go through escapeJavaScript so that a quote or
		// backslash cannot end the single-quoted literal; the browser then URL-encodes them. The
		// reply is read as JSON, and its os.oauthserver_validateLogin_response.result is split on
		// ':'. A result such as "success:abc" sends "abc" as the code in the redirect.
		buffer.append("xmlHttpRequest = createXmlHttpRequest();"+
	        "xmlHttpRequest.onreadystatechange = zswFun;"+
	        "xmlHttpRequest.open(\"POST\",url,true);"+
	        "xmlHttpRequest.setRequestHeader(\"Content-Type\",\"application/x-www-form-urlencoded\");"+
	        "xmlHttpRequest.send(\"userName=\"+encodeURIComponent(userName)+\"&userPasswd=\"+encodeURIComponent(userPasswd)"+
	        "+\"&browType=\"+encodeURIComponent('"+StringEscapeUtils.escapeJavaScript(browType)+"')+\"&appmanageIcode=\"+encodeURIComponent('"+StringEscapeUtils.escapeJavaScript(clientId)+"')"+
	        "+\"&tenantCode=\"+encodeURIComponent('"+StringEscapeUtils.escapeJavaScript(tenantCode)+"'));"+
		"}"+
		"function zswFun(){"+
	        "if(xmlHttpRequest.readyState == 4 && xmlHttpRequest.status == 200){"+
	            "var b = xmlHttpRequest.responseText;"+
	            "var re = eval(\'(\'+b+\')\');"+
	            "var ret = re.os.oauthserver_validateLogin_response.result;"+
	            "var resultArray = ret.split(\":\");"+
	            "if(resultArray.length>0&&resultArray[0] == \"success\"){");
		// uri and clientId come from the request and are placed inside JS string literals
		buffer.append("window.location.href=\""+red_url+"&code=\"+resultArray[1]+\"&uri=\"+\'"+StringEscapeUtils.escapeJavaScript(uri)+"\'+\'&clientId=\'+\'"+StringEscapeUtils.escapeJavaScript(clientId)+"\';");
		// Reached only for a 200 reply whose result does not begin with "success". Any other HTTP
		// status leaves the page unchanged, with no message.
		buffer.append("}else{" +
                    "alert(\"登录失败！\");"+
	            "}"+
	        "}"+
		"}");

		buffer.append("</script>");

		return buffer.toString();
	}

	/**
	 * Sets isValid to "1" by default and to "2" when PhoneFormatCheckUtils accepts userName as a
	 * phone number. No tginfo, org, openid, member or channel codes are passed on.
	 */
	@Override
	public UserSessionBean validateLogin(String userName, String userPasswd, String browType, String proappCode,
			String tenantCode) {
		String isValid = "1";
		if (PhoneFormatCheckUtils.isPhoneLegal(userName)) {
			isValid = "2";
		}
		return dologin(userName, userPasswd, browType, proappCode, tenantCode, isValid, null,null,null,null,null);
	}



	/**
	 * Expands a comma-separated quality string into the product codes listed for those qualities.
	 * The result is null for blank input and an empty list when nothing is cached. Duplicates
	 * across qualities are kept.
	 */
	private List<String> getQuality(String quality, String tenantCode) {
		if (StringUtils.isBlank(quality)) {
			return null;
		}
		String[] qualityS = quality.split(",");
		if (null == qualityS) {
			return null;
		}
		List<String> listAll = new ArrayList<String>();
		for (String string : qualityS) {
			// The tenant-specific list is tried first, and the platform list under "00000000" only
			// when the tenant list is empty. For example, quality "vip" and tenant "T1" read
			// "vip-T1", then "vip-00000000".
			String platkey = string+"-"+"00000000";
			String key = string+"-"+tenantCode;
			List<String> list = DisUtil.getMapListJson("UmQualityProapp-list",key , String.class);
			if(ListUtil.isEmpty(list)){
				list = DisUtil.getMapListJson("UmQualityProapp-list",platkey , String.class);
			}

			if (ListUtil.isNotEmpty(list)) {
				listAll.addAll(list);
			}
		}
		return listAll;
	}

	/**
	 * Returns true only when proappCode is in the union of the "buy" lists and the user's quality
	 * lists, after blank entries are dropped. Example: "buy-T1" is empty, "buy-00000000" is [A, B]
	 * and "vip-T1" is [C]. Then proappCode C passes and D fails.
	 */
	private boolean checkquality(String quality, String proappCode,String tenantCode) {
		if (StringUtils.isBlank(quality)) {
			// With no quality, the user is treated as "buy", so the "buy" list is read twice and
			// its codes appear twice in checklist; contains() is unaffected.
			quality = "buy";
		}
		String platbuykey = "buy"+"-"+"00000000";
		String buykey = "buy"+"-"+tenantCode;
		List<String> buylist = DisUtil.getMapListJson("UmQualityProapp-list",buykey , String.class);
		if(ListUtil.isEmpty(buylist)){
			buylist = DisUtil.getMapListJson("UmQualityProapp-list",platbuykey , String.class);
		}



		List<String> list = getQuality(quality,tenantCode);
		if (ListUtil.isEmpty(list) && ListUtil.isEmpty(buylist)) {
			return false;
		}

		List<String> checklist = new ArrayList<String>();
		if (ListUtil.isNotEmpty(buylist)) {
			for (String string : buylist) {
				if (StringUtils.isNotBlank(string)) {
					checklist.add(string);
				}
			}
		}
		if (ListUtil.isNotEmpty(list)) {
			for (String string : list) {
				if (StringUtils.isNotBlank(string)) {
					checklist.add(string);
				}
			}
		}
		if (ListUtil.isEmpty(checklist)) {
			return false;
		}

		// An exact, case-sensitive match on the product code decides the result.
		if (checklist.contains(proappCode)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns false as soon as any of the user's qualities, or "buy", has the value "1" in
	 * "UmQualityProapp-model" for this product. A false result sends checkTginfo on to the
	 * membership check. Any blank input skips this check and returns true.
	 */
	private boolean checkQualityTginfo(String quality, String proappCode,String tenantCode) {
		if (StringUtils.isBlank(quality) || StringUtils.isBlank(proappCode) || StringUtils.isBlank(tenantCode)) {
			return true;
		}
		String[] qualityS = quality.split(",");
		if (null == qualityS) {
			return true;
		}
		// Each key is "quality-proappCode-tenantCode", with the same fallback to "00000000" when
		// the tenant entry is blank. For example, "vip-P1-T1" is tried, then "vip-P1-00000000".
		for (String string : qualityS) {
			String key = string+"-"+proappCode+"-"+tenantCode;
			String tg = DisUtil.getMap("UmQualityProapp-model", key);
			if(StringUtils.isBlank(tg)){
				key = string+"-"+proappCode+"-"+"00000000";
				tg = DisUtil.getMap("UmQualityProapp-model", key);
			}
			if("1".equals(tg)){
				logger.error( SYS_CODE + ".checkQualityTginfo.tg",tg);
				return false;
			}
		}

		// "buy" is always checked last, even when quality is blank or contains no "buy" entry.
		String key = "buy"+"-"+proappCode+"-"+tenantCode;
		String tg = DisUtil.getMap("UmQualityProapp-model", key);
		if(StringUtils.isBlank(tg)){
			key = "buy"+"-"+proappCode+"-"+"00000000";
			tg = DisUtil.getMap("UmQualityProapp-model", key);
		}
		if("1".equals(tg)){
			logger.error( SYS_CODE + ".checkQualityTginfo.tg.false",tg+"-"+quality+"-"+proappCode+"-"+tenantCode);
			return false;
		}
		return true;
	}

	/**
	 * Decides whether the logged-in user may enter through tginfoCode. A null session fails, and a
	 * blank tginfoCode passes. If no quality entry is flagged "1" for the product, the user passes
	 * as well. Otherwise the user must belong to the tginfo's member, either directly through the
	 * parent map or through a company chain.
	 */
	private boolean checkTginfo(String quality, String proappCode,String tginfoCode,String tenantCode,UserSessionBean userSesionBean) {

		if(null==userSesionBean){
			return false;
		}
		if(StringUtils.isBlank(tginfoCode)){
			return true;
		}
		// A true result from checkQualityTginfo means no flagged entry was found, so no membership
		// check is made.
		if (checkQualityTginfo(quality, proappCode,tenantCode)) {
			return true;
		}
		String userinfoCode = userSesionBean.getUserPcode();
		if(StringUtils.isBlank(userinfoCode)){
			logger.error(SYS_CODE + ".validateLogin.checkTginfo",JsonUtil.buildNormalBinder().toJson(userSesionBean));
			return false;
		}
		// The tginfo's member code is cached under "tginfoCode-tenantCode"; without one, a user
		// who reached this point is rejected.
		String memberCode = DisUtil.getMap("CmsTginfo-mem", tginfoCode+"-"+tenantCode);
		if(StringUtils.isBlank(memberCode)){
			logger.error(SYS_CODE + ".validateLogin.memberCode",memberCode);
			return false;
		}

		// A non-blank value for memberCode in the user's parent map is enough, so no company
		// lookup is needed.
		if (null != userSesionBean.getUserinfoParentMap() && StringUtils.isNotBlank(userSesionBean.getUserinfoParentMap().get(memberCode))) {
			return true;
		}
		// The user's companies are a comma-separated list keyed by "userPcode-tenantCode", and any
		// one company whose chain reaches memberCode passes.
		String companyStr = DisUtil.getMap("OrgEmployee-userinfoCode", userinfoCode+"-"+tenantCode);
		if(StringUtils.isBlank(companyStr)){
			logger.error(SYS_CODE + ".validateLogin.companyStr",null);
			return false;
		}
		String[] companys = companyStr.split(",");
		for (int i = 0; i < companys.length; i++) {
			String company = companys[i];
			if (check(company, memberCode,tenantCode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Walks up the company hierarchy in SupDisUtil. Each company's code is compared with
	 * memberCode, and the walk moves to the parent company until a match is found or a link is
	 * blank. Example: C1 has code M9 and parent C0, and C0 has code M1. With memberCode M1, the
	 * check recurses once and returns true.
	 */
	private boolean check(String company, String memberCode,String tenantCode) {
		if (StringUtils.isBlank(company)) {
			return false;
		}
		if (StringUtils.isBlank(memberCode)) {
			return false;
		}

		String cacheuserinfoCode = SupDisUtil.getMap("OrgCompany-companyCode", company+"-"+tenantCode);
		if (StringUtils.isBlank(cacheuserinfoCode)) {
			return false;
		}
		// The recursion depth equals the number of ancestors visited before a match or a blank
		// parent.
		if (memberCode.equals(cacheuserinfoCode)) {
			return true;
		} else {
			String companyPcode = SupDisUtil.getMap("OrgCompany-companyPcode", company+"-"+tenantCode);
			if (StringUtils.isBlank(companyPcode)) {
				return false;
			}
			return check(companyPcode, memberCode,tenantCode);
		}



	}

	/**
	 * Reduces the map of user code to session into a map of user code to ticket token id. The
	 * result is null for a null or empty map. Each call builds a new HashMap, so every session
	 * that receives one holds its own copy.
	 */
	private Map<String, String> mapCopy(Map<String, UserSessionBean> map) {
		if(null==map||map.isEmpty()){
			return null;
		}
		Map<String, String> rmap = new HashMap<String, String>();
		for (String key : map.keySet()) {
			rmap.put(key,
					map.get(key).getTicketTokenid());
		}
		return rmap;

	}

	/**
	 * 对应用进行绑定及验证
	 *
	 * @param userName
	 *            用户名
	 * @param userPasswd
	 *            用户密码
	 * @param browType
	 *            浏览器类型
	 * @param proappCode
	 *            配置应用
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private UserSessionBean dologin(String userName, String userPasswd, String browType, String proappCode,
			final String tenantCode,String isValid,String tginfoCode,String orgUserCode,String openid,String memberCode,String channelCode)
	{
		// Core of every login entry point. It validates the arguments, loads the OAuth config and
		// authenticates remotely. The quality, tginfo and channel checks follow, and then it
		// stamps cache versions, calls the auth URL and builds the session. Last, it logs in the
		// user's organisation identities and links them all in the token cache. A failed check
		// returns the bean with flag false and a msg or action naming the step; a missing login or
		// role URL throws ApiException instead.
		long star = System.currentTimeMillis();
		// checkparam yields an empty string when all required values are present; the password is
		// not among them.
		String msg = checkparam(userName, userPasswd, browType, proappCode, tenantCode);
		UserSessionBean userSession = new UserSessionBean();
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".dologin.null", "参数为空！");
			userSession.setFlag(false);
			userSession.setMsg(msg);
			return userSession;
		}
		long end = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".dologin.1", end - star);
		OsOAuthConfigReDomain osOAuthConfigReDomain = null;
		// A config specific to tginfoCode is tried first; when it is absent, or no tginfoCode was
		// given, the generic "proappCode-tenantCode" config is used.
		if(StringUtils.isNotBlank(tginfoCode)){
			osOAuthConfigReDomain = (OsOAuthConfigReDomain) DisUtil.getObjectJson(
					"OsOAuthConfig_Key_new" + "-" + tginfoCode + "-" + proappCode+"-"+tenantCode, OsOAuthConfigReDomain.class);
		}
		if(null==osOAuthConfigReDomain){
			osOAuthConfigReDomain = (OsOAuthConfigReDomain) DisUtil.getObjectJson(
					"OsOAuthConfig_Key_new" + "-" + proappCode+"-"+tenantCode, OsOAuthConfigReDomain.class);
		}
		long end1 = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".dologin.2", end1 - end);
		if (null == osOAuthConfigReDomain) {
			logger.error(SYS_CODE + ".validateLogin.OsOAuthConfig", proappCode+"-"+tenantCode+"未找到配置！");
			userSession.setFlag(false);
			userSession.setMsg("未找到配置");
			return userSession;
		}
		Map<String, Object> params = new HashMap<String, Object>();
		// A null or empty password is sent as "default". The params map is also handed to
		// loginUserSession and to make, and make overwrites its userName and isValid for each
		// organisation code.
		if (StringUtils.isEmpty(userPasswd)) {
			userPasswd = "default";
		}
		params.put("userName", userName);
		params.put("password", userPasswd);
		params.put("appmanageIcode", proappCode);
		params.put("tenantCode", tenantCode);
		params.put("isValid", isValid);
        // A config without a login URL throws, so the caller gets an exception rather than a
        // failure bean.
        if (StringUtils.isEmpty(osOAuthConfigReDomain.getOauthConfigLoginurl())) {
        	logger.error(SYS_CODE+".dologin.OauthConfigLoginurl.isnull", "tenantCode="+osOAuthConfigReDomain.getTenantCode()+";proappCode="+osOAuthConfigReDomain.getProappCode());
    		throw new ApiException(SYS_CODE+".makePer.OauthConfigLoginurl.isnull");
        }
		// The remote reply replaces the bean built above. A reply that parses to null, or has flag
		// false, goes to the else branch, which logs the reply and the params without the password
		// and returns the parsed bean as is.
		String user = internalInvoke(osOAuthConfigReDomain.getOauthConfigLoginurl(), params);
		logger.debug(SYS_CODE+".dologin.internalInvoke:",user);
		userSession = JsonUtil.buildNonNullBinder().getJsonToObject(user, UserSessionBean.class);
		long end2 = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".dologin.3", end2 - end1);
		// The checks run in a fixed order: quality, then tginfo, then channel. The first failure
		// sets flag false and returns, so later steps such as caching never run for a rejected
		// user.
		if (null != userSession && userSession.isFlag()) {
			if (!checkquality(userSession.getUserinfoQuality(), proappCode,tenantCode)) {
				logger.debug(SYS_CODE + ".dologin.uality", userSession.getUserinfoQuality()+"-"+proappCode+"-"+tenantCode);
				userSession.setFlag(false);
				userSession.setAction("quality");
				userSession.setMsg("quality");
				return userSession;
			}
			if (!checkTginfo(userSession.getUserinfoQuality(),proappCode,tginfoCode,tenantCode,userSession)) {
				logger.error(SYS_CODE + ".dologin.uality", userSession.getUserinfoQuality()+"-"+tginfoCode+"-"+proappCode+"-"+tenantCode);
				userSession.setFlag(false);
				userSession.setAction("tginfo");
				userSession.setMsg("未关联!");
				return userSession;
			}
			// The channel check runs only when a channelCode is given and the user's channel map
			// is non-empty; a user without a channel map passes. The map value for the channel
			// must be present, or the login is refused.
			if (StringUtils.isNotBlank(channelCode)&&MapUtil.isNotEmpty(userSession.getUserinfoAchannelMap())) {
				String bdateStr = userSession.getUserinfoAchannelMap().get(channelCode);
				if(StringUtils.isBlank(bdateStr)){
					logger.error(SYS_CODE + ".dologin.channelCode", userSession.getUserPcode()+"-"+userSession.getUserinfoAchannelMap()+"-"+channelCode);
					userSession.setFlag(false);
					userSession.setAction("channelCode");
					userSession.setMsg("未获得登录权限");
					return userSession;
				}
				// The value has the form "b-o" with numeric parts. For example, "0-0" passes, and
				// "1-0" passes with dataState 2. "0-3" is refused with dataState 3. A non-numeric
				// part throws NumberFormatException.
				String[] dataS = bdateStr.split("-");
				if(null!=dataS){
					Integer bstate = Integer.valueOf(dataS[0]);
					
					if(0!=bstate){
						userSession.setDataState(2);
					}
					if(dataS.length>1){
						Integer ostate = Integer.valueOf(dataS[1]);
						if(ostate!=0){
							logger.error(SYS_CODE + ".dologin.channelCodeDate", userSession.getUserPcode()+"-"+ostate+"-"+channelCode);
							userSession.setFlag(false);
							userSession.setDataState(ostate);
							userSession.setMsg("用户登录被限制,请联系管理员!");
							return userSession;
						}
					}
				}
				
			}
			
			long end3 = System.currentTimeMillis();
			logger.debug(SYS_CODE + ".dologin.4", end3 - end2);

			makeUserbean(userSession);
			long end4 = System.currentTimeMillis();
			logger.debug(SYS_CODE + ".dologin.5", end4 - end3);

			// When an auth URL is configured, userCode and tenantCode are posted as JSON under
			// "map". The reply is ignored. openid is added, and also set on the bean, only when
			// one was given and it differs from the bean's current openId.
			if (StringUtils.isNotBlank(osOAuthConfigReDomain.getOauthConfigAuthurl())) {
				Map<String, Object> paramsopen = new HashMap<String, Object>();
				if (StringUtils.isNotBlank(openid)&&!openid.equals(userSession.getOpenId())) {
					userSession.setOpenId(openid);
					paramsopen.put("openid", openid);
				}
				paramsopen.put("userCode", userSession.getUserCode());
				paramsopen.put("tenantCode", tenantCode);
				Map<String, Object> paramsend = new HashMap<String, Object>();
				paramsend.put("map", JsonUtil.buildNormalBinder().toJson(paramsopen));
				internalInvoke(osOAuthConfigReDomain.getOauthConfigAuthurl(), paramsend);
			}
			long end5 = System.currentTimeMillis();
			logger.debug(SYS_CODE + ".dologin.6", end5 - end4);
			// The config's appmanageGroup is passed in loginUserSession's browType slot. So the
			// token-exit entry written there is keyed by the group, while the org sessions below
			// are also keyed by the caller's browType.
			userSession = loginUserSession(osOAuthConfigReDomain.getAppmanageGroup(), tenantCode, osOAuthConfigReDomain,
					params, userSession,memberCode);

			long end6 = System.currentTimeMillis();
			logger.debug(SYS_CODE + ".dologin.7", end6 - end5);
			// Logs in every organisation identity linked to the user; the map's keys are the user
			// codes of those identities.
			Map<String, UserSessionBean> umap = makeOrgUsercode(userSession, params, osOAuthConfigReDomain, browType,
					tenantCode,memberCode);
			// Links the sessions only when at least one org identity logged in. Each session gets
			// the map of user code to token, and the main token as its first token id. The second
			// token id comes from orgUserCode when it matches an identity; otherwise it keeps the
			// employee identity set in makeOrgUsercode.
			if (null != umap && !umap.isEmpty()) {
				logger.info(SYS_CODE + ".dologin.10", JsonUtil.buildNormalBinder().toJson(umap));
				userSession.setUserMap(mapCopy(umap));
				userSession.setOneUserSessionTockid(userSession.getTicketTokenid());
				if(StringUtils.isNotBlank(orgUserCode)&&null!=umap.get(orgUserCode)){
					userSession.setTwoUserSessionTockid(umap.get(orgUserCode).getTicketTokenid());
				}
				// Every org session is written again because its userMap and first token id
				// changed after loginUserSession first cached it.
				for (String key : umap.keySet()) {
					UserSessionBean orguserSession = umap.get(key);
					orguserSession.setUserMap(mapCopy(umap));
					orguserSession.setOneUserSessionTockid(userSession.getTicketTokenid());
					OAuthTokenCacheImpl.getInstance().setUserSession(orguserSession.getTicketTokenid() + "-" + osOAuthConfigReDomain.getAppmanageGroup(),
							orguserSession);
					OAuthTokenCacheImpl.getInstance().setTokenExit(orguserSession.getUserName(),
							orguserSession.getTenantCode(), browType, orguserSession.getTicketTokenid());
				}
				// The main session is stored again for the same reason, since the setters above
				// ran after loginUserSession cached it.
				OAuthTokenCacheImpl.getInstance().setUserSession(
						userSession.getTicketTokenid() + "-" + osOAuthConfigReDomain.getAppmanageGroup(), userSession);
			}
			long end7 = System.currentTimeMillis();
			logger.debug(SYS_CODE + ".dologin.8", end7 - end6);

			long end8 = System.currentTimeMillis();
			logger.debug(SYS_CODE + ".dologin.9", end8 - end7);
			// Set here because the main bean went through loginUserSession, and the flag must be
			// true in what is returned.
			userSession.setFlag(true);
			return userSession;
		} else {
			// keep the password out of the log
			Map<String, Object> logParams = new HashMap<String, Object>(params);
			logParams.remove("password");
			logger.error(SYS_CODE + ".validateLogin.UserSessionBean",
					user + "=" + logParams.toString());
		}
		return userSession;

	}

	/**
	 * Prefixes of the DisUtil keys read by makeUserbean. The first three are joined to the rest of
	 * the key with "_", while cacheInfoUpdatekey names a map read with getMap.
	 */
	String cacheUserkey = "os-UmUser";
	String cacheInfokey = "os-UmUserInfo";
	String cacheOpkey = "os-UpOpPermission";
	String cacheInfoUpdatekey="os-UmUserInfoUpdate";
	public static final String TAGFIX = ",";

	/**
	 * Copies the current cache version stamps into the bean. A missing stamp is stored as "" so
	 * the bean never holds null. The tenant comes from the bean, not from the request.
	 */
	private void makeUserbean(UserSessionBean userSessionBean) {
		if (null == userSessionBean) {
			return;
		}
		String userCode = userSessionBean.getUserCode();
		String userinfoCode = userSessionBean.getUserPcode();
		String tenantCode = userSessionBean.getTenantCode();
		String roleStr = userSessionBean.getRoleCode();

		Map<String,String> opver = new HashMap<String,String>();
		userSessionBean.setOpver(opver);
		String cacheOpver = "";
		// For tenant T1, roles "R1,R2" and user U1, the opver keys are "T1-1-R1", "T1-1-R2" and
		// "T1-0-U1". Each one reads "os-UpOpPermission_" followed by that key.
		if (StringUtils.isNotBlank(roleStr)) {
			String roleS[] = roleStr.split(",");
			for (String role : roleS) {
				cacheOpver = DisUtil.get(cacheOpkey+"_"+tenantCode+"-1-"+role);
				if (null==cacheOpver) {
					cacheOpver="";
				}
				opver.put(tenantCode+"-1-"+role, cacheOpver);
			}
		}
		cacheOpver = DisUtil.get(cacheOpkey+"_"+tenantCode+"-0-"+userCode);
		if (null==cacheOpver) {
			cacheOpver="";
		}
		opver.put(tenantCode+"-0-"+userCode, cacheOpver);
		// The same cacheOpver variable is reused for the user, userinfo and update stamps; each
		// read resets it before use.
		cacheOpver = DisUtil.get(cacheUserkey+"_"+tenantCode+"-"+userCode);
		if (null==cacheOpver) {
			cacheOpver="";
		}
		userSessionBean.setUserver(cacheOpver);
		cacheOpver = DisUtil.get(cacheInfokey+"_"+tenantCode+"-"+userinfoCode);
		if (null==cacheOpver) {
			cacheOpver="";
		}
		userSessionBean.setUserinfover(cacheOpver);
		cacheOpver = DisUtil.getMap(cacheInfoUpdatekey, tenantCode+"-"+userinfoCode);
		if (null==cacheOpver) {
			cacheOpver="";
		}
		userSessionBean.setUserinfoverUpdate(cacheOpver);
}
	/**
	 * 用户验证与组权限
	 *
	 * @param userSession
	 * @return
	 */
	private UserSessionBean loginUserSession(String browType, final String tenantCode,
			OsOAuthConfigReDomain osOAuthConfigReDomain, Map<String, Object> params, UserSessionBean userSession,String memberCode) {
		// Builds and caches one session. It copies the config URLs and finds any earlier session
		// of this user for this browType slot. It then obtains a token session by type and time,
		// and adds the role map, the extensions, the group and the channel. Finally it stores the
		// session under "token-group" and records the token as this user's current one. Callers
		// pass appmanageGroup as browType.
		long end1 = System.currentTimeMillis();
		makeUeserSessionbean(osOAuthConfigReDomain, userSession);

		long end2 = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".loginUserSession.1", end2 - end1);

		// The earlier token is looked up by user name, tenant and browType; its session is read
		// under "token-group".
		String tokenid = OAuthTokenCacheImpl.getInstance().getTokenExit(userSession.getUserName(),
				userSession.getTenantCode(), browType);
		UserSessionBean olduserSesionBean = OAuthTokenCacheImpl.getInstance()
				.getUserSession(tokenid + "-" + osOAuthConfigReDomain.getAppmanageGroup());

		long end3 = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".loginUserSession.2", end3 - end2);
		// 重复登录时间设置
		List<OsOAuthConfigListReDomain> list_config = osOAuthConfigReDomain.getOsOAuthConfigListReDomainList();
		// Only the first entry of the config list is consulted.
		OsOAuthConfigListReDomain oslist = null;
		if (list_config != null && list_config.size() > 0) {
			oslist = list_config.get(0);
		}
		String accTokenType = "";
		String time = "";
		// With an earlier session, time and token type come from the first list entry, defaulting
		// to "60000" and "1". Without one, time is the config's own time, overridden by a list
		// entry's time, and the type is "1". Example: no earlier session, config time null, list
		// time 30000 gives time "30000" and type "1".
		if (StringUtils.isNotBlank(tokenid) && olduserSesionBean != null) {
			if (oslist != null) {
				time = null == oslist.getOauthConfigTime() ? "60000" : oslist.getOauthConfigTime().toString();
				accTokenType = oslist.getOauthConfigTokenplo();
			} else {
				time = "60000";
				accTokenType = "1";
			}
		} else {
			time = null == osOAuthConfigReDomain.getOauthConfigTime() ? "60000" : osOAuthConfigReDomain.getOauthConfigTime().toString();
			if (oslist != null && null != oslist.getOauthConfigTime()) {
				time = oslist.getOauthConfigTime().toString();
			}
			accTokenType = "1";
		}
		// A blank token type from the list entry also falls back to "1".
		if (StringUtils.isBlank(accTokenType)) {
			accTokenType = "1";
		}
		long end4 = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".loginUserSession.3", end4 - end3);
		// The bean passed in is replaced by what getSessionbyType returns, and every later step
		// works on that returned bean.
		userSession = OAuthTokenCacheImpl.getInstance().getSessionbyType(userSession, browType, accTokenType, time);
		long end5 = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".loginUserSession.4", end5 - end4);

		// makePer builds its own request map, so the params passed here are left unchanged.
		makePer(tenantCode,osOAuthConfigReDomain,params,userSession);

		long end6 = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".loginUserSession.5", end6 - end5);
		if(null!=userSession){
			userSession.setGroup(osOAuthConfigReDomain.getAppmanageGroup());
		}
		long end7 = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".loginUserSession.6", end7 - end6);
		userSession.setMemberCode(memberCode);
		// memberCode is null on every entry point except validateLoginMap, giving keys such as
		// "null-0-T1". The "-0-" entry is tried before "-2-". String.valueOf turns a missing
		// channelCode into the text "null".
		String mapJson = SupDisUtil.getMap("DisChannel-memberCode", memberCode + "-0-" + tenantCode);
		logger.info(SYS_CODE + ".loginUserSession.dischannel", mapJson);
		if (org.apache.commons.lang.StringUtils.isEmpty(mapJson)
				) {
			mapJson = SupDisUtil.getMap("DisChannel-memberCode", memberCode + "-2-" + tenantCode);
		}
		logger.info(SYS_CODE + ".loginUserSession.dischannel.1", mapJson);
		if(!org.apache.commons.lang.StringUtils.isEmpty(mapJson)
				){
			Map<String, Object> jsonToMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToObject(mapJson, Map.class);
			logger.info(SYS_CODE + ".loginUserSession.dischannel.2", JsonUtil.buildNonNullBinder().toJson(jsonToMap));
			userSession.setChannelCode(String.valueOf(jsonToMap.get("channelCode")));
		}
		// Written only after all fields are set, so the cached copy matches the returned bean.
		OAuthTokenCacheImpl.getInstance().setUserSession(
				userSession.getTicketTokenid() + "-" + osOAuthConfigReDomain.getAppmanageGroup(), userSession);
		long end8 = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".loginUserSession.7", end8 - end7);
		OAuthTokenCacheImpl.getInstance().setTokenExit(userSession.getUserName(), userSession.getTenantCode(), browType,
				userSession.getTicketTokenid());
		long end9 = System.currentTimeMillis();
		logger.debug(SYS_CODE + ".loginUserSession.8", end9 - end8);
		return userSession;
	}

	/**
	 * Finds the user's organisation identities in three cache lists, for employee, department and
	 * group, each keyed "userCode-userPcode-tenantCode". It logs each identity in through make and
	 * gathers the results. Returns null when inputs are missing, and an empty map when nothing is
	 * found.
	 */
	private Map<String, UserSessionBean> makeOrgUsercode(UserSessionBean userSession, Map<String, Object> params,
			OsOAuthConfigReDomain osOAuthConfigReDomain, String browType, String tenantCode,String memberCode) {
		if (null == userSession || null == params || params.isEmpty()) {
			return null;
		}
		Map<String, UserSessionBean> map = new HashMap<String, UserSessionBean>();
		// Only the employee list feeds company, employee type and second token id back into the
		// main session.
		String str = DisUtil.getMap("OrgEmployee-orgUsercode", userSession.getUserCode() + "-" + userSession.getUserPcode() + "-"+userSession.getTenantCode());

		UserSessionBean twoUserSessionBean = make(str, map, params, osOAuthConfigReDomain, browType, tenantCode,memberCode);
		if(null!=twoUserSessionBean){
			userSession.setCompanyCode(twoUserSessionBean.getCompanyCode());
			userSession.setEmpType(twoUserSessionBean.getEmpType());
			userSession.setEmpTypecode(twoUserSessionBean.getEmpTypecode());
			userSession.setTwoUserSessionTockid(twoUserSessionBean.getTicketTokenid());
		}
		// The department and group results only add to map. A user code already present is
		// replaced by the later login.
		str = DisUtil.getMap("OrgDepartEmp-orgUsercode", userSession.getUserCode() + "-" + userSession.getUserPcode() + "-"+userSession.getTenantCode());
		make(str, map, params, osOAuthConfigReDomain, browType, tenantCode,memberCode);
		str = DisUtil.getMap("OrgGroup-orgUsercode", userSession.getUserCode() + "-" + userSession.getUserPcode() + "-"+userSession.getTenantCode());
		make(str, map, params, osOAuthConfigReDomain, browType, tenantCode,memberCode);

		return map;
	}

	/**
	 * Each comma-separated entry has the form "orgUserCode|empType|companyCode|empTypecode", for
	 * example "E01|2|C01|T9". Every successful identity is logged in through loginUserSession and
	 * put into map. The return value is a copy of the first success, or null when none succeeds.
	 */
	private UserSessionBean make(String str, Map<String, UserSessionBean> map, Map<String, Object> params,
			OsOAuthConfigReDomain osOAuthConfigReDomain, String browType, String tenantCode,String memberCode) {
		if (StringUtils.isBlank(str) || null == map || null == params || params.isEmpty()) {
			return null;
		}
		String s[] = str.split(",");
		UserSessionBean userSession = null;
		String oauthConfigLoginurl = osOAuthConfigReDomain.getOauthConfigLoginurl();
		for (String orgUserCodeStr : s) {
			// Parts 1 to 3 are read only after a successful login, so a shorter entry throws there
			// and not before.
			String[] empstr = orgUserCodeStr.split("\\|");
			String orgUserCode = empstr[0];
			// The shared params keep the original password, but isValid "0" is sent with the org
			// code as the user name.
			params.put("userName", orgUserCode);
			params.put("isValid", "0");
			String orguser = internalInvoke(oauthConfigLoginurl, params);
			UmUserBean umUserBean = JsonUtil.buildNonNullBinder().getJsonToObject(orguser,
					UmUserBean.class);

			if (null != umUserBean && umUserBean.isFlag()) {
				UserSessionBean twouserSession = new UserSessionBean();
				try {
				BeanUtils.copyAllPropertys(twouserSession, umUserBean);
				}catch(Exception e){

				}
				// These values are set before loginUserSession, so the cached org session carries
				// them.
				twouserSession.setCompanyCode(empstr[2]);
				twouserSession.setEmpType(empstr[1]);
				twouserSession.setEmpTypecode(empstr[3]);
				twouserSession = loginUserSession(osOAuthConfigReDomain.getAppmanageGroup(), tenantCode,
						osOAuthConfigReDomain, params, twouserSession,memberCode);
				map.put(twouserSession.getUserCode(), twouserSession);
				// Only the first successful identity is copied for the caller. The copy is a
				// separate bean, so later changes to map entries do not reach it.
				if (null == userSession) {
					userSession = new UserSessionBean();
					try {
						BeanUtils.copyAllPropertys(userSession, twouserSession);
						} catch (Exception e) {
							logger.error(SYS_CODE + ".validateLogin.make", e);
					}
				}
			}
		}
		return userSession;
	}

	/**
	 * Loads the role map from the AppmanageAppkeyMp API and optional extensions from the
	 * extensions API. Both requests are posted as JSON under "map", and the results are put on the
	 * session with the product code. A missing role API throws ApiException.
	 */
	private void makePer(final String tenantCode, OsOAuthConfigReDomain osOAuthConfigReDomain,
			Map<String, Object> params, UserSessionBean userSession) {
		if (null == userSession || null == osOAuthConfigReDomain || null==params) {
			return;
		}
		Map<String, String> mapRole = new HashMap<String, String>();
		Map<String, Object> extMap = new HashMap<String, Object>();
			String appicodes = osOAuthConfigReDomain.getProappCode();
			// A fresh map keeps the caller's login params, which include the password, out of
			// these requests.
			params = new HashMap<String, Object>();
			params.put("tenantCode", userSession.getTenantCode());
			params.put("proappCode", osOAuthConfigReDomain.getProappCode());
			params.put("roleCode", userSession.getRoleCode());
			params.put("userCode", StringUtils.isBlank(userSession.getUserCode())?"":userSession.getUserCode());
			Map<String, Object> mapWrapper = new  ConcurrentHashMap<String, Object>();
			mapWrapper.put("map", JsonUtil.buildNonNullBinder().toJson(params));
			long end1 = System.currentTimeMillis();
	        if (StringUtils.isEmpty(osOAuthConfigReDomain.getAppmanageAppkeyMp())) {
	        	logger.error(SYS_CODE+".makePer.AppmanageAppkeyMp.isnull", "tenantCode="+osOAuthConfigReDomain.getTenantCode()+";proappCode="+osOAuthConfigReDomain.getProappCode());
	    		throw new ApiException(SYS_CODE+".makePer.AppmanageAppkeyMp.isnull");
	        }
			String rolemrp = internalInvoke(osOAuthConfigReDomain.getAppmanageAppkeyMp(), mapWrapper);
			long end2 = System.currentTimeMillis();
			logger.debug(SYS_CODE + ".makePer.1", end2 - end1);
			Map<String, String> rolemap = (Map<String, String>) JsonUtil.buildNonNullBinder().getJsonToObject(rolemrp,
					Map.class);
			// mapRole and extMap are created empty just above, so the first branch runs and the
			// parsed maps replace them.
			if (mapRole.isEmpty()) {
				mapRole = rolemap;
			} else {
				mapRole.putAll(rolemap);
			}
			// The extension request adds the request tenant as tenantCode and the session tenant
			// as loginTenantCode. Before this it held only the session tenant.
			params.put("tenantCode", tenantCode);
			params.put("loginTenantCode", userSession.getTenantCode());
			mapWrapper.put("map", JsonUtil.buildNonNullBinder().toJson(params));
			String extGetapiCode = osOAuthConfigReDomain.getExtensionsGetapi();
			if (StringUtils.isNotBlank(extGetapiCode)) {
				String extmrp = internalInvoke(extGetapiCode, mapWrapper);
				if (extMap.isEmpty()) {
					extMap  = (Map<String, Object>) JsonUtil.buildNonNullBinder().getJsonToObject(extmrp,
							Map.class);
				} else {
					extMap.putAll((Map<String, Object>) JsonUtil.buildNonNullBinder().getJsonToObject(extmrp,
							Map.class));
				}
			}
			long end3 = System.currentTimeMillis();
			logger.debug(SYS_CODE + ".makePer.2", end3 - end2);
			userSession.setExtensions(extMap);
			userSession.setMap(mapRole);
			userSession.setAppIcodes(appicodes);
	}

	/**
	 * Copies the config's URLs and cookie settings onto the session. It does nothing when either
	 * argument is null.
	 */
	private void makeUeserSessionbean(OsOAuthConfigReDomain osOAuthConfigReDomain, UserSessionBean userSession) {
		if (null == osOAuthConfigReDomain || null == userSession) {
			return;
		}
		userSession.setProappCode(osOAuthConfigReDomain.getProappCode());
		// Both the cookie domain and the cookie URL take getOauthConfigCookie; the path comes from
		// getOauthConfigCookiep.
		userSession.setCookieDomain(osOAuthConfigReDomain.getOauthConfigCookie());
		userSession.setAuthurl(osOAuthConfigReDomain.getOauthConfigAuthurl());
		userSession.setCookiePath(osOAuthConfigReDomain.getOauthConfigCookiep());
		userSession.setCookieUrl(osOAuthConfigReDomain.getOauthConfigCookie());
		userSession.setLoginUrl(osOAuthConfigReDomain.getOauthConfigUrl());
		userSession.setNoperurl(osOAuthConfigReDomain.getOauthConfigNoperurl());
		userSession.setNoresurl(osOAuthConfigReDomain.getOauthConfigNoresurl());
		userSession.setLoginIndexUrl(osOAuthConfigReDomain.getOauthConfigIndexurl());
		// action starts as the index URL; the failure paths in dologin overwrite it with a reason
		// word.
		userSession.setAction(osOAuthConfigReDomain.getOauthConfigIndexurl());
	}

	/**
	 * 退出登录
	 */
	@Override
	public Map<String, Object> LoginOut(String oauthTokenToken, String browType, String appmanageIcode, String tenantCode) {
		// No tginfoCode is put in the map, so LoginOutCore looks up only the generic
		// "proappCode-tenantCode" config.
		Map<String, Object> param = new HashMap<String,Object>();
		param.put("oauthTokenToken", oauthTokenToken);
		param.put("browType", browType);
		param.put("proappCode", appmanageIcode);
		param.put("tenantCode", tenantCode);
		return LoginOutCore(param);
	}
	/**
	 * Logs a token out in steps. The token is removed and queued for OAuthTokenDeleteProcess. The
	 * session under "token-group" is deleted and the user's current-token record for browType is
	 * cleared. When a refresh URL is configured, the caller's map is posted to it, with the
	 * session bean added. An empty token, browType, proappCode or tenantCode returns flag false;
	 * otherwise it returns flag true, even when nothing was cached.
	 */
	public Map<String, Object> LoginOutCore(Map<String, Object> param) {
		if(null==param||param.isEmpty()){
			return null;
		}
		String oauthTokenToken = (String) param.get("oauthTokenToken");
		String browType = (String) param.get("browType");
		String appmanageIcode = (String) param.get("proappCode");
		String tginfoCode =  (String) param.get("tginfoCode");
		String tenantCode = (String) param.get("tenantCode");
		Map<String, Object> result = new HashMap<String, Object>();
		if (StringUtils.isEmpty(oauthTokenToken)) {
			logger.debug(SYS_CODE, ".LoginOut.参数为空！");
			result.put("flag", false);
			return result;
		}
		if (StringUtils.isEmpty(browType)) {
			logger.debug(SYS_CODE, ".LoginOut.参数为空！");
			result.put("flag", false);
			return result;
		}
		if (StringUtils.isEmpty(appmanageIcode)) {
			logger.debug(SYS_CODE, ".LoginOut.参数为空！");
			result.put("flag", false);
			return result;
		}
		if (StringUtils.isEmpty(tenantCode)) {
			logger.debug(SYS_CODE, ".LoginOut.参数为空！");
			result.put("flag", false);
			return result;
		}
		// The group is resolved from the cache by product and tenant, so it must match the group
		// used when the session was stored.
		String appmanageGroup = GroupUtil.getGroupByCache(appmanageIcode,tenantCode);
		// Removing the token and queuing it happen only when the token is still cached.
		OsOAuthToken osOAuthToken = OAuthTokenCacheImpl.getInstance().getToken(oauthTokenToken);
		if (null != osOAuthToken) {
			OAuthTokenCacheImpl.getInstance().removeToken(oauthTokenToken);
			OAuthTokenDeleteProcess.getInstance().put(osOAuthToken);
		}
		UserSessionBean userSessionBean = OAuthTokenCacheImpl.getInstance()
				.getUserSession(oauthTokenToken + "-" + appmanageGroup);
		// The session is needed to find its user name and tenant. Without it, the current-token
		// record is left in place.
		if (null != userSessionBean) {
			DisUtil.del(oauthTokenToken + "-" + appmanageGroup);
			String tokenid = OAuthTokenCacheImpl.getInstance().getTokenExit(userSessionBean.getUserName(),
					userSessionBean.getTenantCode(), browType);
			if (StringUtils.isNotBlank(tokenid)) {
				OAuthTokenCacheImpl.getInstance().ClearTokenExit(userSessionBean.getUserName(), userSessionBean.getTenantCode(), browType);
			}
		}
		// The same two-step config lookup as dologin: tginfo-specific first, then generic.
		OsOAuthConfigReDomain osOAuthConfigReDomain = null;
		if(StringUtils.isNotBlank(tginfoCode)){
			osOAuthConfigReDomain = (OsOAuthConfigReDomain) DisUtil.getObjectJson(
					"OsOAuthConfig_Key_new" + "-" + tginfoCode + "-" +appmanageIcode+"-"+tenantCode, OsOAuthConfigReDomain.class);
		}
		if (null == osOAuthConfigReDomain) {
			osOAuthConfigReDomain = (OsOAuthConfigReDomain) DisUtil.getObjectJson(
					"OsOAuthConfig_Key_new" + "-" + appmanageIcode+"-"+tenantCode, OsOAuthConfigReDomain.class);
		}
		// The caller's param map is changed in place by adding "userSessionBean", which may be
		// null, before it is serialised.
		if (null != osOAuthConfigReDomain
				&& StringUtils.isNotBlank(osOAuthConfigReDomain.getOauthConfigRefurl())) {
			Map<String, Object> map = new HashMap<String, Object>();
			param.put("userSessionBean", userSessionBean);
			map.put("map", JsonUtil.buildNonNullBinder().toJson(param));
			internalInvoke(osOAuthConfigReDomain.getOauthConfigRefurl(), map);
		}

		// Success means the request was accepted; it does not say whether a token or session
		// existed.
		result.put("flag", true);
		return result;
	}

	/**
	 * Collects the names of missing fields, each after a comma except a leading userName. For
	 * example, missing userName and browType give "userName为空,browType为空". A missing tenantCode
	 * alone gives ",tenantCode为空". An empty result means all required values are present; the
	 * password is not checked.
	 */
	private String checkparam(String userName, String userPasswd, String browType, String appmanageIcode,String tenantCode) {
		String result = "";
		if (StringUtils.isEmpty(userName)) {
			result = "userName为空";
		}
		if (StringUtils.isEmpty(appmanageIcode)) {
			result = result + ",appmanageIcode为空";
		}
		if (StringUtils.isEmpty(tenantCode)) {
			result = result + ",tenantCode为空";
		}if (StringUtils.isEmpty(browType)) {
			result = result + ",browType为空";
		}
		return result;

	}

	/**
	 * Changes one field of a cached session by name and writes the session back under the same
	 * key. The field must be declared on the bean's own class and accept a String. Any reflection
	 * failure becomes ApiException "修改信息失败".
	 */
	@Override
	public void reLoadUserSession(String oauthTokenToken, String key, String value, String appmanageIcode,
			String tenantCode) {
		if (StringUtils.isBlank(oauthTokenToken) || StringUtils.isBlank(key) || StringUtils.isBlank(appmanageIcode)) {
			throw new ApiException(SYS_CODE+".reLoadUserSession.null", "参数为空!");
		}
		String appmanageGroup = GroupUtil.getGroupByCache(appmanageIcode,tenantCode);
		UserSessionBean userSession = OAuthTokenCacheImpl.getInstance().getUserSession(oauthTokenToken + "-" + appmanageGroup);
		// getDeclaredField looks only at the runtime class, so fields inherited from a superclass
		// cannot be set by this method.
		Class userCla = (Class) userSession.getClass();
		try {
			Field fs = userCla.getDeclaredField(key);
			fs.setAccessible(true);
			fs.set(userSession, value);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".reLoadUserSession." + e, "修改信息失败");
		}
		// The change reaches later readers only through this write-back under "token-group".
		OAuthTokenCacheImpl.getInstance().setUserSession(oauthTokenToken + "-" + appmanageGroup, userSession);

	}



	/**
	 * A password-free login: isValid "0" and an empty password, which dologin sends as "default".
	 */
	@Override
	public UserSessionBean validateLogin(String userName,String browType, String app_id,String tenantCode) {

		return dologin(userName, "", browType, app_id, tenantCode, "0",null,null,null,null,null);
	}
	/**
	 * Returns the part of a comma-separated tenant list at the given index, or "" past the end. A
	 * value without commas is returned whole for any index. For example, "T1,T2" with index 1
	 * gives "T2", and with index 2 gives "".
	 */
	public String paserTenantCode(String tenantCode,int index){
		if(tenantCode.indexOf(",")>-1){
			String[] tcs = tenantCode.split(",");
			if(tcs.length<(index+1)){
				return "";
			}
			return tcs[index];
		}
		return tenantCode;
	}

	/**
	 * 对应用进行绑定及验证
	 * @param map
	 * @return
	 */
	@Override
	public UserSessionBean validateLoginByAll(Map<String, String> map) {
		// Passes no tginfoCode or memberCode. Unlike validateLoginMap, it never looks at the user
		// name's phone format.
		String userName = map.get("userName");
		String orgUserCode = map.get("orgUserCode");
		String userPasswd = map.get("userPasswd");
		String browType = map.get("browType");
		String appmanageIcode = map.get("appmanageIcode");
		String tenantCode = map.get("tenantCode");
		String loginType = map.get("loginType");
		String openid = map.get("openid");
		String isValid = "1";
		String channelCode = map.get("channelCode");
		// "0" or "_userName_nopwd" selects isValid "0", and "2" or "_userPhone_nopwd" selects "2";
		// any other value keeps "1".
		if(StringUtils.isNotBlank(loginType)){
			if ("0".equals(loginType)||"_userName_nopwd".equals(loginType)) {
				isValid = "0";
			} else if ("2".equals(loginType)||"_userPhone_nopwd".equals(loginType)) {
				isValid = "2";
			}
		}



		return dologin(userName, userPasswd, browType, appmanageIcode, tenantCode, isValid,null,orgUserCode,openid,null,channelCode);
	}



	@Override
	public String login(String userName, String passWord, String browType, String app_id,
			String tenantCode) {
		// A blank password switches to isValid "0", whatever the user name looks like.
		String validate = "1";
		if (StringUtils.isBlank(passWord)) {
			validate = "0";
		}
		// Failure beans are serialised too, so the caller reads flag and msg from the JSON.
		UserSessionBean userSessionBean = dologin(userName, passWord, browType, app_id, tenantCode, validate,null,null,null,null,null);
		return JsonUtil.buildNormalBinder().toJson(userSessionBean);
	}

	@Override
	public UserSessionBean validateLoginMap(Map<String, Object> map) {
		// The only entry point that forwards tginfoCode and memberCode, so it alone can reach the
		// tginfo membership and member channel logic.
		if(null==map||map.isEmpty()){
			return null;
		}
		String userName = (String) map.get("userName");
		String orgUserCode = (String) map.get("orgUserCode");
		String userPasswd = (String) map.get("userPasswd");
		String browType = (String) map.get("browType");
		String proappCode = (String) map.get("proappCode");
		String tginfoCode = (String) map.get("tginfoCode");
		String tenantCode = (String) map.get("tenantCode");
		String openid = (String) map.get("openid");
		String memberCode = (String) map.get("memberCode");
		String channelCode = (String) map.get("channelCode");
		String isValid = "1";
		if (PhoneFormatCheckUtils.isPhoneLegal(userName)) {
			isValid = "2";
		}
		// This test runs after the phone test, so a blank password wins. A phone number with no
		// password logs in with "0", not "2".
		if(StringUtils.isBlank(userPasswd)){
			isValid = "0";
		}

		return dologin(userName, userPasswd, browType, proappCode, tenantCode, isValid, tginfoCode,orgUserCode,openid,memberCode,channelCode);
	}
	@Override
	public Map<String, Object> LoginOutMap(Map<String, Object> map) {
		// The caller's map is passed through as is, so a tginfoCode in it is honoured and the map
		// gains "userSessionBean".
		if(null==map||map.isEmpty()){
			return null;
		}
		return LoginOutCore(map);
	}

	/**
	 * 获取用户临时token: a token of the SAAS producer for the user (map: proappCode, browType,
	 * expireIn in seconds), put in the token cache like a login's.
	 */
	@Override
	public String getToken(String userCode, String tenantCode, Map<String, String> map) throws ApiException {
		// Missing map keys reach the producer as null. Only the token itself is cached; no session
		// bean is written, unlike dologin.
		if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode) || null == map) {
			throw new ApiException(SYS_CODE + ".getToken.null", "参数为空!");
		}
		OsOAuthToken osOAuthToken = OAuthTokenCacheImpl.getInstance().getSaasOAuthTokenProducer()
				.accessToken(map.get("proappCode"), userCode, map.get("expireIn"), map.get("browType"), tenantCode);
		if (null == osOAuthToken) {
			throw new ApiException(SYS_CODE + ".getToken.token", "token生成失败!");
		}
		// The token is registered under its own string, which is also what the caller receives.
		OAuthTokenCacheImpl.getInstance().addToken(osOAuthToken.getOauthTokenToken(), osOAuthToken);
		return osOAuthToken.getOauthTokenToken();
	}
}
