/*
 * Turns an operation's input map into a ChannelRlRequest for an external channel: buildSend runs
 * buildApiReuestParam and passes its result to the subclass's send, and subclasses also supply
 * retrunParam to shape the reply. buildApiReuestParam loads the API definition and its IN
 * parameter list, picks a config scope from cached bank records, then buildParamMap fills the
 * request data and signs it when the API requires. Failures are reported as a request with success
 * false and a bmsg text, not as exceptions.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelGildDomain;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApi;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApiparam;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelBank;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiParamType;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiSign;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelConfigScope;
import com.talvibex.laser.service.ext.channel.com.secure.ChannelRlSignService;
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

public abstract class ChannelInfBaseService extends ChannelSuppService {
	private static final String SYS_CODE = "cmc.ChannelInfBaseService";
	/**
	 * Injected through the setter; signing in buildParamMap and verifySign both call it, so it
	 * must be set before either runs.
	 */
	private ChannelRlSignService channelRlSignService;
	/**
	 * Tenant-level bank cache keyed "fchannelCode-tenantCode"; buildApiReuestParam reads it, and
	 * makeFchannelBank uses it as its last fallback.
	 */
	public final static String CACHE_KEY_BANK = "Fchannel_bank";
	/**
	 * Channel-level bank cache keyed "fchannelCode-tenantCode-channelCode".
	 */
	public final static String FCHANNEL_SMALL_BANK = "Fchannel_small_bank";
	/**
	 * Most specific bank cache, keyed "fchannelCode-tenantCode-channelCode-proappCode".
	 */
	public final static String FCHANNEL_SMALL_PROAPP_BANK = "Fchannel_small_proapp_bank";

	public void setChannelRlSignService(ChannelRlSignService channelRlSignService) {
		this.channelRlSignService = channelRlSignService;
	}

	public ChannelRlSignService getChannelRlSignService() {
		return channelRlSignService;
	}

	/**
	 * buildApiReuestParam never returns null, so send always receives a request, possibly with
	 * success false and a bmsg, along with the raw input map as sendData.
	 */
	protected ChannelRlRequest buildSend(String channelApiCode, String tenantCode, Map<String, Object> paramMap) {
		return send(buildApiReuestParam(channelApiCode, tenantCode, paramMap),paramMap);
	}
	protected abstract ChannelRlRequest send(ChannelRlRequest channelRequest,Map<String, Object> sendData);
	protected abstract Object retrunParam(ChannelRlRequest channelRequest,Map<String, Object> sendData);

	/**
	 * 1.生成apiRequest
	 * 2.get银行参数
	 * 3.构建参数
	 * @param channelApiCode
	 * @param tenantCode
	 * @param paramMap
	 * @return
	 */
	protected ChannelRlRequest buildApiReuestParam(String channelApiCode, String tenantCode,
			Map<String, Object> paramMap) {
		// success starts false, so every early return below reports failure; only the final step
		// sets it true.
		ChannelRlRequest channelRequest = new ChannelRlRequest();
		channelRequest.setSuccess(false);
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelApiCode) || MapUtil.isEmpty(paramMap)) {
			logger.error(SYS_CODE + ".buildApiReuestParam.null");
			channelRequest.setBmsg("参数为空");
			return channelRequest;
		}

		String fchannelCode = getFchannelCode();
		if (StringUtils.isBlank(fchannelCode)) {
			logger.error(SYS_CODE + ".buildApiReuestParam.fchannelCode", fchannelCode);
			channelRequest.setBmsg("fchannelCode");
			return channelRequest;
		}
		// sendData is stored before the API lookup, so any request that fails from here on still
		// carries the caller's input.
		channelRequest.setSendData(paramMap);
		// =========================================================end==================
		// 1.生成cmFchannelApi
		CmFchannelApi cmFchannelApi = getCmFchannelApi(fchannelCode, channelApiCode, tenantCode);
		if (null == cmFchannelApi) {
			logger.error(SYS_CODE + ".buildApiReuestParam.cmFchannelApi",
					fchannelCode + ":" + channelApiCode + ":" + tenantCode + ":");
			channelRequest.setBmsg("API未设置1");
			return channelRequest;
		}
		channelRequest.setCmFchannelApi(cmFchannelApi);
		// 通讯方式
		channelRequest.setApiRetype(cmFchannelApi.getFchannelApiRetype());
		channelRequest.setChannelApiCode(channelApiCode);
		// paramkey only labels the log line written when the parameter list is missing.
		String paramkey = fchannelCode + "-" + channelApiCode + "-" + ChannelApiParamType.IN.getCode() + "-"
				+ tenantCode;
		List<CmFchannelApiparam> apiparamList = getCmFchannelApiparam(fchannelCode, channelApiCode,
				ChannelApiParamType.IN.getCode(), tenantCode);
		if (ListUtil.isEmpty(apiparamList)) {
			logger.error(SYS_CODE + ".buildApiReuestParam.apiParamStr", paramkey);
			channelRequest.setBmsg("apiParam未设置");
			return channelRequest;
		}

		// =========================================================end==================
		// 2.生成Map<String,String> config
		String proappCode=(String)paramMap.get("proappCode");
		String channelClearFchannel = (String) paramMap.get("channelClearFchannel");
		String channelCode=(String) paramMap.get("channelCode");
		Map<String, String> configMap = new HashMap<String, String>();
		// This tenant-level list serves only as a condition for the scope choice below; its
		// contents are not used.
		List<CmFchannelBank> cmFchannelBankList = DisUtil.getMapListJson(CACHE_KEY_BANK, fchannelCode+"-"+tenantCode,
				CmFchannelBank.class);

		CmFchannelBank cmFchannelBank=makeFchannelBank(fchannelCode,tenantCode,channelCode,proappCode);
		// With both a tenant-level list and a resolved bank, config is read under that bank's
		// code; otherwise it is read under the PRO scope code. makeFchannelBank returns null for a
		// null channelCode, so a request without channelCode always uses PRO scope.
		if (ListUtil.isNotEmpty(cmFchannelBankList) && null != cmFchannelBank) {
			logger.error(SYS_CODE + ".buildApiReuestParam.cmFchannelBank.cmFchannelBankList",
					cmFchannelBank.getFchannelBankCode() + "-" + fchannelCode + "-" + tenantCode+"-"+channelCode+"-"+proappCode);
			configMap = getConfigMap(channelClearFchannel, cmFchannelBank.getFchannelBankCode(), fchannelCode, proappCode,
					tenantCode);
		} else {
			logger.error(SYS_CODE + ".buildApiReuestParam.cmFchannelBank.cmFchannelBank",
				ChannelConfigScope.PRO.getCode()+"-"+fchannelCode+"-"+tenantCode+"-"+channelCode+"-"+proappCode);
			configMap = getConfigMap(channelClearFchannel, ChannelConfigScope.PRO.getCode(), fchannelCode, proappCode,
					tenantCode);
		}
		channelRequest.setConfigMap(configMap);

		// =========================================================end==================
		// 构建参数
		if (!buildParamMap(channelRequest, configMap, apiparamList, paramMap, cmFchannelApi)) {
			logger.error(SYS_CODE + ".buildApiReuestParam.buildParamMap");
			channelRequest.setBmsg("参数绑定失败");
			return channelRequest;
		}
		channelRequest.setSuccess(true);
		return channelRequest;
	}

	// 构造FchannelBank 通道信息
	private CmFchannelBank makeFchannelBank(String fchannelCode,String tenantCode,String channelCode,String proappCode){
		// fchannelCode must be non-blank, but tenantCode and channelCode only need to be non-null,
		// so empty strings still build keys.
		if (StringUtils.isBlank(fchannelCode) || null==tenantCode || null== channelCode) {
			logger.error(SYS_CODE + ".makeCmFchannelBack", "is null");
			return null;
		}
		// Lookups go from most to least specific and stop at the first non-empty list; only the
		// first record of that list is returned. Example: fchannel F, tenant T, channel C and
		// proapp P try "F-T-C-P", then "F-T-C", then "F-T". A blank proappCode skips the first
		// step.
		List<CmFchannelBank> cmFchannelBankList=new ArrayList<CmFchannelBank>();
		if(StringUtils.isNotBlank(proappCode)){
			cmFchannelBankList = DisUtil.getMapListJson(FCHANNEL_SMALL_PROAPP_BANK, fchannelCode+"-"+tenantCode+"-"+channelCode+"-"+proappCode,
					CmFchannelBank.class);
		}
		if (ListUtil.isEmpty(cmFchannelBankList)) {
			cmFchannelBankList = DisUtil.getMapListJson(FCHANNEL_SMALL_BANK, fchannelCode + "-" + tenantCode+"-"+channelCode,
					CmFchannelBank.class);
		}
		if (ListUtil.isEmpty(cmFchannelBankList)) {
			cmFchannelBankList  = DisUtil.getMapListJson(CACHE_KEY_BANK, fchannelCode + "-" + tenantCode,
					CmFchannelBank.class);
		}
		
		if(ListUtil.isEmpty(cmFchannelBankList )){
			logger.info(SYS_CODE + ".makeFchannelBank.isnull", tenantCode+"----"+channelCode+"----"+proappCode);
			return null;
		}
		
		return cmFchannelBankList.get(0);
		
	}
	// 构建参数
	private boolean buildParamMap(ChannelRlRequest channelRequest, Map<String, String> configMap,
			List<CmFchannelApiparam> apiparamList, Map<String, Object> paramMap, CmFchannelApi cmFchannelApi) {
		if (null == channelRequest) {
			logger.error(SYS_CODE + ".buildParamMap.channelRequest");
			return false;
		}
		// An empty config, parameter list or input map aborts the build, so a config missing for
		// the chosen scope surfaces as the binding failure.
		if (null == configMap || configMap.isEmpty() || null == apiparamList || apiparamList.isEmpty()
				|| MapUtil.isEmpty(paramMap)) {
			logger.error(SYS_CODE + ".buildParamMap.null");
			return false;
		}
		Map<String, Object> paramDataMap = new HashMap<String, Object>();
		// Scripts and property paths resolve against three roots: "cmChannelClear" (the raw input
		// map), "config" and "cmFchannelApi".
		Map<String, Object> jsMap = new HashMap<String, Object>();
		jsMap.put("cmChannelClear", paramMap);
		jsMap.put("config", configMap);
		jsMap.put("cmFchannelApi", cmFchannelApi);
		for (CmFchannelApiparam cmFchannelApiparam : apiparamList) {
			// A parameter with neither a script nor a property name keeps this empty string.
			Object value = "";
			String jsstr = cmFchannelApiparam.getFchannelApiparamMcon();
			String mname =cmFchannelApiparam.getFchannelApiparamMname();
			// java:前缀为内置取值，其余按脚本求值；无脚本时按属性名取值
			if (StringUtils.isNotBlank(jsstr)) {
				// Fixed "java:" tokens are handled in code and any other text is evaluated as a
				// script; only makeGild can fail the whole build, by returning null. The uuid
				// token yields the 32 hex characters of a random UUID without hyphens.
				if(jsstr.equals("java:makeGild")){
					value=makeGild(paramMap,cmFchannelApi,configMap);
					if (null == value) {
						logger.error(SYS_CODE + ".buildParamMap.makeGild", cmFchannelApiparam.getFchannelApiparamKey());
						return false;
					}
				}else if(jsstr.equals("java:timestamp")){
					value = DateUtils.parseDateTime(new Date());
				}else if(jsstr.equals("java:uuid")){
					value = UUID.randomUUID().toString().replaceAll("-", "");
				}else{
					value = ScriptUtil.evel(jsstr, jsMap);
				}
			}else if(StringUtils.isNotBlank(mname)){
				value=BeanUtils.forceGetProperty(jsMap,mname);
			}
			// String.valueOf turns a null script or property result into the text "null"; a later
			// parameter with the same key overwrites an earlier one.
			paramDataMap.put(cmFchannelApiparam.getFchannelApiparamKey(), String.valueOf(value));
		}
		// Request data is stored before signing so that the sign service, which receives the whole
		// request, sees the final fields.
		channelRequest.setRequestData(paramDataMap);
		if (ChannelApiSign.SIGN.getCode().equals(cmFchannelApi.getFchannelApiSecure())) {
			getChannelRlSignService().sign(channelRequest);
		}
		return true;
	}
    private String makeGild(Map<String, Object> paramMap,CmFchannelApi cmFchannelApi, Map<String, String> configMap){
    	// Returns null on empty input or on any copy or serialization exception; buildParamMap
    	// treats that null as a failed build.
    	if(MapUtil.isEmpty(paramMap) || null==cmFchannelApi){
    		return null;
    	}else{
    		CmChannelGildDomain cmChannelGildDomain=new CmChannelGildDomain();
    		try {
				// The input map is copied first and the API record second; the setters after them
				// then fix the channel code, API types and tenant code whatever was copied.
				BeanUtils.copyAllPropertys(cmChannelGildDomain, paramMap);
				BeanUtils.copyAllPropertys(cmChannelGildDomain, cmFchannelApi);
				cmChannelGildDomain.setChannelClearFchannel(getFchannelCode());
				
				cmChannelGildDomain.setChannelApiCtype(cmFchannelApi.getFchannelApiCtype());
				cmChannelGildDomain.setChannelApiType(cmFchannelApi.getFchannelApiType());
				cmChannelGildDomain.setTenantCode((String)paramMap.get("tenantCode"));
				return JsonUtil.buildNormalBinder().toJson(cmChannelGildDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE+".makeGild.e",e);
			}
    		return null;
    	}
    	
    }
	/**
	 * 验签
	 */
	@Override
	protected ChannelRest verifySign(BankRequest bankRequest) {
		// Missing or empty request data, or any exception from the sign service, including the one
		// raised when the service is unset, gives null instead of a throw.
		if (null == bankRequest || null == bankRequest.getRequestData() || bankRequest.getRequestData().isEmpty()) {
			return null;
		}
		ChannelRest channelRest;
		try {
			channelRest = getChannelRlSignService().verifySign(bankRequest);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".verifySign.e", e);
			return null;
		}
		return channelRest;
	}


}
