/*
 * Base for channel integrations: it resolves per-tenant channel data from caches and then sends
 * one API call, with the request build and send left to subclasses. In sendCall, the channel
 * record and member ids come from cached dictionaries. Merged configuration and parameter
 * definitions come next, each trying a tenant-specific cache key, then the key with tenant code
 * 00000000, and for parameters finally a query. Parameter values are computed from keywords,
 * scripts or property paths. The subclass builds the HTTP parameters, the sign service signs them,
 * and the subclass sends them. The sign service must be injected before sendCall runs.
 */
package com.talvibex.laser.service.ext.channel.discom.service;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.discom.api.DisSignService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.distribution.model.DisOauthToken;
import com.talvibex.laser.service.ext.channel.discom.enumc.ChannelApiParamType;
import com.talvibex.laser.service.ext.channel.discom.enumc.ChannelConfigScope;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class DisBaseServiceImpl extends BaseServiceImpl {

	private static final String SYS_CODE = "cmc.DisBaseServiceImpl";

	/**
	 * Names of the cache regions read by the lookups below; each entry inside a region is
	 * addressed by a hyphen-joined key built from channel, type, property, value and tenant codes.
	 */
	private String cacheChannelConfig = "DisChannelConfig-channelCode";
	String cacheChannel = "DisChannel-channelCode";
	private String cachetokenkey = "DisOauthToken-channelCode";
	private String cacheDictionarykey = "DisDictionary-channelCode";
	private String cacheDictionaryDiskey = "DisDictionaryDis-channelCode";

	/**
	 * Set through setDisSignService; sendCall calls sign on it without a null check, so it must be
	 * assigned before any call is sent.
	 */
	DisSignService disSignService;

	/**
	 * Supplies the channel code that sendCall uses as the first segment of every cache key it
	 * builds.
	 */
	protected abstract String getChannelCode();

    public DisSignService getDisSignService() {
        return disSignService;
    }

    public void setDisSignService(DisSignService disSignService) {
        this.disSignService = disSignService;
    }

	/**
	 * Same lookup as getDictionaryValue, but against the DisDictionaryDis cache; getMemberCode,
	 * getOrderState and getRefundFlag go through this one.
	 */
	protected String getDictionaryDisValue(String tenantCode, String channelCode, String dictionaryType, String propertis, String value) {
		return getDictionaryComValue(cacheDictionaryDiskey, tenantCode, channelCode, dictionaryType, propertis, value);
	}

	/**
	 * Maps a member code through the UmUserinfo/userinfoCode dictionary entry; a missing or
	 * malformed entry yields null, which sendCall still stores in param.
	 */
	protected String getShoppingId(String tenantCode, String channelCode, String memberCode) {
		String shoppingId = getDictionaryValue(tenantCode, channelCode, "UmUserinfo", "userinfoCode", memberCode);
		if (StringUtils.isBlank(shoppingId)) {
			logger.debug(SYS_CODE + ".getShoppingId.shoppingId", channelCode + "-" + memberCode + "-" + tenantCode);
			return null;
		}
		return shoppingId;
	}

	/**
	 * Reads the CallUrl/callDDUrl entry keyed by member code; blank results become null.
	 */
	protected String getCallUrl(String tenantCode, String channelCode, String memberCode) {
		String CallUrl = getDictionaryValue(tenantCode, channelCode, "CallUrl", "callDDUrl", memberCode);
		if (StringUtils.isBlank(CallUrl)) {
			logger.debug(SYS_CODE + ".getCallUrl.CallUrl", channelCode + "-" + memberCode + "-" + tenantCode);
			return null;
		}
		return CallUrl;
	}

	/**
	 * 获取品牌id
	 * 
	 * @param tenantCode
	 * @param channelCode
	 * @param brandCode
	 * @return
	 */
	protected String getBrandId(String tenantCode, String channelCode, String brandCode) {
		// Blank results from the RsBrand/brandCode entry are turned into null and logged at debug
		// level only.
		String brandId = getDictionaryValue(tenantCode, channelCode, "RsBrand", "brandCode", brandCode);
		if (StringUtils.isBlank(brandId)) {
			logger.debug(SYS_CODE + ".getBrandId.brandId", channelCode + "-" + brandCode + "-" + tenantCode);
			return null;
		}
		return brandId;
	}

	/**
	 * 获取类目id
	 * 
	 * @param tenantCode
	 * @param channelCode
	 * @param classtreeCode
	 * @return
	 */
	protected String getClasstreeId(String tenantCode, String channelCode, String classtreeCode) {
		String classtreeId = getDictionaryValue(tenantCode, channelCode, "RsClasstree", "classtreeCode", classtreeCode);
		if (StringUtils.isBlank(classtreeId)) {
			logger.debug(SYS_CODE + ".getClassId.classId", channelCode + "-" + classtreeCode + "-" + tenantCode);
			return null;
		}
		return classtreeId;
	}

	/**
	 * 获取退货审核时间
	 * 
	 * @param tenantCode
	 * @param channelCode
	 * @return
	 */
	protected String getRefundAuditTime(String tenantCode, String channelCode) {
		// The lookup value is the fixed string "0", so there is one audit-time entry per channel
		// and tenant rather than one per record.
		String time = getDictionaryValue(tenantCode, channelCode, "RefundTime", "auditTime", "0");
		if (StringUtils.isBlank(time)) {
			logger.debug(SYS_CODE + ".getRefundAuditTime.time", channelCode + "-0-" + tenantCode);
			return null;
		}
		return time;
	}

	/**
	 * 获取订单拣货时间
	 * 
	 * @param tenantCode
	 * @param channelCode
	 * @return
	 */
	protected String getOrderPickingTime(String tenantCode, String channelCode) {
		// Like getRefundAuditTime, it uses the fixed value "0", giving a single picking-time entry
		// per channel and tenant.
		String time = getDictionaryValue(tenantCode, channelCode, "OrderPickingTime", "pickingTime", "0");
		if (StringUtils.isBlank(time)) {
			logger.debug(SYS_CODE + ".getOrderPickingTime.time", channelCode + "-0-" + tenantCode);
			return null;
		}
		return time;
	}
	
	protected String getOutMemId(String tenantCode,String channelCode,String memberCode) {
		// Same dictionary type as getShoppingId but property memberCode; sendCall passes the
		// channel's own member code here to fill outMember.
		String member = getDictionaryValue(tenantCode, channelCode, "UmUserinfo", "memberCode", memberCode);
		if (StringUtils.isBlank(member)) {
			return null;
		}
		return member;
	}
	
	protected String getMemberCode(String tenantCode,String channelCode,String shoppingId) {
		// Unlike the other lookups, a miss is logged at error level.
		String memberCode = getDictionaryDisValue(tenantCode, channelCode, "UmUserinfo", "shopId", shoppingId);
		if (StringUtils.isBlank(memberCode)) {
			logger.error(SYS_CODE + ".getMemberCode.memberCode", channelCode + "-" + shoppingId + "-" + tenantCode);
			return null;
		}
		return memberCode;
	}
	
	protected String getOrderState(String tenantCode,String channelCode,String status) {
		String dataState = getDictionaryDisValue(tenantCode, channelCode, "DisContract", "status", status);
		if (StringUtils.isBlank(dataState)) {
			logger.debug(SYS_CODE + ".getOrderState.dataState", channelCode + "-" + status + "-" + tenantCode);
			return null;
		}
		return dataState;
	}
	protected String getRefundFlag(String tenantCode,String channelCode,String refundStatus) {
		String refundFlag = getDictionaryDisValue(tenantCode, channelCode, "DisContract", "refundStatus", refundStatus);
		if (StringUtils.isBlank(refundFlag)) {
			logger.debug(SYS_CODE + ".getRefundFlag.refundFlag", channelCode + "-" + refundStatus + "-" + tenantCode);
			return null;
		}
		return refundFlag;
	}
	/**
	 * Shared by both dictionary caches. All arguments except dictionaryType must be non-blank, or
	 * it returns null before touching the cache.
	 */
	private String getDictionaryComValue(String cachekey, String tenantCode, String channelCode, String dictionaryType, String propertis, String value) {
		if (StringUtils.isBlank(cachekey) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(propertis)
				|| StringUtils.isBlank(value)) {
			logger.debug(SYS_CODE + ".getDictionaryComValue.param");
			return null;
		}
		// Key example: channel "CH", type "RsBrand", property "brandCode", value "B01", tenant
		// "T1" gives "CH-RsBrand-brandCode-B01-T1". A null dictionaryType would enter the key as
		// the text "null".
		String valueStr = DisUtil.getMap(cachekey, channelCode + "-" + dictionaryType + "-" + propertis + "-" + value + "-" + tenantCode);
		if (StringUtils.isBlank(valueStr)) {
			logger.debug(SYS_CODE + ".getDictionaryComValue.valueStr", channelCode + "-" + dictionaryType + "-" + propertis + "-" + value + "-" + tenantCode);
			return null;
		}
		// 缓存值格式为 "x,目标值"，取第二段
		String[] values = valueStr.split("\\,");
		if (null == values || values.length < 2) {
			return null;
		}
		// For a cached "a,b,c" the result is "b"; a value without a comma, such as "abc", returns
		// null.
		return values[1];
	}

	protected String getDictionaryValue(String tenantCode, String channelCode, String dictionaryType, String propertis, String value) {
		return getDictionaryComValue(cacheDictionarykey, tenantCode, channelCode, dictionaryType, propertis, value);
	}

	/**
	 * Tenant and channel are required. A blank member code is replaced by "" so the key becomes
	 * channel--tenant, for example "CH--T1", the channel-level token.
	 */
	protected String getToken(String tenantCode, String channelCode, String memberCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
			logger.error(SYS_CODE + ".getToken.param");
			return null;
		}
		if (StringUtils.isBlank(memberCode)) {
			memberCode = "";
		}
		// Unlike the dictionary lookups, this reads through getRemotMap, and the entry is a JSON
		// DisOauthToken from which only the token string is returned.
		String tokenStr = DisUtil.getRemotMap(cachetokenkey, channelCode + "-" + memberCode + "-" + tenantCode);
		if (StringUtils.isBlank(tokenStr)) {
			logger.error(SYS_CODE + ".getToken.tokenStr", channelCode + "-" + memberCode + "-" + tenantCode);
			return null;
		}
		DisOauthToken disOauthToken = JsonUtil.buildNormalBinder().getJsonToObject(tokenStr, DisOauthToken.class);
		if (null == disOauthToken) {
			logger.error(SYS_CODE + ".getToken.disOauthToken", channelCode + "-" + memberCode + "-" + tenantCode);
			return null;
		}

		return disOauthToken.getOauthTokenToken();
	}

	/**
	 * Returns a new map merged from the API-specific config and the channel-wide "all" config.
	 * Because "all" is merged second, its values replace API-specific ones under the same key.
	 * Callers may change the returned map; getApiparam does so for redirect_uri.
	 */
	protected Map<String, String> getChannelConfig(String tenantCode, String channelCode, String channelApiCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(channelApiCode)) {
			logger.error(SYS_CODE + ".getChannelConfig.param");
			return null;
		}
		Map<String, String> reconfigMap = new HashMap<String, String>();
		// 获取channel 特有的配置
		String key = channelCode + "-" + channelApiCode + "-" + ChannelConfigScope.PRO.getCode() + "-" + tenantCode;
		Map<String, String> configMap = DisUtil.getMapMapJson(cacheChannelConfig, key, String.class, String.class);
		if (MapUtil.isEmpty(configMap)) {
			// Fallback when the tenant has no API-specific entry: the same key with tenant code
			// 00000000.
			key = channelCode + "-" + channelApiCode + "-" + ChannelConfigScope.PRO.getCode() + "-" + "00000000";
			configMap = DisUtil.getMapMapJson(cacheChannelConfig, key, String.class, String.class);
		}
		if (MapUtil.isNotEmpty(configMap)) {
			reconfigMap.putAll(configMap);
		}
		// 获取channel 共有的配置
		key = channelCode + "-all" + "-" + ChannelConfigScope.PRO.getCode() + "-" + tenantCode;
		Map<String, String> allconfigMap = DisUtil.getMapMapJson(cacheChannelConfig, key, String.class, String.class);
		if (MapUtil.isEmpty(allconfigMap)) {
			key = channelCode + "-all" + "-" + ChannelConfigScope.PRO.getCode() + "-" + "00000000";
			allconfigMap = DisUtil.getMapMapJson(cacheChannelConfig, key, String.class, String.class);
		}
		if (MapUtil.isNotEmpty(allconfigMap)) {
			reconfigMap.putAll(allconfigMap);
		}

		if (MapUtil.isEmpty(reconfigMap)) {
			// The logged key is the last one tried, the "all" key, not every key looked up.
			logger.error(SYS_CODE + ".getChannelConfig.configMap", key);
			return null;
		}
		String serviceUrl = reconfigMap.get("serviceUrl");
		if (StringUtils.isNotBlank(serviceUrl) && serviceUrl.indexOf("{host}") >= 0) {
			serviceUrl = serviceUrl.replaceAll("\\{host\\}", reconfigMap.get("host"));
			reconfigMap.put("serviceUrl", serviceUrl);
		}
		return reconfigMap;
	}

	protected DisChannel getDisChannel(String tenantCode, String channelCode) {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelCode)) {
			logger.error(SYS_CODE + ".param");
			return null;
		}
		// The channel record is cached as JSON under channel-tenant, e.g. "CH-T1", in the
		// DisChannel-channelCode region.
		String json = DisUtil.getMap(cacheChannel, channelCode + "-" + tenantCode);
		if (StringUtils.isBlank(json)) {
			logger.error(SYS_CODE + ".getDisChannel.json", channelCode + "-" + tenantCode);
			return null;
		}
		DisChannel disChannel = JsonUtil.buildNormalBinder().getJsonToObject(json, DisChannel.class);
		if (null == disChannel) {
			logger.error(SYS_CODE + ".getDisChannel.disChannel", channelCode + "-" + tenantCode);
			return null;
		}
		return disChannel;
	}

	protected Map<String, Object> getApiparamAll(Map<String, Object> param, String channelCode, String channelApiCode, String tenantCode) {
		// With all set, the channel-wide "all" input parameter definitions are added after the
		// API-specific ones.
		return getApiparam(param, channelCode, channelApiCode, tenantCode, true);
	}

	protected Map<String, Object> getApiparam(Map<String, Object> param, String channelCode, String channelApiCode, String tenantCode) {
		return getApiparam(param, channelCode, channelApiCode, tenantCode, false);
	}

	private Map<String, Object> getApiparam(Map<String, Object> param, String channelCode, String channelApiCode, String tenantCode, boolean all) {
		if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(channelApiCode) || StringUtils.isBlank(tenantCode)) {
			logger.error(SYS_CODE + ".getApiparam.param");
		}
		// Input-parameter definitions are cached as JSON lists under channel-api-IN-tenant, with
		// the same 00000000 tenant fallback used for configuration.
		String paramkey = channelCode + "-" + channelApiCode + "-" + ChannelApiParamType.IN.getCode() + "-" + tenantCode;
		List<DisChannelApiparam> apiparamAllList = null;
		if (all) {
			String paramallkey = channelCode + "-" + "all" + "-" + ChannelApiParamType.IN.getCode() + "-" + tenantCode;
			apiparamAllList = DisUtil.getMapListJson("DisChannelApiparam-channelCode", paramallkey, DisChannelApiparam.class);
			if (ListUtil.isEmpty(apiparamAllList)) {
				paramallkey = channelCode + "-" + "all" + "-" + ChannelApiParamType.IN.getCode() + "-" + "00000000";
				apiparamAllList = DisUtil.getMapListJson("DisChannelApiparam-channelCode", paramallkey, DisChannelApiparam.class);
			}
		}

		List<DisChannelApiparam> apiparamList = DisUtil.getMapListJson("DisChannelApiparam-channelCode", paramkey, DisChannelApiparam.class);
		Map<String, Object> objectMap = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		if (ListUtil.isEmpty(apiparamList)) {
			paramkey = channelCode + "-" + channelApiCode + "-" + ChannelApiParamType.IN.getCode() + "-" + "00000000";
			apiparamList = DisUtil.getMapListJson("DisChannelApiparam-channelCode", paramkey, DisChannelApiparam.class);

			// When both cache keys are empty, the definitions come from a paged query; the filter
			// fields are passed as one JSON string under "map".
			if (ListUtil.isEmpty(apiparamList)) {
				objectMap.put("channelApiCode", channelApiCode);
				objectMap.put("tenantCode", tenantCode);
				objectMap.put("channelApiparamType", ChannelApiParamType.IN.getCode());
				objectMap.put("channelCode", channelCode);
				map.put("map", JsonUtil.buildNonDefaultBinder().toJson(objectMap));
				apiparamList = getQueryResutl("dis.channelApi.queryChannelApiparamPage", map, DisChannelApiparam.class).getList();
			}
		}
		// Either list on its own is enough. The call fails only when both the API-specific and the
		// "all" definitions are missing.
		if (ListUtil.isEmpty(apiparamList) && ListUtil.isEmpty(apiparamAllList)) {
			logger.error(SYS_CODE + ".getApiparam.apiParamStr", paramkey + "map:" + JsonUtil.buildNonDefaultBinder().toJson(map));
			return null;
		}
		List<DisChannelApiparam> reapiparamList = new ArrayList<DisChannelApiparam>();
		if (ListUtil.isNotEmpty(apiparamList)) {
			reapiparamList.addAll(apiparamList);
			// Only the API-specific list is exposed to scripts, through param, which buildParamMap
			// places in the script context.
			param.put("apiparamList", apiparamList);
		}
		if (ListUtil.isNotEmpty(apiparamAllList)) {
			reapiparamList.addAll(apiparamAllList);
		}

		Map<String, String> configMap = getChannelConfig(tenantCode, channelCode, channelApiCode);
		if (MapUtil.isEmpty(configMap)) {
			logger.error(SYS_CODE + ".getApiparam.configMap", tenantCode + "-" + channelCode + "-" + channelApiCode);
			return null;
		}
		String redirect_uri = configMap.get("redirect_uri");
		String memberCode = (String) param.get("memberCode");
		// A {memberCode} placeholder in redirect_uri is filled from param. This happens before
		// buildParamMap, so scripts and property paths reading config.redirect_uri see the filled
		// value.
		if (StringUtils.isNotBlank(memberCode) && StringUtils.isNotBlank(redirect_uri) && redirect_uri.indexOf("{memberCode}") >= 0) {
			redirect_uri = redirect_uri.replaceAll("\\{memberCode\\}", memberCode);
			configMap.put("redirect_uri", redirect_uri);
		}
		return buildParamMap(param, configMap, reapiparamList);
	}

	/**
	 * Produces one entry per definition, keyed by its parameter key. For a repeated key the later
	 * definition wins, so an "all" definition overrides an API-specific one with the same key.
	 */
	private Map<String, Object> buildParamMap(final Map<String, Object> param, final Map<String, String> configMap, final List<DisChannelApiparam> apiparamList) {
		if (null == configMap || configMap.isEmpty() || null == apiparamList || apiparamList.isEmpty()) {
			logger.error(SYS_CODE + ".buildParamMap.null");
			return null;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> jsMap = new HashMap<String, Object>();
		// Scripts and property paths both resolve against this two-entry context, so a path like
		// "param.memberCode" or "config.host" reads the caller's param or the merged config.
		jsMap.put("config", configMap);
		jsMap.put("param", param);
		Object value = "";
		String jsstr = "";
		String mname = "";
		for (DisChannelApiparam disChannelApiparam : apiparamList) {
			// Reset on every pass so a definition with neither an expression nor a property name
			// gets "" instead of the previous definition's value.
			value = "";
			jsstr = disChannelApiparam.getChannelApiparamMcon();
			mname = disChannelApiparam.getChannelApiparamMname();
			// The expression takes precedence over the property name. The four java: keywords are
			// matched exactly, and any other text is evaluated as a script.
			if (StringUtils.isNotBlank(jsstr)) {
				if (jsstr.equals("java:makeGild")) {
					// 保持空值
				} else if (jsstr.equals("java:timestamp")) {
					value = DateUtils.parseDateTime(new Date());
				} else if (jsstr.equals("java:uuid")) {
					// Random UUID with its hyphens removed, 32 hex characters; java:uuid4 keeps
					// the 36-character hyphenated form.
					value = UUID.randomUUID().toString().replaceAll("-", "");
				} else if (jsstr.equals("java:uuid4")) {
					value = UUID.randomUUID().toString();
				} else {
					value = ScriptUtil.evel(jsstr, jsMap);
				}
			} else if (StringUtils.isNotBlank(mname)) {
				value = BeanUtils.forceGetProperty(jsMap, mname);
			}
			paramMap.put(disChannelApiparam.getChannelApiparamKey(), value);
		}
		return paramMap;
	}

	/**
	 * Returns "ERROR" or a readable message on failure, the sign service's message if signing
	 * fails, and otherwise whatever sendComParam returns. The caller's param map is modified in
	 * place.
	 */
	public Object sendCall(Map<String, Object> param, String channelApiCode, String memberCode, String tenantCode) {
		logger.error(SYS_CODE + ".sendCall .channelApiCode", channelApiCode);
		if (StringUtils.isBlank(channelApiCode) || StringUtils.isBlank(tenantCode)) {
			return "ERROR";
		}
		String channelCode = getChannelCode();
		DisChannel disChannel = getDisChannel(tenantCode, channelCode);
		if (null == disChannel) {
			logger.error(SYS_CODE + ".sendCall.disChannel", tenantCode + "-" + channelCode);
			return tenantCode + "-" + channelCode + " 渠道为空";
		}
		if (StringUtils.isNotBlank(memberCode)) {
			String shoppingId = getShoppingId(tenantCode, channelCode, memberCode);
			if (StringUtils.isBlank(shoppingId)) {
				logger.error(SYS_CODE + ".sendCall.shoppingId", channelCode + "--" + memberCode + "-" + tenantCode);
			}
			// Stored even when the lookup failed, so param then holds shoppingId with a null
			// value.
			param.put("shoppingId", shoppingId);
		}
		// The lookup uses the channel record's own member code, not the caller's memberCode
		// argument.
		String outMember = getOutMemId(tenantCode, channelCode, disChannel.getMemberCode());
		if (StringUtils.isNotBlank(outMember)) {
			param.put("outMember", outMember);
		}

		Map<String, String> configMap = getChannelConfig(tenantCode, channelCode, channelApiCode);
		if (MapUtil.isEmpty(configMap)) {
			logger.error(SYS_CODE + ".sendCall.configMap", tenantCode + "-" + channelCode + "-" + channelApiCode);
			return tenantCode + "-" + channelCode + "-" + channelApiCode + " 未配置渠道信息";
		}

		// These keys must be in param before getApiparamAll runs, because parameter scripts,
		// property paths and the redirect_uri substitution read them from param.
		param.put("channelApiCode", channelApiCode);
		param.put("channelCode", channelCode);
		param.put("memberCode", memberCode);
		param.put("tenantCode", tenantCode);

		Map<String, Object> sendParam = getApiparamAll(param, channelCode, channelApiCode, tenantCode);
		if (MapUtil.isEmpty(sendParam)) {
			logger.error(SYS_CODE + ".sendCall.sendParam", tenantCode + "-" + channelCode + "-" + channelApiCode);
			return tenantCode + "-" + channelCode + "-" + channelApiCode + " 参数解析异常";
		}

		Map<String, Object> sendhttpParam = buildComParam(channelApiCode, disChannel, sendParam, configMap, param);
		// Only the exact string "SUCCESS" lets the call continue to sendComParam; any other
		// returned text is passed back to the caller as the result.
		String msg = getDisSignService().sign(sendhttpParam, configMap);
		if (!"SUCCESS".equals(msg)) {
			logger.error(SYS_CODE + ".sendCall.sign ", msg + "=:=" + channelApiCode);
			return msg;
		}

		return sendComParam(channelApiCode, disChannel, sendhttpParam, configMap, param);
	}

	/**
	 * Receives the resolved parameter values and merged config; its result is what gets signed and
	 * then handed to sendComParam.
	 */
	public abstract Map<String, Object> buildComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam, Map<String, String> configMap, Map<String, Object> param);
	
	/**
	 * Called only after signing succeeded; its return value becomes the return value of sendCall.
	 */
	public abstract Object sendComParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param);

}
