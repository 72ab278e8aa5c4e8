/*
 * Serves the bus's configuration lookups from a shared store reached through DisUtil, with each
 * entry named by one of the string keys declared here. Most getters fetch and bind their entry
 * again on every call and keep nothing. A few hold results in static fields: whole-map reads are
 * kept until they come back empty, and null-guarded maps load once, with an empty
 * ConcurrentHashMap put in place when the load yields null. The API and router lookups cache each
 * bound object per code in a ConcurrentHashMap. Every member is static, so all callers in the
 * process share these fields.
 */
package com.talvibex.laser.service.esb.core.router;

import com.talvibex.laser.service.esb.core.auth.Apilimit;
import com.talvibex.laser.service.esb.core.auth.ApiparamAllot;
import com.talvibex.laser.service.esb.core.auth.ApiparamCon;
import com.talvibex.laser.service.esb.core.auth.Blackip;
import com.talvibex.laser.service.esb.core.auth.OauthRights;
import com.talvibex.laser.service.esb.core.auth.OauthToken;
import com.talvibex.laser.service.esb.core.auth.ParamVerify;
import com.talvibex.laser.service.esb.core.auth.RouteRule;
import com.talvibex.laser.service.esb.core.auth.Secapi;
import com.talvibex.laser.service.esb.core.auth.Seclist;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.flow.ServiceFlow;
import com.talvibex.laser.service.esb.core.netty.ConnServerProperty;
import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.router.AppProperty;
import com.talvibex.laser.service.suppercore.transformer.ApiError;
import com.talvibex.laser.service.suppercore.transformer.ApiPparam;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 
 * 缓存映射
 *
 */
public class LocalCache {

	/**
	 * Store keys. A getter passes one of these to DisUtil as the name of the entry to read.
	 */
	public static final String VFOAPPAPI_PRO 		= "EcoreAppapi-pro";
	public static final String VFOAPPMANAGE_PRO 	= "EcoreAppmanage-pro";
	public static final String VFOAPPWAR_PRO 		= "EcoreAppwar-pro";
	public static final String VFOAPPAPIROUTER_PRO 	= "EcoreAppapiRouter-pro";
	public static final String VFOAPPAPI_MNG 		= "EcoreAppapi-mng";
	public static final String VFOFLOW_PRO  		= "EcoreFlow-pro";
	public static final String VFOCONSERVER_PRO  	= "AmConnServer-pro";
	public static final String VFOAPPMANAGE_LINE  	= "EcoreAppmanage-line";
	public static final String VFOAPPMANAGE_LINEINFO  	= "EcoreAppmanage-lineInfo";
	public static final String VFOAPPAPIERROR_PRO  	= "EcoreAppapiError-pro";
	public static final String VFOPERROR_PRO  	= "EcorePerror-pro";
	public static final String VFOAGENCYINFO_PRO		= "EcoreAgencyInfo-pro";
	public static final String VFOAPPMODEL_PRO			= "EcoreAppModel-pro";
	public static final String VFOAPPMODELVALUE_PRO		= "EcoreAppModelValue-pro";
	public static final String VFOAPPMODELPARAM_PRO		= "EcoreAppModelParam-pro";
	
	public static final String VFOEXCEPTION_PRO		= "EcoreException-pro";
	public static final String VFOEXCEPTIONPARAM_PRO		= "EcoreExceptionParam-pro";

	public static final String VFOAPILINK_PRO		= "EcoreApilink-pro";
	/**
	 * Per-code cache of bound router objects, filled by getApiRouterStrMap(String). Entries are
	 * only added here and never removed, so a later change in the store is not seen for a code
	 * that is already cached.
	 */
	private static Map<String, ApiRouterProperty> apiRouterMap = new ConcurrentHashMap<String, ApiRouterProperty>();
    /**
     * Raw map for the whole router entry, filled lazily by getApiRouterStrMap(). The per-code
     * lookup does not read it.
     */
    private static Map<String, String> apiRouterStrMap;
    
    /**
     * Per-code cache of bound ApiProperty objects, filled by getApiMap(String). Like apiRouterMap,
     * nothing here removes or refreshes an entry.
     */
    private static Map<String, ApiProperty> apiMap = new ConcurrentHashMap<String, ApiProperty>();
    /**
     * Raw map for the whole API entry, filled lazily by getApiMap().
     */
    private static Map<String, String> apiStrMap;
    /**
     * 应用
     */
    private static Map<String, List<AppProperty>> appManagerMap;//应用管理
    /**
     * 交易路由信息
     */
    private static final String VFOTXNROUTEINF_PRO = "EcoreTxnRouteInf-pro";
    /**
     * 交易信息
     */
    private static final String VFOTXNINF_PRO = "EcoreTxnInf-pro";
    /**
     * 商户基本信息
     */
    private static final String VFOMERCHINF_PRO = "EcoreMerchInf-pro";
    /**
     * 清算规则信息
     */
    private static final String VFOSETTLERULE_PRO = "EcorePSettleRule-pro";
	// 授权专用
    public static final String SMSECLIST_PRO = "SmSeclist-pro";
	public static final String OMAUTHTOKEN = "OsOAuthToken-oauthserver";
	public static final String OMAUTHRIGHTS = "OsOAuthRights-oauthserver";
	//channel使用
	public static final String CHANNELLIST_ICODE = "McChannelList-icode-start";
	public static final String CHANNELLIST = "McChannel-start";
	public static final String CHANNELLIST_P = "McChannelList-p-start";//需要依据p排序的
	public static final String CHANNELLIST_C = "McChannelList-c-start";//需要依据c排序的
	/**
	 * Public and static, so other code can read or replace it directly. getIcodeChannelListMap
	 * fills it on first use.
	 */
	public static Map<String, List<String>> icodeChannelListMap;//组上传编码通道
	public static Map<String, List<String>> mcChannelStartMap;
	public static Map<String, List<String>> mcChannelListPMap;
	public static Map<String, List<String>> mcChannelListCMap;
	
	
	// 权限流程校验专用
	public static final String SMSCEAPI = "SmSecapi-pro";
	/**
	 * Loaded once by getSecapiMap. After that, the non-null value is returned without going back
	 * to the store.
	 */
	public static Map<String, List<Secapi>> smSecapiProMap;
	public static final String SMAPILIMIT = "SmApilimit-pro";
	public static Map<String, List<Apilimit>> smApilimitProMap;
	public static final String SMAPPARAMCON = "SmApiparamCon-pro";
	public static final String SMAPPARAMVER = "SmParamVerify-pro";
	
	// 参数表映射
	public static final String AMPPARAM_PRO = "AmPparam-pro";
	
	// 路由规则 
	public static final String AMROUTERULPRO = "AmRouteRule-pro";
	public static final String AMROUTERULPRO_PHASE = "AmRouteRule-phase";
	/**
	 * Holds the phase rules (AMROUTERULPRO_PHASE) for getRoutePhaseMap. routeRuleProMap below is a
	 * separate cache for AMROUTERULPRO used by getRouteRuleMap, and neither fills the other.
	 */
	public static Map<String, List<RouteRule>> routeRuleMap; // 阶段缓存
	public static Map<String, List<RouteRule>> routeRuleProMap;
	
	/**
	 * 取平台异常输出字定义配置
	 */
	public static List<ApiError> getApiErrorMap(String appApi) {
		// Reads only the list for one API code from the error-config entry. Nothing is cached, so
		// each call goes through DisUtil.
		List<ApiError> apiErrorList = DisUtil.getMapListJson(VFOAPPAPIERROR_PRO,appApi, ApiError.class);
		return apiErrorList;
	}
	
	
	/**
	 * 取平台异常信息配置
	 */
	public static Map<String,List<ApiError>> getPerrorMap() {
		 // The whole map is decoded again on every call, with no field holding it.
		 Map<String,List<ApiError>> apiErrorMap = DisUtil.getMapByListJson(VFOPERROR_PRO, String.class, ApiError.class);
		return apiErrorMap;
	}
	/**
	 * 取平台配置的流程
	 */
	public static Map<String,List<ServiceFlow>> getServiceFlowMap() {
		 Map<String,List<ServiceFlow>> ServiceFlowMap = DisUtil.getMapByListJson(VFOFLOW_PRO, String.class, ServiceFlow.class);
		 return ServiceFlowMap;
	}
	/**
	 * 取平台配置的类容服务
	 */
	public static Map<String,List<ConnServerProperty>> getConnServerMap() {
		 Map<String,List<ConnServerProperty>> connServerMap = DisUtil.getMapByListJson(VFOCONSERVER_PRO, String.class, ConnServerProperty.class);
		 return connServerMap;
	}
	
	/**
	 * 根据API编号 获取router配置
	 */
	public static ApiRouterProperty getApiRouterMap(String appApi) {
		// Returns the instance held in apiRouterMap itself, so a caller that changes it changes
		// what every later caller gets for that code.
		return getApiRouterStrMap(appApi);
	}
	
	/**
	 * 从缓存中取router配置
	 */
	public static Map<String, String> getApiRouterStrMap() {
		// The check is isEmpty, not null. While the store gives back an empty map, every call asks
		// the store again.
		if (MapUtil.isEmpty(apiRouterStrMap) ) {
			apiRouterStrMap=DisUtil.getMapAll(VFOAPPAPIROUTER_PRO);
		}
		return apiRouterStrMap;
	}
	
	/**
	 * 从缓存中取指定编号的router配置
	 */
	public static ApiRouterProperty getApiRouterStrMap(String apicode) {
		ApiRouterProperty ar=null;
		// A cached code is served from memory. Otherwise the JSON is read with getRemotMap and
		// bound. Example: the first call for code X reads the store and caches the object, and a
		// second call for X returns that same object without a store read.
		if (null!=apiRouterMap&&apiRouterMap.containsKey(apicode)) {
			ar=apiRouterMap.get(apicode);
		}else{
			String js=DisUtil.getRemotMap(VFOAPPAPIROUTER_PRO, apicode);
			// A blank result is not cached, so the next call for the same code tries the store
			// again.
			if(StringUtils.isBlank(js)) {
				return null;
			}
			ar=(ApiRouterProperty) JsonUtil.buildNormalBinder().getJsonToObject(js,ApiRouterProperty.class);
			// Two threads that miss on the same code at once may each fetch and bind it, and the
			// later put is the one that stays.
			apiRouterMap.put(apicode, ar);
		}
		return ar;
	}
	
	
	/**
	 * 根据API编号 获取API配置
	 */
	public static ApiProperty getApiProperty(String apiCode) {
		return getApiMap(apiCode);
	}
	
	/**
	 * 获取API配置
	 */
	public static Map<String, String> getApiMap() {
		// Same isEmpty rule as the router map: an empty result is fetched again on the next call.
		if (MapUtil.isEmpty(apiStrMap) ) {
			apiStrMap=DisUtil.getMapAll(VFOAPPAPI_PRO);
		}
		return apiStrMap;
	}
	
	/**
	 * 根据API编号 获取API配置
	 */
	public static ApiProperty getApiMap(String apicode) {
		ApiProperty ar=null;
		// Unlike the router lookup, this miss path reads through DisUtil.getMap rather than
		// getRemotMap.
		if (null!=apiMap&&apiMap.containsKey(apicode)) {
			ar=apiMap.get(apicode);
		}else{
			String js=DisUtil.getMap(VFOAPPAPI_PRO, apicode);
			if(StringUtils.isBlank(js)) {
				// Missing or blank JSON gives null and leaves apiMap unchanged, so the lookup is
				// retried on each call.
				return null;
			}
			ar=(ApiProperty) JsonUtil.buildNormalBinder().getJsonToObject(js,ApiProperty.class);
			apiMap.put(apicode, ar);
		}
		return ar;
	}
	
	
	/**
	 * 管理后台配置的API
	 */
	public static Map<String,ApiProperty> getApimngMap() {
		// Binds one ApiProperty per key, not a list. The result is fresh on each call.
		Map<String,ApiProperty> ApiPropertyMap = DisUtil.getMapJson(VFOAPPAPI_MNG, String.class, ApiProperty.class);
		return ApiPropertyMap;
	}
	
	
	/**
	 * 获取应用管理
	 */
	public static Map<String, List<AppProperty>> getAppManagerMap() {
		// Loaded lazily. Because the check is isEmpty, an empty load is retried on the next call.
		if (MapUtil.isEmpty(appManagerMap) ) {
			appManagerMap = DisUtil.getMapByListJson(VFOAPPMANAGE_PRO, String.class, AppProperty.class);
		}
		return appManagerMap;
	}
	/** 
	 * 权限授权组信息 
	 */
	public static Map<String, List<Seclist>> getSeclistMap() {
		Map<String, List<Seclist>> seclistMap = DisUtil.getMapByListJson(SMSECLIST_PRO, String.class, Seclist.class);
		return seclistMap;
	}
	/** 
	 * OAuth令牌 
	 */
	public static Map<String, List<OauthToken>> getOAuthTokenMap() {
		// The OAuth token and rights maps are not held in a field, so each call goes through
		// DisUtil again.
		Map<String, List<OauthToken>> oAuthTokenMap = DisUtil.getMapByListJson(OMAUTHTOKEN, String.class, OauthToken.class);
		return oAuthTokenMap;
	}
	
	/** 
	 * OAuth模块权限 
	 */
	public static Map<String, List<OauthRights>> getOAuthRightsMap() {
		Map<String, List<OauthRights>> oAuthRightsMap = DisUtil.getMapByListJson(OMAUTHRIGHTS, String.class, OauthRights.class);
		return oAuthRightsMap;
	}
	
	public static Map<String, List<String>> getIcodeChannelListMap() {
		// The check is null only. An empty map loaded once is kept for good, and a null load is
		// replaced by an empty ConcurrentHashMap, so the load is never retried in that case
		// either.
		if(null == icodeChannelListMap){
			icodeChannelListMap = DisUtil.getRemotMapByListJson(CHANNELLIST_ICODE, String.class, String.class);
			if (null==icodeChannelListMap) {
				icodeChannelListMap=new ConcurrentHashMap<String, List<String>>();
			}
		}
		return icodeChannelListMap;
	}
	
	/** 
	 * API授权信息 
	 */
	public static Map<String, List<Secapi>> getSecapiMap() {
		// Same load-once rule as the channel map: an empty map is put in place of a null result,
		// and the store is not asked again.
		if(null == smSecapiProMap){
			smSecapiProMap = DisUtil.getMapByListJson(SMSCEAPI, String.class,Secapi.class);
			if (null==smSecapiProMap) {
				smSecapiProMap=new ConcurrentHashMap<String, List<Secapi>>();
			}
		}
		return smSecapiProMap;
	}
	
	/** 
	 *  API限制策略 
	 */
	public static Map<String, List<Apilimit>> getApilimitMap() {
		if(null == smApilimitProMap){
			smApilimitProMap = DisUtil.getMapByListJson(SMAPILIMIT, String.class, Apilimit.class);
			if (null==smApilimitProMap) {
				smApilimitProMap=new ConcurrentHashMap<String, List<Apilimit>>();
			}
		}
		return smApilimitProMap;
	}
	
	/** 
	 *  API限制策略参数 
	 */
	public static Map<String, List<ApiparamAllot>> getApiparamAllotMap() {
		String urd = SMAPILIMIT;
		Map<String, List<ApiparamAllot>> bIList = DisUtil.getMapByListJson(urd, String.class, ApiparamAllot.class);
		return bIList;
	}
	
	/** 
	 *  API参数设置 
	 */
	public static Map<String, List<ApiparamCon>> getApiparamConMap() {
		String urd = SMAPPARAMCON;
		Map<String, List<ApiparamCon>> bIList = DisUtil.getMapByListJson(urd, String.class, ApiparamCon.class);
		return bIList;
	}
	
	/** 
	 * API参数校验规则
	 */
	public static Map<String, ParamVerify> getParamVerifyMap() {
		String urd = SMAPPARAMVER;
		// Each key maps to a single ParamVerify rather than a list, and nothing is cached.
		Map<String, ParamVerify> bIList = DisUtil.getMapJson(urd, String.class, ParamVerify.class);
		return bIList;
	}
	
	/**
	 * API参数表映射
	 */
	public static Map<String,List<ApiPparam>> getApiPparamMap(){
		Map<String,List<ApiPparam>> apiPparamMap =DisUtil.getMapByListJson(AMPPARAM_PRO, String.class, ApiPparam.class);
		return apiPparamMap;
	}
	
	public static List<Map<String, Object>> getApiBankBinInfMap(){
		String urd = "PbBankBinInf-pro";
		// Each element is an untyped map bound from the store. The key is written inline instead
		// of as a constant.
		List<Map<String, Object>> bbis = DisUtil.getListJson(urd, Map.class);
		return bbis;
	}
	
	/**
	 * 取得ip黑名单
	 */
	public static Map<String, Blackip> getBlackipMap() {
		String urd = "SmBlackip-pro";
		// One Blackip per key, read fresh on each call, with the key written inline.
		Map<String, Blackip> bIList = DisUtil.getMapJson(urd, String.class, Blackip.class);
		return bIList;
	}
	
	/**
	 * 取得RouteRule 路由规则
	 */
	public static Map<String, List<RouteRule>> getRouteRuleMap() {
		String urd = AMROUTERULPRO;
		// Loaded once. A null load leaves an empty ConcurrentHashMap in the field, so later calls
		// return it without reading AMROUTERULPRO again.
		if(null == routeRuleProMap){
			routeRuleProMap = DisUtil.getMapByListJson(urd, String.class, RouteRule.class);
			if (null==routeRuleProMap) {
				routeRuleProMap=new ConcurrentHashMap<String, List<RouteRule>>();
			}
		}
		return routeRuleProMap;
	}
	
	public static Map<String, List<RouteRule>> getRoutePhaseMap() { // 阶段路由
		String urd = AMROUTERULPRO_PHASE;
		// Same load-once rule as getRouteRuleMap, applied to the phase key and routeRuleMap.
		if (null==routeRuleMap) {
			routeRuleMap = DisUtil.getMapByListJson(urd, String.class, RouteRule.class);
			if (null==routeRuleMap) {
				routeRuleMap=new ConcurrentHashMap<String, List<RouteRule>>();
			}
		}
		return routeRuleMap;
	}
	
	/**
	 * 机构信息
	 */
	public static Map<String,String> getApiAgencyInfoMap() {
		String urd = VFOAGENCYINFO_PRO;
		// Values stay as raw strings. Callers decode them, if needed.
		Map<String,String> acAgencyInfoMap = DisUtil.getMapJson(urd ,  String.class, String.class);
		return acAgencyInfoMap;
	}
	/**
	 * 模型信息
	 */
	public static Map<String,List<AppModel>> getAppModelMap() {
		Map<String,List<AppModel>> appModelMap =DisUtil.getMapByListJson(VFOAPPMODEL_PRO,String.class, AppModel.class);
		return appModelMap;
	}
	
	/**
	 * 模型属性信息
	 */
	public static Map<String,List<AppModelValue>> getAppModelValueMap() {
		Map<String,List<AppModelValue>> appModelValueMap =DisUtil.getMapByListJson(VFOAPPMODELVALUE_PRO,String.class, AppModelValue.class);
		return appModelValueMap;
	}
	
	/**
	 * 应用关联的API
	 */
	public static Map<String,List<MarketApiLink>> getMarketApiLinkMap() {
		Map<String,List<MarketApiLink>> ac =DisUtil.getMapByListJson(VFOAPILINK_PRO,String.class, MarketApiLink.class);
		return ac;
	}
	
	/**
	 * 接口异常参数信息
	 */
	public static Map<String,List<ApiExceptionParam>> getApiExceptionParamMap() {
		Map<String,List<ApiExceptionParam>> ac =DisUtil.getMapByListJson(VFOEXCEPTIONPARAM_PRO,String.class, ApiExceptionParam.class);
		return ac;
	}
	/**
	 * 接口异常信息
	 */
	public static Map<String,List<ErrorApiException>> getApiExceptionMap() {
		Map<String,List<ErrorApiException>> ac =DisUtil.getMapByListJson(VFOEXCEPTION_PRO, String.class, ErrorApiException.class);
		return ac;
	}
	/**
	 * 模型参数信息
	 */
	public static Map<String,List<AppmodelParam>> getAppModelParamMap() {
		Map<String,List<AppmodelParam>> ac =DisUtil.getMapByListJson(VFOAPPMODELPARAM_PRO, String.class, AppmodelParam.class);
		return ac;
	}
	/**
	 * 交易路由信息
	 */
    public static Map<String, String> getApiTxnRouteInfMap() {
        // The four transaction, merchant and settlement getters read their private keys as
        // String-to-String maps, uncached.
        Map<String, String> map = DisUtil.getMapJson(VFOTXNROUTEINF_PRO, String.class, String.class);
        return map;
    }
    /**
     * 交易信息
     */
    public static Map<String, String> getApiTxnInfMap() {
        Map<String, String> map = DisUtil.getMapJson(VFOTXNINF_PRO, String.class, String.class);
        return map;
    }
    /**
     * 商户基本信息
     */
    public static Map<String, String> getApiMerchInfMap() {
        Map<String, String> map = DisUtil.getMapJson(VFOMERCHINF_PRO, String.class, String.class);
        return map;
    }
    /**
     * 清算规则信息
     */
    public static Map<String, String> getApiSettleRuleMap() {
        Map<String, String> map = DisUtil.getMapJson(VFOSETTLERULE_PRO, String.class, String.class);
        return map;
    }
	
	
}
