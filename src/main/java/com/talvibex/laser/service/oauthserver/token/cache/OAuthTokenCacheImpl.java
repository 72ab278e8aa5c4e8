/*
 * Keeps OAuth tokens, CSS values, member info, external merchant ids, login-to-token links and
 * user sessions in named maps of the DisUtil cache, with objects stored as JSON strings. The
 * single instance comes from getInstance(), whose constructor pulls the internal router, token
 * producer and validator beans from the Spring context. initialize() clears the maps, records a
 * loading, success or failed flag, and bulk-loads token rows from the token service; needToInit()
 * and isSuccess() read that flag. getSessionbyType() ties the parts together: it finds a user's
 * recorded token by tenant, browser type and user name, then replaces, reuses or reissues it
 * according to accTokenType.
 */
package com.talvibex.laser.service.oauthserver.token.cache;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.oauthserver.domain.ResponseInfo;
import com.talvibex.laser.service.oauthserver.domain.UserSessionBean;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;
import com.talvibex.laser.service.oauthserver.service.OsOAuthTokenService;
import com.talvibex.laser.service.oauthserver.token.issuer.OAuthTokenProducer;
import com.talvibex.laser.service.oauthserver.token.process.OAuthTokenDeleteProcess;
import com.talvibex.laser.service.oauthserver.token.process.SaasOAuthTokenWriteProcess;
import com.talvibex.laser.service.oauthserver.token.validate.SaasOAuthTokenValidator;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OAuthTokenCacheImpl extends BaseServiceImpl implements OAuthTokenCache<OsOAuthToken> {

	OpenLogUtil logger = new OpenLogUtil(this.getClass());

	/**
	 * Set once by getInstance(); the private constructor keeps other code from creating further
	 * instances.
	 */
	private static OAuthTokenCacheImpl instance = null;// 单例模式

	/**
	 * Static and volatile, so the service looked up by initialize() is kept for later calls
	 * instead of being fetched again.
	 */
	private static volatile OsOAuthTokenService oauthTokenService;
	// oauth服务token信息
	public final static String VFOOAUTHTOKEN_PRO = "OsOauthToken-pro";

	// oauth缓存初始化开关
	private final static String VFOOAUTHTOKENSWITCH_PRO = "OsOauthTokenSwitch-pro";


	// oauth服务用户css个性化信息
	private final static String VFOOAUTHTOKENCSS_PRO = "OsOauthTokenCss-pro";

	// 会员信息
	private final static String VFOOAUTHTOKENMEMBER_PRO = "OsOauthTokenMember-pro";

	// 外部推广商户信息

	private final static String VFOOAUTHTOKENEXTERNALMERCHANT_PRO = "OsOauthTokenExternalMerchant-pro";

	// "load_failed","loading" , "load_success"
	private static final String SWITCH_STATUS_FAILED = "load_failed";

	/**
	 * needToInit() reads loading and success as no reload needed, and failed or a missing flag as
	 * reload needed.
	 */
	private static final String SWITCH_STATUS_LOADING = "loading";

	private static final String SWITCH_STATUS_SUCCESS = "load_success";

	/**
	 * Prefix passed to the log calls in this class.
	 */
	private static final String SYS_CODE = "os.oauthserver.OAuthTokenCacheImpl";

	private OAuthTokenProducer<OsOAuthToken> saasOAuthTokenProducer;

	private SaasOAuthTokenValidator saasOAuthTokenValidator;
	
	/**
	 * Looks the bean up on first use if neither the constructor nor a setter has set it;
	 * getSessionbyType() reaches the producer only through this getter.
	 */
	public OAuthTokenProducer<OsOAuthToken> getSaasOAuthTokenProducer() {
		if (null == saasOAuthTokenProducer)
			setSaasOAuthTokenProducer((OAuthTokenProducer<OsOAuthToken>) SpringApplicationContextUtil
					.getBean("saasOAuthTokenProducer"));
		return saasOAuthTokenProducer;
	}

	public void setSaasOAuthTokenProducer(OAuthTokenProducer<OsOAuthToken> saasOAuthTokenProducer) {
		this.saasOAuthTokenProducer = saasOAuthTokenProducer;
	}

	/**
	 * Same lazy lookup as the producer getter; getSessionbyType() calls delay() through it.
	 */
	public SaasOAuthTokenValidator getSaasOAuthTokenValidator() {
		if (null == saasOAuthTokenValidator) {
			setSaasOAuthTokenValidator(
					(SaasOAuthTokenValidator) SpringApplicationContextUtil.getBean("saasOAuthTokenValidator"));
		}
		return saasOAuthTokenValidator;
	}

	public void setSaasOAuthTokenValidator(SaasOAuthTokenValidator saasOAuthTokenValidator) {
		this.saasOAuthTokenValidator = saasOAuthTokenValidator;
	}

	// 这个router不是shardRouter

	private static InternalRouter internalRouter = null;

	/**
	 * Runs only inside getInstance(). The router field is static, so only the first construction
	 * fetches it and passes it to setInternalRouter.
	 */
	private OAuthTokenCacheImpl() {
		if (null == internalRouter) {
			internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
			this.setInternalRouter(internalRouter);
		}
		if (null == saasOAuthTokenProducer) {
			setSaasOAuthTokenProducer(
					(OAuthTokenProducer<OsOAuthToken>) SpringApplicationContextUtil.getBean("saasOAuthTokenProducer"));
		}
		if (null == saasOAuthTokenValidator) {
			setSaasOAuthTokenValidator(
					(SaasOAuthTokenValidator) SpringApplicationContextUtil.getBean("saasOAuthTokenValidator"));
		}
	}

	/**
	 * The outer null test skips the lock once the instance exists; the inner test stops two
	 * threads that both passed the outer test from each building one.
	 */
	public static OAuthTokenCacheImpl getInstance() {
		if (instance == null) {// 第一个判断非空
			synchronized (OAuthTokenCacheImpl.class) {// 以类对象加锁，加锁后再次判断
				if (instance == null) {
					instance = new OAuthTokenCacheImpl();
				}
			}
		}
		return instance;
	}


	public OsOAuthTokenService getOauthTokenService() {
		return oauthTokenService;
	}

	/**
	 * 初始化缓存
	 */
	public void initialize() {
		// 清除所有缓存
		this.clearAll();
		// The flag is set to loading before any lookup, so needToInit() returns false for other
		// callers while this runs; each exit below replaces it with success or failed.
		this.setInitFlag(SWITCH_STATUS_LOADING);
		// The service is fetched only while the static field is null; if the lookup still yields
		// null, the load is marked failed and a later initialize() tries again.
		if (oauthTokenService == null)
			oauthTokenService = (OsOAuthTokenService) ApplicationContextUtil.getService("oauthTokenService");
		if (oauthTokenService == null) {
			logger.debug(SYS_CODE, ".initizlize.oauthTokenService.null。afterInit");
			this.setInitFlag(SWITCH_STATUS_FAILED);
			return;
		}

		List<OsOAuthToken> list = null;
		try {
			// Called with an empty parameter map. A thrown exception marks the load failed, and
			// the token map stays cleared.
			list = oauthTokenService.queryOAuthTokenList(new HashMap<String, Object>());
		} catch (Exception e) {
			logger.error(SYS_CODE, ".initialize.list.queryError", e);
			this.setInitFlag(SWITCH_STATUS_FAILED);
			return;
		}

		Map<String, String> map = new HashMap<String, String>();
		// An empty result still writes an empty map and counts as success, so needToInit() does
		// not ask for repeated reloads.
		if (ListUtil.isEmpty(list)) {
			// 没有数据时也放一个空的map
			DisUtil.setMap(VFOOAUTHTOKEN_PRO, map);
			this.setInitFlag(SWITCH_STATUS_SUCCESS);
			return;
		} 
		for (OsOAuthToken v : list) {
			if (v == null || StringUtils.isBlank(v.getOauthTokenToken()))
				continue;// 下一个循环
			// Bulk-load key is the token value, the same key addToken() and getSessionbyType() use;
			// a row without a token value is skipped.
			String key = v.getOauthTokenToken();
			// Each row is stored as JSON, the form getToken() parses back.
			String json = JsonUtil.buildNormalBinder().toJson(v);
			map.put(key, json);
		}
		// The map is written once after the loop; two rows with the same token value leave the
		// last one seen.
		DisUtil.setMap(VFOOAUTHTOKEN_PRO, map);
		this.setInitFlag(SWITCH_STATUS_SUCCESS);
	}

	/**
	 * 用于缓存所有数据的清理
	 */
	private void clearAll() {
		// Removes five keys, including the init flag, so needToInit() returns true afterwards
		// until a flag is set; the TokenLogin and UserSession maps are not cleared.
		DisUtil.del(VFOOAUTHTOKEN_PRO);
		DisUtil.del(VFOOAUTHTOKENSWITCH_PRO);
		DisUtil.del(VFOOAUTHTOKENCSS_PRO);
		DisUtil.del(VFOOAUTHTOKENMEMBER_PRO);
		DisUtil.del(VFOOAUTHTOKENEXTERNALMERCHANT_PRO);
	}

	/**
	 * Reads the EcoreAppmanage-pro map of JSON lists and returns the first AppProperty under key,
	 * or null when the map or that list is empty.
	 */
	public AppProperty getAppProperty(String key) {
		Map<String, List<AppProperty>> m = DisUtil.getMapByListJson("EcoreAppmanage-pro", String.class,
				AppProperty.class);
		if (MapUtil.isNotEmpty(m)) {
			List<AppProperty> l = m.get(key);
			if (ListUtil.isNotEmpty(l)) {
				return l.get(0);
			}
		}
		return null;
	}

	/**
	 * 查询这个token
	 * 
	 * @param key
	 * @return
	 */
	public OsOAuthToken getToken(String key) {
		// A blank key returns null without reading the cache; otherwise the stored JSON is parsed
		// into an OsOAuthToken.
		if (StringUtils.isBlank(key))
			return null;
		OsOAuthToken osOAuthToken = (OsOAuthToken) DisUtil.getMapJson(VFOOAUTHTOKEN_PRO, key, OsOAuthToken.class);
		return osOAuthToken;
	}

	/**
	 * 保存token(登录)时
	 * 
	 * @param key
	 * @param t
	 * @return
	 */
	public boolean addToken(String key, OsOAuthToken t) {
		if (StringUtils.isBlank(key))
			return false;
		if (t == null)
			return false;
		// The cache entry is written first, then the token is queued to the write process; a blank
		// key or null token returns false and does neither.
		DisUtil.setMap(VFOOAUTHTOKEN_PRO, key, JsonUtil.buildNormalBinder().toJson(t));
		// 交给写入处理
		SaasOAuthTokenWriteProcess.getInstance().put(t);
		return true;
	}



	/**
	 * 删除这个token
	 * 
	 * @param key
	 */
	public void removeToken(String key) {
		if (StringUtils.isBlank(key))
			return;
		// The token is read before its entry is deleted, because the delete process is given the
		// full object; if nothing is cached, only the map entry delete runs.
		OsOAuthToken t = getToken(key);
		if (null != t) {
			// 删除
			OAuthTokenDeleteProcess.getInstance().put(t);
		}
		DisUtil.delMap(VFOOAUTHTOKEN_PRO, key);
	}

	/**
	 * 查看所有有效的token
	 * 
	 * @return
	 */
	public Map<String, String> getAllToken() {
		// Returns the raw token-to-JSON entries without parsing them.
		Map<String, String> map = DisUtil.getMapAll(VFOOAUTHTOKEN_PRO);
		return map;
	}

	public String getCss(String key) {
		String json = DisUtil.getMap(VFOOAUTHTOKENCSS_PRO, key);
		// An empty stored value is returned as null, so callers see one form of absence.
		if (StringUtils.isEmpty(json)) {
			return null;
		}
		return json;
	}

	public boolean addCss(String key, String cssUrl) {
		// Only the value is checked; an empty cssUrl is logged and refused rather than stored.
		if (StringUtils.isEmpty(cssUrl)) {
			logger.debug(SYS_CODE, ".addCss.cssurl.null");
			return false;
		}
		DisUtil.setMap(VFOOAUTHTOKENCSS_PRO, key, cssUrl);
		return true;
	}

	public void removeCss(String key) {
		DisUtil.delMap(VFOOAUTHTOKENCSS_PRO, key);
	}

	public ResponseInfo getMemberInfo(String key) {
		String json = DisUtil.getMap(VFOOAUTHTOKENMEMBER_PRO, key);
		if (StringUtils.isEmpty(json)) {
			logger.debug(SYS_CODE, ".getMemberInfo.json.null");
			return null;
		}
		// The stored JSON is parsed into a ResponseInfo; addMemberInfo writes it with the same
		// binder.
		ResponseInfo responseInfo = (ResponseInfo) JsonUtil.buildNormalBinder().getJsonToObject(json, ResponseInfo.class);
		return responseInfo;
	}

	public boolean addMemberInfo(String key, ResponseInfo t) {

		// A null ResponseInfo is logged and refused; otherwise it is stored as JSON.
		if (t == null) {
			logger.debug(SYS_CODE, ".addMemberInfo.ResponseInfo.null");
			return false;
		}
		DisUtil.setMap(VFOOAUTHTOKENMEMBER_PRO, key, JsonUtil.buildNormalBinder().toJson(t));
		return true;
	}

	public void removeMemberInfo(String key) {
		DisUtil.delMap(VFOOAUTHTOKENMEMBER_PRO, key);
	}

	public String getExternalMerchant(String key) {
		String json = DisUtil.getMap(VFOOAUTHTOKENEXTERNALMERCHANT_PRO, key);
		if (StringUtils.isEmpty(json)) {
			logger.debug(SYS_CODE, ".getExternalMerchant.json.null");
			return null;
		}
		return json;
	}

	public boolean addExternalMerchant(String key, String parterId) {

		// Same pattern as addCss: an empty partner id is logged and refused, any other value is
		// stored as given.
		if (StringUtils.isEmpty(parterId)) {
			logger.debug(SYS_CODE, ".addExternalMerchant.parterId.null");
			return false;
		}
		DisUtil.setMap(VFOOAUTHTOKENEXTERNALMERCHANT_PRO, key, parterId);
		return true;
	}

	public void removeExternalMerchant(String key) {
		DisUtil.delMap(VFOOAUTHTOKENEXTERNALMERCHANT_PRO, key);
	}

	// =================以下操作FLAG========================
	/**
	 * 判断是否需要初始化
	 * 
	 * @return
	 */
	public boolean needToInit() {
		// 考虑当前状态
		String flag = this.getInitFlag();
		// A missing flag, for example right after clearAll(), means a load is needed.
		if (StringUtils.isEmpty(flag)) {
			logger.debug(SYS_CODE, ".needToInit.flag.null");
			return true;
		}
		// 正在初始化中或者已经加载成功，不能重复初始化
		if (flag.equals(SWITCH_STATUS_SUCCESS) || flag.equals(SWITCH_STATUS_LOADING)) {
			return false;

		} // 前一次初始化失败，需要重新初始化
		// Any value other than the three known ones also returns false.
		if (flag.equals(SWITCH_STATUS_FAILED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否加载成功
	 * 
	 * @return
	 */
	public boolean isSuccess() {

		String flag = this.getInitFlag();

		// Only the success value counts; a missing, loading or failed flag returns false.
		if (SWITCH_STATUS_SUCCESS.equals(flag)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 返回FLAG值
	 * 
	 * @return
	 */
	public String getInitFlag() {
		// The flag is a plain key, not an entry in one of the maps.
		return DisUtil.get(VFOOAUTHTOKENSWITCH_PRO);
	}

	/**
	 * 更新FLAG
	 * 
	 * @param flag
	 */
	public void setInitFlag(String flag) {
		DisUtil.set(VFOOAUTHTOKENSWITCH_PRO, flag);
	}

	// 登陆开关,token失效做退出
	private static String TokenLogin = "TokenLogin_pk";

	/**
	 * 查看登录是否存在
	 *
	 * 
	 * @return
	 */
	public String getTokenExit(String userName, String tenantCode, String browType) {
		// Key form tenant_browType_userName; tenant T1, browser type 2 and user bob give T1_2_bob.
		// ClearTokenExit and setTokenExit build the same key.
		String key = tenantCode + "_" + browType + "_" + userName;
		String tokenid = DisUtil.getMap(TokenLogin, key);
		return tokenid;
	}

	/**
	 * 清除登录记录
	 * 
	 * @param userName
	 * @param tenantCode
	 * @param browType
	 */
	public void ClearTokenExit(String userName, String tenantCode, String browType) {

		String key = tenantCode + "_" + browType + "_" + userName;

		DisUtil.delMap(TokenLogin, key);
	}

	public void setTokenExit(String userName, String tenantCode, String browType, String tokenID) {
		String key = tenantCode + "_" + browType + "_" + userName;
		DisUtil.setMap(TokenLogin, key, tokenID);
	}

	/**
	 * 返回session中的信息，token不同时，控制登录
	 *
	 * @param userSesionBean
	 * @param browType
	 * @param accTokenType
	 * @param time
	 * @return
	 */
	public UserSessionBean getSessionbyType(UserSessionBean userSesionBean, String browType,
			String accTokenType, String time) {
		String loginTenantCode = userSesionBean.getTenantCode();
		logger.error("os.oauthserver.OAuthTokenCacheImpl.getSessionbyType.userSesionBean.getUserName()",userSesionBean.getUserName());
		logger.error("os.oauthserver.OAuthTokenCacheImpl.getSessionbyType.browType",browType);
		logger.error("os.oauthserver.OAuthTokenCacheImpl.getSessionbyType.accTokenType",accTokenType);
		// tokenid is blank when no login is recorded; oldTokenId keeps the value for the case 0
		// notice after tokenid is overwritten.
		String tokenid = getTokenExit(userSesionBean.getUserName(), loginTenantCode, browType);
		logger.error("os.oauthserver.OAuthTokenCacheImpl.getSessionbyType.tokenid",String.valueOf(StringUtils.isNotBlank(tokenid)));
		String oldTokenId = tokenid;
		// Session entries are keyed token-group; token abc with group g1 gives abc-g1.
		String group=GroupUtil.getGroupByCache(userSesionBean.getProappCode(), userSesionBean.getTenantCode());
		OsOAuthToken osOAuthToken = null;
		// accTokenType must parse as an integer, or Integer.valueOf throws NumberFormatException.
		// 0 always issues a new token, 1 reuses the recorded token and writes the incoming bean to
		// the session cache, and any other value reuses the token and prefers the cached session
		// bean.
		switch (Integer.valueOf(accTokenType)) {
		case 0:
			// The previous token, its login record and its session are dropped first; with a blank
			// tokenid, removeToken returns at once.
			removeToken(tokenid);
			ClearTokenExit(userSesionBean.getUserName(), loginTenantCode, browType);
			delUserSession(tokenid+"-"+group);
			osOAuthToken = getSaasOAuthTokenProducer().accessToken(userSesionBean.getProappCode(),
					userSesionBean.getUserId().toString(), time, browType, loginTenantCode);
			// The new token's value becomes both the ticket id and the cache key.
			tokenid = osOAuthToken.getOauthTokenToken();
			userSesionBean.setTicketTokenid(tokenid);
			addToken(tokenid, osOAuthToken);
			// A forced-logout message goes to the former holder only when a previous token was
			// recorded.
			if (StringUtils.isNotBlank(oldTokenId)) {
				sendMnsOut(oldTokenId,userSesionBean.getUserRelname(),loginTenantCode);
			}
			break;

		case 1:
			// The incoming bean is stored in the session cache under the recorded token before the
			// method checks that the token is still cached.
			if (StringUtils.isNotBlank(tokenid)) {
				userSesionBean.setTicketTokenid(tokenid);
				setUserSession(tokenid+"-"+group, userSesionBean);
				osOAuthToken = getToken(tokenid);
			}
			// If no token was recorded, or its cache entry is gone, a new one is issued and
			// cached; otherwise delay() is called on the existing token.
			if (null == osOAuthToken) {
				osOAuthToken = getSaasOAuthTokenProducer().accessToken(userSesionBean.getProappCode(),
						userSesionBean.getUserId().toString(), time, browType, loginTenantCode);
				tokenid = osOAuthToken.getOauthTokenToken();
				userSesionBean.setTicketTokenid(tokenid);
				addToken(tokenid, osOAuthToken);
			} else {
				tokenid = osOAuthToken.getOauthTokenToken();
				userSesionBean.setTicketTokenid(tokenid);
				getSaasOAuthTokenValidator().delay(osOAuthToken);
			}
			break;
		default:
			if (StringUtils.isNotBlank(tokenid)) {
				// A cached session bean, when found, replaces the incoming one, and the
				// replacement is what the method returns.
				UserSessionBean cacheuserSesionBean=getUserSession(tokenid+"-"+group);
				if (null!=cacheuserSesionBean){
					userSesionBean=cacheuserSesionBean;
				}
				osOAuthToken = getToken(tokenid);
			}
			// By now userSesionBean may be the cached bean, so a new token is built from its
			// proapp code and user id.
			if (null == osOAuthToken) {
				osOAuthToken = getSaasOAuthTokenProducer().accessToken(userSesionBean.getProappCode(),
						userSesionBean.getUserId().toString(), time, browType, loginTenantCode);
				tokenid = osOAuthToken.getOauthTokenToken();
				userSesionBean.setTicketTokenid(tokenid);
				addToken(tokenid, osOAuthToken);
			} else {
				// As in case 1, the ticket token id is set to the existing token.
				userSesionBean.setTicketTokenid(tokenid);
				getSaasOAuthTokenValidator().delay(osOAuthToken);
			}
			break;
		}

		// Returns the incoming bean, or in the default case the cached one, with its ticket token
		// id set.
		return userSesionBean;
	}

	/**
	 * All sessions share one map; setUserSession and getUserSession go through JSON, while
	 * delUserSession removes entries with delMapVer.
	 */
	private static final  String UserSessionKEY="UserSession_key";
	public void setUserSession(String key,UserSessionBean userSession){
		DisUtil.setMap(UserSessionKEY, key, JsonUtil.buildNormalBinder().toJson(userSession));
	}

	public UserSessionBean getUserSession(String key){
		return  (UserSessionBean) DisUtil.getMapJson(UserSessionKEY, key, UserSessionBean.class);
	}

	public void delUserSession(String key){
		DisUtil.delMapVer(UserSessionKEY, key);
	}

	/**
	 * Builds a forced-logout message and sends it with inAsyncInvoke to mns.mns.saveSendMnslist;
	 * the receiver code is the old token id and the receiver name is the user's real name.
	 */
	private void sendMnsOut(String tokenid,String userRelname,String tenantCode){
		Map<String, String> contentMap = new HashMap<String, String>();
		contentMap.put("datetime", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));
		Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
		String mnsconfigBusType="12";
		mnsMap.put("mnslistSubject", "被迫下线提醒");
		mnsMap.put("mnslistSource", "0");
		mnsMap.put("mnslistBusType", mnsconfigBusType);
		mnsMap.put("mnslistBusName", "被迫下线提醒");
		mnsMap.put("mnslistExp",
				getMnslistExp(contentMap, "sys", "sys", tokenid, userRelname, "1", "1", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"), mnsconfigBusType));
		mnsMap.put("tenantCode", tenantCode);
		Map<String, Object> sendMap = new ConcurrentHashMap<String, Object>();
		// The whole message map is serialized to JSON and sent under the single key
		// mnsMnslistDomainBean.
		sendMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
		inAsyncInvoke("mns.mns.saveSendMnslist", sendMap);
	}
	private String getMnslistExp(Map<String, String> contentMap, String imsgSuserCode, String imsgSuserName, String acceptCode,
								 String acceptName, String pushObjType, String pushmsgJpushType, String pushSendDate, String businessObject) {
		// contentMap is copied into a new map before it is serialized, so the caller's map is not
		// changed.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.putAll(contentMap);
		List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
		Map<String, String> parm = new HashMap<String, String>();
		parm.put("code", acceptCode);
		parm.put("name", acceptName);
		receiverList.add(parm);
		Map<String, String> expMap = new HashMap<String, String>();
		// receiverList and paramMap are turned into JSON strings first and then nested in expMap,
		// which is itself serialized with the non-default binder.
		expMap.put("receiverList", JsonUtil.buildNormalBinder().toJson(receiverList));
		expMap.put("pushmsgType", pushObjType);
		expMap.put("pushmsgJpushType", pushmsgJpushType);
		expMap.put("pushmsgSenddate", pushSendDate);
		expMap.put("imsgSuserCode", imsgSuserCode);
		expMap.put("imsgSuserName", imsgSuserName);
		expMap.put("mnsconfigBusType", businessObject);// 业务对象
		expMap.put("paramMap", JsonUtil.buildNormalBinder().toJson(paramMap));
		return JsonUtil.buildNonDefaultBinder().toJson(expMap);
	}
}
