/*
 * Builds, signs and hands off outbound channel requests from a plain parameter map. buildSend
 * passes the map to buildApiReuestParam, which looks up the channel code, the API definition, its
 * IN parameter list and the scoped config map. buildParamMap then computes each outbound value,
 * and the finished ChannelRlRequest goes to the subclass's send. A failed build step is reported
 * by a request with success false and a message, not by null. The class also verifies signatures
 * through the injected ChannelRlSignService and fetches user records over the internal router.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelGildDomain;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApi;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApiparam;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserDomain;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserinfoQuaDomain;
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

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class ChannelRelBaseService extends ChannelSuppService {
	private static final String SYS_CODE = "cmc.ChannelRelBaseService";
	/**
	 * Injected through the setter; buildParamMap and verifySign both call it, so it has to be set
	 * before a signed API is built or a signature is checked.
	 */
	private ChannelRlSignService channelRlSignService;
	public void setChannelRlSignService(
			ChannelRlSignService channelRlSignService) {
		this.channelRlSignService = channelRlSignService;
	}
	public ChannelRlSignService getChannelRlSignService() {
		return channelRlSignService;
	}

	/**
	 * 构建请求参数并发送
	 */
	protected ChannelRlRequest buildSend(String channelApiCode,
			String tenantCode, Map<String, Object> cmChannelClear) {
		// send receives the request even when building failed; in that case success is false and
		// bmsg holds the reason.
		return send(buildApiReuestParam(channelApiCode, tenantCode, cmChannelClear), cmChannelClear);
	}
	/**
	 * 发送
	 */
	protected abstract ChannelRlRequest send(
			 ChannelRlRequest channelRlRequest,
			Map<String, Object> cmChannelClear);
	/**
	 * 返回
	 */
	protected abstract Object retrunParam(ChannelRlRequest channelRlRequest,
			Map<String, Object> cmChannelClear);

	protected ChannelRlRequest buildApiReuestParam(String channelApiCode,
			String tenantCode, Map<String, Object> map) {
		ChannelRlRequest channelRequest = new ChannelRlRequest();
		// Starts as failed, and only the last step sets success to true, so every early return
		// carries false plus a message in bmsg.
		channelRequest.setSuccess(false);
		
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(channelApiCode)||MapUtil.isEmpty(map)){

    		logger.error(SYS_CODE + ".buildApiReuestParam.null", tenantCode+"-"+channelApiCode+"-"+String.valueOf(map));
    		channelRequest.setBmsg("参数为空");
    		return channelRequest;
    	}

		String fchannelCode = getFchannelCode();
		if(StringUtils.isBlank(fchannelCode)){
			logger.error(SYS_CODE + ".buildApiReuestParam.fchannelCode", fchannelCode);
			channelRequest.setBmsg("fchannelCode");
    		return channelRequest;
		}
		// The raw input map is stored as sendData before the API lookup, so it is on the request
		// even if a later step fails.
		channelRequest.setSendData(map);
    	CmFchannelApi cmFchannelApi = getCmFchannelApi(fchannelCode,channelApiCode,tenantCode);
    	if(null==cmFchannelApi){
    		logger.error(SYS_CODE + ".buildApiReuestParam.cmFchannelApi", fchannelCode+":"+channelApiCode+":"+tenantCode+":");
    		channelRequest.setBmsg("API未设置1");
    		return channelRequest;
    	}
    	channelRequest.setCmFchannelApi(cmFchannelApi);
    	channelRequest.setApiRetype(cmFchannelApi.getFchannelApiRetype());
    	
    	channelRequest.setChannelApiCode(channelApiCode);
    	
		// Built only for the error log below; the lookup itself takes the four values separately.
		String paramkey = fchannelCode+"-"+channelApiCode+"-"+ChannelApiParamType.IN.getCode()+"-" +tenantCode;
    	List<CmFchannelApiparam> apiparamList = getCmFchannelApiparam(fchannelCode,channelApiCode,ChannelApiParamType.IN.getCode(),tenantCode);
    	if(ListUtil.isEmpty(apiparamList)){
    		logger.error(SYS_CODE + ".buildApiReuestParam.apiParamStr", paramkey);
    		channelRequest.setBmsg("apiParam未设置");
    		return channelRequest;
    	}
    	String proappCode = (String) map.get("proappCode");
    	String channelClearFchannel = (String) map.get("channelClearFchannel");
    	Map<String, String> configMap = getConfigMap(channelClearFchannel,ChannelConfigScope.PRO.getCode(), fchannelCode, proappCode,tenantCode);
    	channelRequest.setConfigMap(configMap);
    	// buildParamMap also rejects an empty config map, so missing configuration shows up here
    	// as a binding failure.
    	if(!buildParamMap(channelRequest, configMap, apiparamList,  map ,cmFchannelApi)){
    		logger.error(SYS_CODE + ".buildApiReuestParam.buildParamMap");
    		channelRequest.setBmsg("参数绑定失败");
    		return channelRequest;
    	}
    	channelRequest.setSuccess(true);
		return channelRequest;
	}
	
	/**
	 * Turns each IN parameter definition into one entry of the outbound map, keyed by its
	 * FchannelApiparamKey. Scripts and property lookups run against a context with three roots:
	 * cmChannelClear for the input map, config for the config map, and cmFchannelApi for the API
	 * definition.
	 */
	private boolean buildParamMap(ChannelRlRequest bankRequest,
			Map<String, String> configMap, 
			List<CmFchannelApiparam> apiparamList, 
			Map<String, Object> cmChannelGild ,
			CmFchannelApi cmFchannelApi) {
		if(null==bankRequest){
    		logger.error(SYS_CODE + ".buildParamMap.channelRequest");
    		return false;
    	}
		if(null==configMap ||configMap.isEmpty() ||null==apiparamList ||apiparamList.isEmpty() ||MapUtil.isEmpty(cmChannelGild) ){
    		logger.error(SYS_CODE + ".buildParamMap.null");
    		return false;
    	}
		// 发送给渠道的参数
		Map<String, Object> paramMap = new HashMap<String, Object>();

		Map<String, Object> jsMap = new HashMap<String, Object>();
		jsMap.put("cmChannelClear", cmChannelGild);
		jsMap.put("config", configMap);
		jsMap.put("cmFchannelApi", cmFchannelApi);
		
		for (CmFchannelApiparam cmFchannelApiparam : apiparamList) {
			// A definition with neither a Mcon expression nor a Mname name is sent as an empty
			// string.
			Object value = "";
			String jsstr = cmFchannelApiparam.getFchannelApiparamMcon();
			String mname = cmFchannelApiparam.getFchannelApiparamMname();
			if(StringUtils.isNotBlank(jsstr)){
				// The Mcon value picks the source: three fixed java: keywords are handled in code,
				// and any other text is evaluated as a script against jsMap.
				if(jsstr.equals("java:makeGild")){
					value = makeGild(cmChannelGild, cmFchannelApi, configMap);
					if(null==value){
						logger.error(SYS_CODE + ".buildParamMap.makeGild");
						return false;
					}
				}else 
					if(jsstr.equals("java:timestamp")){
					// Current time, formatted by DateUtils.parseDateTime and taken fresh for each
					// parameter that asks for it.
					value = DateUtils.parseDateTime(new Date());
				}else if(jsstr.equals("java:uuid")){
					value = UUID.randomUUID().toString().replaceAll("-", "");
				}else{
					value = ScriptUtil.evel(jsstr, jsMap);
				}
			}else if(StringUtils.isNotBlank(mname)){
				// Used only when Mcon is blank; Mname is resolved against jsMap by
				// BeanUtils.forceGetProperty.
				value = BeanUtils.forceGetProperty(jsMap,mname);
			}
			// Every value is stored as text, and String.valueOf turns a null result into the
			// string "null". A later definition with the same key replaces an earlier one.
			paramMap.put(cmFchannelApiparam.getFchannelApiparamKey(), String.valueOf(value));
		}
		bankRequest.setRequestData(paramMap);
		// Signing runs after setRequestData, so the sign service gets the complete parameter map;
		// APIs whose secure flag is not the SIGN code are left unsigned.
		if(ChannelApiSign.SIGN.getCode().equals(cmFchannelApi.getFchannelApiSecure())){
			getChannelRlSignService().sign(bankRequest);
		}
		return true;
	}

	/**
	 * Produces the JSON for the java:makeGild parameter. It returns null on empty input or on any
	 * copy failure, and that null makes buildParamMap fail.
	 */
	private String makeGild(Map<String, Object> cmChannelClear,
			CmFchannelApi cmFchannelApi, Map<String, String> configMap) {
		if(MapUtil.isEmpty(cmChannelClear)||null==cmFchannelApi){
    		return null;
    	}
		 CmChannelGildDomain cmChannelGildDomain =  new CmChannelGildDomain();
		 try {
			BeanUtils.copyAllPropertys(cmChannelGildDomain, cmChannelClear);
			BeanUtils.copyAllPropertys(cmChannelGildDomain, cmFchannelApi);
			
			// Set after both property copies, so the channel code, API types and tenant code
			// written here take precedence over anything copied.
			cmChannelGildDomain.setChannelClearFchannel(getFchannelCode());
			cmChannelGildDomain.setChannelApiCtype(cmFchannelApi.getFchannelApiCtype());
			cmChannelGildDomain.setChannelApiType(cmFchannelApi.getFchannelApiType());
			cmChannelGildDomain.setTenantCode((String) cmChannelClear.get("tenantCode"));

			return JsonUtil.buildNormalBinder().toJson(cmChannelGildDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeGild.e", e);
			return null;
		}
	}

	@Override
	protected ChannelRest verifySign(BankRequest bankRequest) {
		// A missing request or empty request data yields null without calling the sign service; an
		// exception during verification is logged and also yields null.
		if(null==bankRequest||null==bankRequest.getRequestData()||bankRequest.getRequestData().isEmpty()){
    		return null;
    	}
		ChannelRest verifySign = null;
		try {
			verifySign = getChannelRlSignService().verifySign(bankRequest);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".verifySign.e", e);
			return null;
		}
		return verifySign;
	}

	//通过用户输入账号
	protected UmUserinfoQuaDomain getUmUserInfoQuaByOcode(String tenantCode,String userOcode) {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userOcode)){
    		return null;
    	}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userinfoQuaCode", userOcode);
		// Looks up the qualification record by code over the internal router and maps the returned
		// JSON onto UmUserinfoQuaDomain.
		String userinfoQuaJson = (String) getInternalRouter().inInvoke("um.userinfoQua.getUserinfoQuaByCode", map);
		return (UmUserinfoQuaDomain) JsonUtil.buildNormalBinder().getJsonToObject(userinfoQuaJson, UmUserinfoQuaDomain.class);
	}
	//通过手机账号
	protected UmUserDomain getUmUserByPcode(String tenantCode,String userPcode) {
		if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(userPcode)){
    		return null;
    	}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("userPhone", userPcode);
		// Same pattern keyed by phone number: userPhone is sent to um.user.getUserByPcode, and the
		// JSON reply is mapped to UmUserDomain.
		String umUserJson = (String) getInternalRouter().inInvoke("um.user.getUserByPcode", map);
		return (UmUserDomain) JsonUtil.buildNormalBinder().getJsonToObject(umUserJson, UmUserDomain.class);
	}

}
