/*
 * Provides shared helpers for channel services: API-code lookup and tenant-aware reads of API,
 * parameter and config records from the DisUtil cache. API and parameter reads try the caller's
 * tenant first, then the fixed tenant code 00000000. Config reads fall back from a proapp key to a
 * scope key. Inbound bank data flows buildBank → parse → bankReustPaser, where a Groovy template
 * turns the raw map into a BankRequest and the config map is attached. Responses flow
 * buildResponeBank → bankReustPaser, and both paths end in the subclass's verifySign.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.com.api.BankCall;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApi;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApiparam;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelReparse;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiParamType;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiSign;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelConfigScope;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ChannelSuppService extends BaseServiceImpl {
	private static final String SYS_CODE = "cmc.ChannelSuppService";
	
	/**
	 * Maps short method names to full API codes, so getApiCode returns null for any name not
	 * listed. The anonymous subclass's initializer fills it, so each service instance holds its
	 * own copy.
	 */
	protected Map<String, String> apicode=  new ConcurrentHashMap<String, String>() {
		private static final long serialVersionUID = 3757846883081103776L;

		{
			put("bankChannelCall","cmc.channelCall.bankChannelCall");
			put("channelSPay","cmc.channelIn.channelSPay");
			put("channelBPay","cmc.channelIn.channelBPay");
			put("preOrder","cmc.channelIn.preOrder");
			put("channelSOut","cmc.channelOut.channelSOut");
			put("channelBOut","cmc.channelOut.channelBOut");
			put("channelSQuery","cmc.channelQuery.channelSQuery");
			put("channelBQuery","cmc.channelQuery.channelBQuery");
			put("channelSRe","cmc.channelRe.channelSRe");
			put("channelBRe","cmc.channelRe.channelBRe");	
			put("channelOauth","cmc.channelOauth.channelOauth");
			put("channelInfuencer","cmc.channelInfuencer.channelInfuencer");	
			put("channelToken","cmc.channelToken.getToken");
			put("channelSpStart","cmc.channelSp.channelSpStart");
			put("channelSpEnd","cmc.channelSp.channelSpEnd");	
			put("channelSpCannel","cmc.channelSp.channelSpCannel");	
					
		}
		
	};

	
	/**
	 * Copies every entry into a new Map<String,Object>. Null or empty input gives null, not an
	 * empty map.
	 */
	public Map<String,Object> makeMap(Map<String, String> requestData){
		//转为groot的map
		if(null==requestData||requestData.isEmpty()){return null;}
		Map<String, Object> parammap=new HashMap<String, Object>();
		for (String key : requestData.keySet()) {
			parammap.put(key, requestData.get(key));
		}
		return parammap;
	}
	
	/**
	 * 定义子类的channelCode
	 */
	public abstract String getFchannelCode() ;	
	protected String getApiCode(String method) {
		return (String) apicode.get(method);
	}

	/**
	 * Reads Fchannel_api with the key fchannelCode-channelApiCode-tenantCode, e.g. A-B-T and then
	 * A-B-00000000. When both miss, it logs the last key and returns null.
	 */
	protected CmFchannelApi getCmFchannelApi(String fchannelCode, String channelApiCode, String tenantCode) {
		String key = fchannelCode + "-" + channelApiCode + "-" + tenantCode;
		CmFchannelApi cmFchannelApi = DisUtil.getMapJson("Fchannel_api", key, CmFchannelApi.class);
		// 没有添加租户的
		if (null == cmFchannelApi) {
			key = fchannelCode + "-" + channelApiCode + "-" + "00000000";
			cmFchannelApi = DisUtil.getMapJson("Fchannel_api", key, CmFchannelApi.class);
		}
		if (null == cmFchannelApi) {
			logger.error(SYS_CODE + ".buildApiReuestParam.cmFchannelApi", key + ":");
			return null;
		}

		return cmFchannelApi;
	}
	/**
	 * 获取对应类型参数的参数类表
	 * */
	protected List<CmFchannelApiparam>  getCmFchannelApiparam(String fchannelCode, String channelApiCode,
			String apiParamType, String tenantCode) {

		// The key adds the parameter type as a segment, e.g. A-B-P-T and then A-B-P-00000000. An
		// empty list counts as a miss like null, and a final miss returns null rather than an
		// empty list.
		String paramkey = fchannelCode + "-" + channelApiCode + "-" + apiParamType + "-" + tenantCode;
		List<CmFchannelApiparam> apiparamList = DisUtil.getMapListJson("Fchannel_apiparam", paramkey,
				CmFchannelApiparam.class);

		if (ListUtil.isEmpty(apiparamList)) {
			paramkey = fchannelCode + "-" + channelApiCode + "-" + apiParamType + "-" + "00000000";
			apiparamList = DisUtil.getMapListJson("Fchannel_apiparam", paramkey, CmFchannelApiparam.class);
		}

		if (ListUtil.isEmpty(apiparamList)) {
			logger.error(SYS_CODE + ".buildApiReuestParam.apiParamStr", paramkey);
			return null;
		}
		
		return apiparamList;
	}
	
	
	/**
	 * 
	 * @param
	 *  channelClearFchannel
	 *  与fchannelCode不同时，其配置参数合并到结果中
	 *  fchannelConfigScope
	 */
	protected Map<String, String> getConfigMap(String channelClearFchannel,String fchannelConfigScope,String fchannelCode,String proappCode,String tenantCode){
		// 根据渠道获取所有渠道的配置参数
		// 默认为正式模式
		if (StringUtils.isBlank(fchannelConfigScope)) {
			// With a default scope, the scope key never has a blank middle segment.
			fchannelConfigScope = ChannelConfigScope.PRO.getCode();
		}
		String configkeyProappCode="";
		if(StringUtils.isNotBlank(proappCode)){
			configkeyProappCode = fchannelCode + "-" + proappCode  + "-" + tenantCode;
		}
		String  configkey = fchannelCode + "-" + fchannelConfigScope  + "-" + tenantCode;
		// The proapp key is tried first, and the scope key only when that lookup yields an empty
		// map. When proappCode is blank, the first lookup uses an empty key.
		Map<String, String> configMap=DisUtil.getMapMapJson("Fchannel_config", configkeyProappCode,String.class,String.class);
		if (MapUtil.isEmpty(configMap)) {
			configMap=DisUtil.getMapMapJson("Fchannel_config", configkey,String.class,String.class);
		}
		// Without a base config the method returns null, even if the clearing channel has its own
		// entries.
		if(MapUtil.isEmpty(configMap)){
			logger.error(SYS_CODE + ".buildApiReuestParam.configStr", configkey);
			return null;
		}
		// A distinct clearing channel's config is read in the same proapp-then-scope order and
		// written with putAll into the map DisUtil returned. On equal keys its values win: base
		// {k=1} plus clear {k=2,m=3} gives {k=2,m=3}.
		if(!StringUtils.isBlank(channelClearFchannel)&&!channelClearFchannel.equals(fchannelCode)){
			String realConfigkey = channelClearFchannel + "-" + fchannelConfigScope  + "-" + tenantCode;
			String realConfigkeyProappCode ="";
			if(StringUtils.isNotBlank(proappCode)){
				realConfigkeyProappCode =  channelClearFchannel + "-" + proappCode  + "-" + tenantCode;
			}
			Map<String, String> readlConfigMap=DisUtil.getMapMapJson("Fchannel_config", realConfigkeyProappCode,String.class,String.class);
			if (MapUtil.isEmpty(readlConfigMap)){
				readlConfigMap=DisUtil.getMapMapJson("Fchannel_config", realConfigkey,String.class,String.class);
			}
			if(MapUtil.isNotEmpty(readlConfigMap)){
				configMap.putAll(readlConfigMap);
			}
		}
		return configMap;
	};
	
	
	
	
	/**
	 * Standalone check of ScriptUtil.evel: it binds ext with test=10 and prints what the script
	 * yields for ext.test times 100, rounded.
	 */
	public static void main(String[] args) {
		
		Map<String, Object> jsMap=new HashMap<String, Object>();
		Map<String, Object>	ext = new HashMap<String, Object>();
		ext.put("test", 10);
		jsMap.put("ext", ext);
		Object value= ScriptUtil.evel("var fee=ext.get('test'); fee=Math.round(fee*100); return fee.toFixed();", jsMap);
		
		System.out.println(value);
		
		
		
	}
	/**
	 * 
	 * @param
	 *  map:源数据
	 */
	protected ChannelRest buildBank(Map<String, String> map){
		// parse reports failure through a BankRequest with success false and a bmsg message, never
		// through null, so such results still reach verifySign.
		BankRequest bankRequest=parse(map);
		if(null==bankRequest){
			logger.error(SYS_CODE + ".bankChannelCall.bankRequest");
			return null;
		}
		// Inbound calls are always marked for signature checking; for responses, the API's resign
		// flag decides.
		bankRequest.setSing(true);
		return verifySign(bankRequest);
	}
	/**
	 * 验签
	 */
	protected abstract ChannelRest verifySign(BankRequest bankRequest);
	/**
	 *处理返回的字符串，生成错误或成功信息, config参数
	 */
	protected ChannelRest buildResponeBank(Map<String, String> map,ChannelRequest channelRequest){
		
		// Missing input or a request without an API record returns null before parsing. Past this
		// point the caller's map gains type=OUT.
		if(null==channelRequest||null==map||map.isEmpty()||null==channelRequest.getCmFchannelApi()){return null;}
		
		map.put("type", ChannelApiParamType.OUT.getCode());
		//解析re
		String respase=channelRequest.getCmFchannelApi().getFchannelApiReparse();
		// A blank response template throws ApiException instead of returning null.
		if(StringUtils.isBlank(respase)){
			throw new ApiException(SYS_CODE+".buildResponeBank.respase", "");
		}
		// Parsing uses this service's own fchannel code. The type respone only appears in
		// bankReustPaser's log keys.
		BankRequest bankRequest=bankReustPaser(map, getFchannelCode(), channelRequest.getCmChannelClear().getTenantCode(), "respone", respase);
		if(null==bankRequest){
			logger.error(SYS_CODE + ".buildResponeBank.bankRequest");
			return null;
		}
		bankRequest.setChannelApiCode(channelRequest.getCmFchannelApi().getChannelApiCode());
		bankRequest.setType(ChannelApiParamType.OUT.getCode());
		
		// Only a resign value equal to ChannelApiSign.SIGN's code turns response signature
		// checking on.
		if(ChannelApiSign.SIGN.getCode().equals(channelRequest.getCmFchannelApi().getFchannelApiResign())){
			bankRequest.setSing(true);
		}else{
			bankRequest.setSing(false);
		}
		return verifySign(bankRequest);
		
	}
		/**
		 * 解析 -call
		 */
		private BankRequest parse(Map<String, String> map){
			// The result starts as a failure, so every early return carries success false plus a
			// bmsg message.
			BankRequest bankRequest=new BankRequest();
			bankRequest.setSuccess(false);
			if(null==map){
				bankRequest.setBmsg("参数为空");
				return bankRequest;
			}
			String fchannelCode =  map.get("channelClearFchannel");
			String tenantCode =  map.get("tenantCode");
			String type="call";
			// The call template comes from Fchannel_parse_pro under
			// channelClearFchannel-call-tenantCode, then the 00000000 tenant. Its channel code is
			// read from the map, not from getFchannelCode.
			CmFchannelReparse cmFchannelReparse=DisUtil.getMapJson("Fchannel_parse_pro",fchannelCode+"-"+type+"-"+tenantCode ,CmFchannelReparse.class);
			if(null==cmFchannelReparse){
				//尝试所有租户的
				cmFchannelReparse=DisUtil.getMapJson("Fchannel_parse_pro",fchannelCode+"-"+type +"-"+"00000000" ,CmFchannelReparse.class);
			}
			if(null==cmFchannelReparse){
				logger.error(SYS_CODE + ".parse.strs", fchannelCode+"-call"+"-"+tenantCode);
				bankRequest.setBmsg("解析模板为空");
				return bankRequest;
			}
			// The template's re script parses the map, and the template's error and success fields
			// are copied onto the parsed result.
			BankRequest rebankRequest=bankReustPaser(map, fchannelCode, tenantCode, type, cmFchannelReparse.getFchannelReparseRe());
			if(null==rebankRequest){
				logger.error(SYS_CODE + ".parse.rebankRequest", fchannelCode+"-"+type+"-"+tenantCode);
				bankRequest.setBmsg("解析失败1");
				return bankRequest;
			}
			rebankRequest.setType(ChannelApiParamType.CALL.getCode());
			rebankRequest.setReError(cmFchannelReparse.getFchannelReparseError());
			rebankRequest.setReSuccess(cmFchannelReparse.getFchannelReparseSuccess());
			
			return rebankRequest;
		}

	
	/**
	 * Compiles reparseStr with GroovyUtil into a BankCall, runs callEx on the raw map, then
	 * attaches the channel config. It returns null for blank inputs, for a script yielding no
	 * BankCall, or when callEx throws.
	 */
	private BankRequest bankReustPaser( Map<String, String> map,String fchannelCode ,String tenantCode,String type, String reparseStr){
		if(StringUtils.isBlank(fchannelCode)||StringUtils.isBlank(reparseStr)){
			logger.error(SYS_CODE + ".bankReustPaser.null", fchannelCode+"-"+type+"-"+tenantCode);
			return null;
		}
		BankCall bankCall=(BankCall) GroovyUtil.executeCalculate(reparseStr);
		if(null==bankCall){
			logger.error(SYS_CODE + ".bankReustPaser.bankCall", fchannelCode+"-"+type+"-"+tenantCode);
			return null;
		}
		BankRequest rebankRequest=null;
		try {
			rebankRequest=bankCall.callEx(map);
			// A result without request data is returned as is and gets no config map.
			if(null==rebankRequest||null==rebankRequest.getRequestData()||rebankRequest.getRequestData().isEmpty()){
				logger.error(SYS_CODE + ".bankReustPaser.remap", fchannelCode+"-"+type+"-"+tenantCode);
				return rebankRequest;
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".bankReustPaser.remap", fchannelCode+"-"+type+"-"+tenantCode,e);
			return null;
		}
		// Scope defaults to PRO. getConfigMap overlays the config of realFchannelCode when it
		// differs from fchannelCode, and no proapp code is passed.
		String fchannelConfigScope = map.get("fchannelConfigScope");
		if (StringUtils.isBlank(fchannelConfigScope)) {
			fchannelConfigScope = ChannelConfigScope.PRO.getCode();
		}
		String realFchannelCode = map.get("realFchannelCode");
		rebankRequest.setConfigMap(getConfigMap(realFchannelCode,fchannelConfigScope, fchannelCode, null, tenantCode));
		return rebankRequest;
	}
}
