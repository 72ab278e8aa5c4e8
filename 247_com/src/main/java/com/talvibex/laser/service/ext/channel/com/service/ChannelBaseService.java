/*
 * Builds outbound channel requests from a clearing record, sends them, and checks signatures on
 * inbound bank requests. buildSend first runs buildApiReuestParam, which looks up the API
 * definition and its input parameters for this channel and tenant. It resolves each parameter by
 * built-in generator, script or property path, signs the result when needed, and renders HTML for
 * HTML APIs. send then either calls the remote API and parses the timed reply through
 * buildResponeBank, or wraps the prepared HTML form in a ChannelRest without any call. The signing
 * service comes in through its setter and must be set before a signed API or verifySign is used.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelGildDomain;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApi;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApiparam;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiParamType;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiRetype;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiSign;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelConfigScope;
import com.talvibex.laser.service.ext.channel.com.secure.ChannelSignService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class ChannelBaseService extends ChannelSuppService{

	/**
	 * Prefix for every log key and ApiException code raised here.
	 */
	private static final String SYS_CODE = "cmc.ChannelBaseService";

	/**
	 * Signer used by buildParamMap when the API is marked for signing, and by verifySign; it stays
	 * null until setChannelSignService is called.
	 */
	private ChannelSignService channelSignService;


	public ChannelSignService getChannelSignService() {
		return channelSignService;
	}

	public void setChannelSignService(ChannelSignService channelSignService) {
		this.channelSignService = channelSignService;
	}


	/**
	 * Wraps the request data and rendered HTML in a BankHtmlForm and returns it as JSON, which
	 * becomes the channel sub-string of HTML results; a null request gives an empty string.
	 */
	protected String getChannelStr(ChannelRequest channelRequest){
		if(null == channelRequest){
			return "";
		}

		BankHtmlForm bankHtmlForm = new BankHtmlForm();
		bankHtmlForm.setRequestData(channelRequest.getRequestData());
		bankHtmlForm.setHtmlStr(channelRequest.getHtmlStr());
		return JsonUtil.buildNormalBinder().toJson(bankHtmlForm);
	}

	/**
	 * If the build fails before the API lookup succeeds, the request carries no CmFchannelApi, so
	 * send throws instead of returning.
	 */
	protected ChannelRest buildSend(String channelApiCode,CmChannelClear cmChannelClear ){
		return send(buildApiReuestParam(channelApiCode,cmChannelClear),cmChannelClear);
	}

	/**
	 * Picks the path by the API's return type: a non-HTML API is called remotely and its reply is
	 * parsed, while an HTML API gets a ChannelRest built locally from the prepared request.
	 */
	protected ChannelRest send(ChannelRequest channelRequest,CmChannelClear cmChannelClear ){
		if(null == channelRequest.getCmFchannelApi()){
			throw new ApiException(SYS_CODE+".send.error", "");
		}
		ChannelRest channelRest =null;
		if(!ChannelApiRetype.HTML.getCode().equals(channelRequest.getCmFchannelApi().getFchannelApiRetype())){
			// Every non-HTML API needs an app API code; the exception carries the channel API code
			// to show which definition lacks it.
			if(StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode())){
				throw new ApiException(SYS_CODE+".send.apicode",channelRequest.getCmFchannelApi().getFchannelApiCode());
			}
			String res = null;
			long startTime = System.currentTimeMillis();
			// An HTTP API goes through httpInvoke, whose reply must be non-empty; any other type
			// is called through invoke on the app API code.
			if(ChannelApiRetype.HTTP.getCode().equals(channelRequest.getCmFchannelApi().getFchannelApiRetype())){
				res = httpInvoke(channelRequest);
				checkHttpInvokeResult(res);
			}else{
				res = invoke(channelRequest.getCmFchannelApi().getAppapiCode(),channelRequest.getRequestData());
			}
			long endTime = System.currentTimeMillis();
			logger.error(SYS_CODE+".send.res",res);
			// The raw reply, the elapsed milliseconds and the clearing identifiers go to
			// buildResponeBank as strings; for example, a call from 1000 ms to 1250 ms gives time
			// "250".
			Map<String,String> map = new HashMap<String, String>();
			map.put("res", res);
			long time = endTime - startTime;
			map.put("time", String.valueOf(time));
			map.put("channelClearFchannel", cmChannelClear.getChannelClearFchannel());
			map.put("channelClearSeqno", cmChannelClear.getChannelClearSeqno());
			map.put("tenantCode", cmChannelClear.getTenantCode());
			map.put("clearOrderSeqno", cmChannelClear.getClearOrderSeqno());
			channelRest =  buildResponeBank(map,channelRequest);
			// A null parse result is logged with both inputs and turned into an exception rather
			// than returned.
			if(null == channelRest){
				logger.error(SYS_CODE+".send.map",  JsonUtil.buildNormalBinder().toJson(map)+"channelRequest"+JsonUtil.buildNormalBinder().toJson(channelRequest));
				throw new ApiException(SYS_CODE+".send.channelRest", "");
			}
			// Stamps the clearing order number on the parsed result so it can be matched to its
			// order.
			channelRest.setClearOrderSeqno( cmChannelClear.getClearOrderSeqno());
		}else{
			channelRest = new ChannelRest();
			channelRest.setChannelClearFchannel(this.getFchannelCode());
			channelRest.setChannelClearSeqno(cmChannelClear.getChannelClearSeqno());
			channelRest.setTenantCode(cmChannelClear.getTenantCode());
			channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
			// State 1 marks a prepared HTML form; it becomes 2 only when debitFlag is true and
			// debitResult is exactly "SUCCESS".
			channelRest.setDataState(1);
			channelRest.setRestMemo("");
			
			channelRest.setChannelSubStr(getChannelStr(channelRequest));
			
			channelRest.setDebitFlag(channelRequest.isDebitFlag());
			channelRest.setDebitResult(channelRequest.getDebitResult());
			channelRest.setBankRescode(channelRequest.getBankRescode());
			channelRest.setBankResmsg(channelRequest.getBankResmsg());
			channelRest.setBankSeqno(channelRequest.getBankSeqno());
			channelRest.setChannelAcceptDate(channelRequest.getChannelAcceptDate());
			if (channelRest.isDebitFlag() && "SUCCESS".equals(channelRest.getDebitResult())) {
				channelRest.setDataState(2);
			}
			
		}
		logger.error(SYS_CODE+".send.send.channelRest", JsonUtil.buildNormalBinder().toJson(channelRest)+"cmChannelClear"+JsonUtil.buildNormalBinder().toJson(cmChannelClear));
		return channelRest;
	}

	/**
	 * 外调接口执行
	 * @param url
	 * @param requestData
	 * @return
	 */
	protected String invoke(String url,Map requestData){
		// Delegates to internalInvoke, with the app API code as the target and the parameter map
		// as the body.
		return this.internalInvoke(url, requestData);
	}

	/**
	 * The default HTTP hook returns null, which checkHttpInvokeResult rejects, so a channel with
	 * HTTP APIs has to override it.
	 */
	protected String httpInvoke(ChannelRequest channelRequest){
		return null;
	}

	
	/**
	 * The request starts with success false, which is set to true only at the end; each failing
	 * step sets a short bmsg and returns early, so callers must check the result before relying on
	 * requestData.
	 */
	protected ChannelRequest buildApiReuestParam(String channelApiCode,CmChannelClear cmChannelClear ){
		ChannelRequest channelRequest = new ChannelRequest();
		channelRequest.setSuccess(false);
		if(StringUtils.isBlank(channelApiCode) || null == cmChannelClear ){
			logger.error(SYS_CODE+".buildApiReuestParam.null");
			channelRequest.setBmsg("参数为空");
			return channelRequest;
		}
		String fchannelCode = this.getFchannelCode();
		if(StringUtils.isBlank(fchannelCode)){
			logger.error(SYS_CODE+".buildApiReuestParam.fchannelCode",fchannelCode );
			channelRequest.setBmsg("fchannelCode");
			return channelRequest;
		}
		// Writes this service's channel code into the clearing record, so the first argument of
		// getConfigMap below equals fchannelCode.
		cmChannelClear.setChannelClearFchannel(fchannelCode);
		CmFchannelApi cmFchannelApi = getCmFchannelApi(fchannelCode,channelApiCode,cmChannelClear.getTenantCode());
		if(null == cmFchannelApi){
			logger.error(SYS_CODE+".buildApiReuestParam.cmFchannelApi",fchannelCode+":"+channelApiCode+":"+cmChannelClear.getTenantCode()+":");
			channelRequest.setBmsg("API未设置1");
			return channelRequest;
		}
		channelRequest.setCmFchannelApi(cmFchannelApi);
		channelRequest.setApiRetype(cmFchannelApi.getFchannelApiRetype());
		channelRequest.setChannelApiCode(channelApiCode);
		// Used only as the log key when no input parameters are found.
		String paramkey = fchannelCode+"-"+channelApiCode+"-"+ChannelApiParamType.IN.getCode()+"-"+cmChannelClear.getTenantCode();
		List<CmFchannelApiparam> apiparamList = getCmFchannelApiparam(fchannelCode,channelApiCode,ChannelApiParamType.IN.getCode(),cmChannelClear.getTenantCode());
		if(ListUtil.isEmpty(apiparamList)){
			logger.error(SYS_CODE+".buildApiReuestParam.apiParamStr",paramkey );
			channelRequest.setBmsg("apiParam未设置");
			return channelRequest;
		}
		String proappCode = "";
		String return_url = "";
		// Optional extension JSON can pick the app-level config through wap_name and can override
		// return_url; a missing, blank or unparsable value leaves an empty string.
		if(StringUtils.isNotBlank(cmChannelClear.getExtension())){
			@SuppressWarnings("unchecked")
			Map<String,String> exmap = (Map<String,String>)JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(), String.class, String.class);
			
			if(null == exmap){
				
			}else{
				proappCode = exmap.get("wap_name");
				if(StringUtils.isBlank(proappCode)){
					proappCode = "";
				}
				return_url = exmap.get("return_url");
				if(StringUtils.isBlank(return_url)){
					return_url = "";
				}
			}
		}
		
		// Loads PRO-scope config for the channel, app code and tenant; a non-blank return_url from
		// the extension replaces the configured one.
		Map<String,String> configMap = getConfigMap(cmChannelClear.getChannelClearFchannel(), ChannelConfigScope.PRO.getCode(), fchannelCode, proappCode,cmChannelClear.getTenantCode());
		if(StringUtils.isNotBlank(return_url)){
			configMap.put("return_url", return_url);
		}
		channelRequest.setConfigMap(configMap);
		// Fails when the config map is empty, so a channel with no PRO config cannot build any
		// request.
		if(!this.buildParamMap(channelRequest,configMap,apiparamList,cmChannelClear,cmFchannelApi)){
			logger.error(SYS_CODE+".buildApiReuestParam.buildParamMap");
			channelRequest.setBmsg("参数绑定失败");
			return channelRequest;
		}

		// HTML is rendered last, after the parameters and any signature are in place, because the
		// callext script reads requestData.
		if(ChannelApiRetype.HTML.getCode().equals(channelRequest.getApiRetype())){
			if(StringUtils.isNotBlank(cmFchannelApi.getFchannelApiCallext())){
				this.buildHtmlStr(channelRequest, cmFchannelApi.getFchannelApiCallext() ,cmFchannelApi);
			}

		}
		channelRequest.setSuccess(true);
		return channelRequest;
	}



	/**
	 * Evaluates the callext script with map, cmFchannelApi and config bound; a blank result is
	 * logged but still stored as the HTML.
	 */
	protected void buildHtmlStr(ChannelRequest channelRequest,String callext,CmFchannelApi cmFchannelApi){
		if(null == channelRequest || StringUtils.isBlank(callext)){
			return ;
		}
		Map<String,Object> jsMap = new HashMap<String,Object>();
		jsMap.put("map", channelRequest.getRequestData());
		jsMap.put("cmFchannelApi", cmFchannelApi);
		jsMap.put("config", channelRequest.getConfigMap());
		String htmlStr = (String) ScriptUtil.evel(callext, jsMap);
		if(StringUtils.isBlank(htmlStr)){
			logger.error(SYS_CODE+".buildHtmlStr.htmlStr",callext );
			logger.error(SYS_CODE+".buildHtmlStr.htmlStr",jsMap.toString() );
		}
		channelRequest.setHtmlStr(htmlStr);
	}

	/**
	 * 组装请求参数，需要时签名
	 * @param channelRequest
	 * @param configMap
	 * @param apiparamList
	 * @param cmChannelClear
	 * @param cmFchannelApi
	 * @return
	 */
	private boolean buildParamMap(ChannelRequest channelRequest,Map<String,String> configMap,List<CmFchannelApiparam> apiparamList ,CmChannelClear cmChannelClear,CmFchannelApi cmFchannelApi){
		if(null == channelRequest){
			logger.error(SYS_CODE+".buildParamMap.channelRequest");
			return false;
		}
		if(null == configMap || configMap.isEmpty() || null== apiparamList || apiparamList.isEmpty() || null == cmChannelClear){
			logger.error(SYS_CODE+".buildParamMap.null");
			return false;
		}
		Map<String,String> paramMap = new HashMap<String,String>();


		// Script context: the clearing record, the config, the API definition and, if present, the
		// parsed extension map.
		Map<String,Object> jsMap = new HashMap<String,Object>();
		jsMap.put("cmChannelClear", cmChannelClear);
		jsMap.put("config", configMap);
		jsMap.put("cmFchannelApi", cmFchannelApi);
		putExtension(cmChannelClear, jsMap);
		// Takes each value from the first non-blank source: Mcon (the built-ins java:makeGild,
		// java:timestamp or java:uuid, otherwise a script), then the Mname property path on the
		// context, else an empty string.
		for(CmFchannelApiparam cmFchannelApiparam:apiparamList){
			Object value = "";
			String jsstr = cmFchannelApiparam.getFchannelApiparamMcon();
			String mname = cmFchannelApiparam.getFchannelApiparamMname();
			if(StringUtils.isNotBlank(jsstr)){
				if(jsstr.equals("java:makeGild")){
					value = makeGild(cmChannelClear,cmFchannelApi,configMap);
				}else if(jsstr.equals("java:timestamp")){
					value = DateUtils.parseDateTime(new Date());
				}else if(jsstr.equals("java:uuid")) {
					// Gives 32 hex characters, a random UUID with its hyphens removed.
					value = UUID.randomUUID().toString().replaceAll("-","");
				}else{
					value = ScriptUtil.evel(jsstr, jsMap);
				}
			}else if(StringUtils.isNotBlank(mname)){
				value = BeanUtils.forceGetProperty(jsMap, mname);
			}
			// Every value is stringified, so a null script or property result becomes the text
			// "null".
			String vs=String.valueOf(value);
			if(StringUtils.isNotBlank(vs) && vs.indexOf("[return_url]")>=0) {
				Object jm=configMap.get("return_url");
				if(null!=jm && StringUtils.isNotBlank(jm.toString())) {
					vs = vs.replace("[return_url]", jm.toString());
				}
				
			}
			// If two parameters share a key, the later one in list order wins.
			paramMap.put(cmFchannelApiparam.getFchannelApiparamKey(), vs);
		}

		channelRequest.setRequestData(paramMap);
		channelRequest.setCmChannelClear(cmChannelClear);

		// Signing runs after requestData and the clearing record are attached, since the signer
		// works on the assembled request.
		if(ChannelApiSign.SIGN.getCode().equals(cmFchannelApi.getFchannelApiSecure())){
			getChannelSignService().sign(channelRequest);
		}

		return true;
	}
	/**
	 * Standalone run of the regex replacement of "[return_url]", printing the sample URL with
	 * "test" in its place.
	 */
	public static void main(String[] args) {
		
		
		String s="http://[return_url]/paas/shop-master/index.html#/transition";
		System.out.println(s.replaceAll("\\[return_url\\]", "test"));

	}

	/**
	 * Exposes the extension JSON as a map under "extension", so scripts and property paths can
	 * read nested values; a blank extension adds nothing.
	 */
	private void putExtension(CmChannelClear cmChannelClear, Map<String, Object> jsMap) {
		if (cmChannelClear == null) {
			return;
		}
		if (StringUtils.isNotBlank(cmChannelClear.getExtension())){
			String extJsonStr = cmChannelClear.getExtension();
			@SuppressWarnings("unchecked")
			Map<String, Object> extMap = (Map<String, Object>)JsonUtil.buildNormalBinder().getJsonToMap(extJsonStr, String.class, Object.class);
			jsMap.put("extension", extMap);
		}
		
	}

	/**
	 * Builds the JSON for java:makeGild by copying properties from the clearing record and the API
	 * definition, then setting channel, API types, account and bank names and tenant; it returns
	 * null on null input or any error.
	 */
	private String makeGild(CmChannelClear cmChannelClear,CmFchannelApi cmFchannelApi,Map<String,String> config){
		if(null == cmChannelClear  || null == cmFchannelApi){
			return null;
		}
		CmChannelGildDomain cmChannelGildDomain = new CmChannelGildDomain();
		try {
			BeanUtils.copyAllPropertys(cmChannelGildDomain, cmChannelClear);
			BeanUtils.copyAllPropertys(cmChannelGildDomain, cmFchannelApi);
			cmChannelGildDomain.setChannelClearFchannel(this.getFchannelCode());
			cmChannelGildDomain.setChannelApiCtype(cmFchannelApi.getFchannelApiCtype());
			cmChannelGildDomain.setChannelApiType(cmFchannelApi.getFchannelApiType());
			cmChannelGildDomain.setAccountExname(cmChannelClear.getFaccountAname());
			cmChannelGildDomain.setBankName(cmChannelClear.getFaccountName());
			cmChannelGildDomain.setTenantCode(cmChannelClear.getTenantCode());
			return JsonUtil.buildNormalBinder().toJson(cmChannelGildDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeGild.e", e);
			return null;
		}
	}

	private void checkHttpInvokeResult(String res) {
		if(StringUtils.isEmpty(res)){
			throw new ApiException(SYS_CODE+".checkHttpInvokeResult","http请求结果返回值为空");
		}
	}
	
	@Override
	protected ChannelRest verifySign(BankRequest bankRequest) {
		if(null == bankRequest || null == bankRequest.getRequestData() || bankRequest.getRequestData().isEmpty()){
			return null;
		}
		ChannelRest channelRest = null;
		try {
			channelRest = getChannelSignService().verifySign(bankRequest);
		} catch (Exception e) {
			logger.error(SYS_CODE+".verifySign.e", e);
			return null;
		}
		return channelRest;
	}
}
