/*
 * Builds and sends outbound requests for one payment channel, starting either from a clearing
 * order (CmChannelClear) or from a free-form map. Each path looks up the channel code, the API
 * definition and its input-parameter list, and the config map. It fills every parameter from a
 * fixed java: token, a script or a property path, then signs the request when the API is marked
 * for signing. The clearing-order path runs buildSend, buildApiReuestParam, buildParamMap and
 * send. send either calls the gateway and parses the reply through buildResponeBank, or, for
 * HTML-type APIs, builds a ChannelRest locally around a script-rendered page. The map path mirrors
 * this with ChannelRlRequest but leaves send and retrunParam to subclasses, and the class also
 * wraps user-lookup routes and signature verification.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelGildDomain;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApi;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApiparam;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserDomain;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserDomainBean;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserinfoDomain;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiParamType;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiRetype;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiSign;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelConfigScope;
import com.talvibex.laser.service.ext.channel.com.secure.ChannelRlSignService;
import com.talvibex.laser.service.ext.channel.com.secure.ChannelSignService;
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

public abstract class ChannelBaseStrService extends ChannelSuppService{
	/**
	 * Prefix for every ApiException code and logger key raised here, so a failure can be traced to
	 * the step that produced it, e.g. cmc.ChannelBaseService.send.apicode.
	 */
	private static final String SYS_CODE = "cmc.ChannelBaseService";
	
	/**
	 * Signer for the clearing-order path; buildParamMap calls it only for APIs whose secure flag
	 * equals ChannelApiSign.SIGN, and verifySign always uses it, so it must be injected before
	 * either runs.
	 */
	private ChannelSignService channelSignService;

	public ChannelSignService getChannelSignService() {
		return channelSignService;
	}

	public void setChannelSignService(ChannelSignService channelSignService) {
		this.channelSignService = channelSignService;
	}
	/**
	 * Packs the built request data and any rendered HTML into a BankHtmlForm and serialises it to
	 * JSON; a null request yields an empty string rather than JSON.
	 */
	protected String getChannelStr(ChannelRequest channelRequest){
		if(null==channelRequest)return "";
		BankHtmlForm bankHtmlForm= new BankHtmlForm();
		bankHtmlForm.setRequestData(channelRequest.getRequestData());
		bankHtmlForm.setHtmlStr(channelRequest.getHtmlStr());
		return JsonUtil.buildNormalBinder().toJson(bankHtmlForm);
	}
	protected ChannelRest buildSend(String channelApiCode, CmChannelClear cmChannelClear){
		// A failed parameter build is not reported as a return value here; it is thrown as an
		// exception carrying the build message, before anything is sent.
		ChannelRequest channelRequest = buildApiReuestParam(channelApiCode, cmChannelClear);
		if(!channelRequest.isSuccess())throw new ApiException(SYS_CODE+".buildSend.error", channelRequest.getBmsg());
		return send(channelRequest,cmChannelClear);
	}
	/**
	 * 发送请求
	 * @param channelRequest
	 * @param cmChannelClear 清算订单
	 * @return 对象 
	 */
	protected ChannelRest send(ChannelRequest channelRequest, CmChannelClear cmChannelClear){
		// Requests without an API definition are rejected before any branch, because both branches
		// read the API's return type.
		if(null==channelRequest.getCmFchannelApi())throw new ApiException(SYS_CODE+".send.error", "");
		ChannelRest channelRest=null;
		//不是只是显示的  走网关
		if(!ChannelApiRetype.HTML.getCode().equals(channelRequest.getCmFchannelApi().getFchannelApiRetype())){
			// Gateway-bound APIs (anything not HTML, including HTTP) need an application API code,
			// and the exception carries the channel API code so the missing configuration can be
			// found.
			if(StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode()))
				throw new ApiException(SYS_CODE+".send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
			String res=null;
			// HTTP-type APIs go through httpInvoke, whose result must be non-empty; every other
			// non-HTML type goes through the internal router with the application API code as the
			// route.
			if(ChannelApiRetype.HTTP.getCode().equals(channelRequest.getCmFchannelApi().getFchannelApiRetype())){
				res= httpInvoke(channelRequest);
				checkHttpInvokeResult(res);
			}else{
				res= invoke(channelRequest.getCmFchannelApi().getAppapiCode(), channelRequest.getRequestData());
			}
			// The raw response is passed to buildResponeBank together with the clearing order's
			// channel, sequence number, tenant and order sequence number, so the parser can tie
			// the reply back to the order.
			Map<String, String> map = new HashMap<String, String>();
			map.put("res", res);
			map.put("channelClearFchannel", cmChannelClear.getChannelClearFchannel());
			map.put("channelClearSeqno", cmChannelClear.getChannelClearSeqno());
			map.put("tenantCode", cmChannelClear.getTenantCode());
			map.put("clearOrderSeqno", cmChannelClear.getClearOrderSeqno());
			
		
			channelRest = buildResponeBank(map, channelRequest);
			
			// A response the parser cannot turn into a ChannelRest is treated as a hard failure,
			// not as an unsuccessful result.
			if(null==channelRest)throw new ApiException(SYS_CODE+".send.channelRest", "");
			channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
		}else{
			// HTML-type APIs make no network call: the result is assembled from the clearing order
			// and from whatever debit and bank fields the request already carries.
			channelRest = new ChannelRest();
			channelRest.setChannelClearFchannel(cmChannelClear.getChannelClearFchannel());
			channelRest.setChannelClearSeqno(cmChannelClear.getChannelClearSeqno());
			channelRest.setTenantCode(cmChannelClear.getTenantCode());
			channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
			channelRest.setBankSeqno(cmChannelClear.getChannelClearSeqno());
			// Data state starts at 1 and is raised to 2 only when the request reports a debit with
			// result SUCCESS; for example, debitFlag true with result FAIL stays at 1.
			channelRest.setDataState(1);
			channelRest.setRestMemo("");
			channelRest.setChannelSubStr(getChannelStr(channelRequest));
			
			//扣款状态
			channelRest.setDebitFlag(channelRequest.isDebitFlag());
			channelRest.setDebitResult(channelRequest.getDebitResult());
			
			//返回内容
			channelRest.setBankRescode(channelRequest.getBankRescode());
			channelRest.setBankResmsg(channelRequest.getBankResmsg());
			channelRest.setBankSeqno(channelRequest.getBankSeqno());
			channelRest.setChannelAcceptDate(channelRequest.getChannelAcceptDate());
			
			if (channelRest.isDebitFlag() &&"SUCCESS".equals(channelRest.getDebitResult())) {
				channelRest.setDataState(2);
			}
			
		}
		return channelRest;
	}
	
	/**
	 * Routes the request map through internalInvoke, using the given string as the route name.
	 */
	protected String invoke(String url, Map request){
		return internalInvoke(url, request);
	}
	/**
	 * Returns null here, so an HTTP-type API ends in checkHttpInvokeResult's exception unless a
	 * subclass overrides this method.
	 */
	protected String httpInvoke(ChannelRequest channelRequest){
		return null;
	}
	
	/**
	 * 拼接清算订单的请求信息
	 * @param channelApiCode
	 * @param cmChannelClear 清算订单
	 * @return
	 */
	protected ChannelRequest buildApiReuestParam(String channelApiCode, CmChannelClear cmChannelClear){
		// Success starts false and is set true only after every step below passes; each early
		// return leaves a short reason in bmsg, which buildSend turns into an exception.
		ChannelRequest channelRequest = new ChannelRequest();
		channelRequest.setSuccess(false);
		if(StringUtils.isBlank(channelApiCode) || null == cmChannelClear){
			logger.error(SYS_CODE+".buildApiReuestParam.null");
			channelRequest.setBmsg("参数为空");
			return channelRequest;
		}
		//得到渠道
		String fchannelCode = getFchannelCode();
		if(StringUtils.isBlank(fchannelCode)){
			logger.error(SYS_CODE+".buildApiReuestParam.fchannelCode", fchannelCode);
			channelRequest.setBmsg("fchannelCode");
			return channelRequest;
		}
		// Stamping the channel onto the clearing order here means the getConfigMap call below
		// receives the same code as both its first and third argument.
		cmChannelClear.setChannelClearFchannel(fchannelCode);
		//得到哪个渠道哪个接口的数据
		CmFchannelApi cmFchannelApi = getCmFchannelApi(fchannelCode, channelApiCode, cmChannelClear.getTenantCode());
		if(null==cmFchannelApi){
			logger.error(SYS_CODE+".buildApiReuestParam.cmFchannelApi", fchannelCode+":"+channelApiCode+":"+cmChannelClear.getTenantCode()+":");
			channelRequest.setBmsg("API未设置1");
			return channelRequest;
		}
		channelRequest.setCmFchannelApi(cmFchannelApi);
		channelRequest.setApiRetype(cmFchannelApi.getFchannelApiRetype());
		channelRequest.setChannelApiCode(channelApiCode);
		// The composed key is used only in the log message when no input parameters are
		// configured.
		String paramkey = fchannelCode+"-"+channelApiCode+"-"+ChannelApiParamType.IN.getCode()+"-"+cmChannelClear.getTenantCode();
		//得到这个渠道这个接口对应的参数
		List<CmFchannelApiparam> apiparamList = getCmFchannelApiparam(fchannelCode, channelApiCode, ChannelApiParamType.IN.getCode(), cmChannelClear.getTenantCode());
		if(ListUtil.isEmpty(apiparamList)){
			logger.error(SYS_CODE+".buildApiReuestParam.apiParamStr", paramkey);
			channelRequest.setBmsg("apiParam未设置");
			return channelRequest;
		}
		//扩展信息中的wap_name作为pro下的code
		String proappCode = "";
		// The extension JSON's wap_name selects which product-level config to load; a missing
		// extension, unparsable JSON or a blank wap_name all fall back to an empty code.
		if(StringUtils.isNotBlank(cmChannelClear.getExtension())){
			Map<String, String> exmap = JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(), String.class, String.class);
			if(null != exmap){
				proappCode = exmap.get("wap_name");
				if(StringUtils.isBlank(proappCode)) proappCode = "";
			}
		}
		//获取表单，
		Map<String, String> configMap = getConfigMap(cmChannelClear.getChannelClearFchannel(), ChannelConfigScope.PRO.getCode(), fchannelCode, proappCode, cmChannelClear.getTenantCode());
		channelRequest.setConfigMap(configMap);
		//绑定参数
		if(!buildParamMap(channelRequest, configMap, apiparamList, cmChannelClear, cmFchannelApi)){
			logger.error(SYS_CODE+".buildApiReuestParam.buildParamMap");
			channelRequest.setBmsg("参数绑定失败");
			return channelRequest;
		}
		//只是显示的  生成页面内容
		if(ChannelApiRetype.HTML.getCode().equals(channelRequest.getApiRetype()) && StringUtils.isNotBlank(cmFchannelApi.getFchannelApiCallext())){
			buildHtmlStr(channelRequest, cmFchannelApi.getFchannelApiCallext(), cmFchannelApi);
		}
		channelRequest.setSuccess(true);
		return channelRequest;
	}
	
	/**
	 * 执行脚本生成页面内容
	 * @param channelRequest
	 * @param callext 脚本
	 * @param cmFchannelApi 接口数据
	 */
	protected void buildHtmlStr(ChannelRequest channelRequest, String callext, CmFchannelApi cmFchannelApi){
		// The script sees the bound request data as map, the API as cmFchannelApi and the config
		// as config, and its result must be a String or the cast fails.
		if(null == channelRequest || StringUtils.isBlank(callext)) return;
		Map<String, Object> jsMap = new HashMap<String, Object>();
		jsMap.put("map", channelRequest.getRequestData());
		jsMap.put("cmFchannelApi", cmFchannelApi);
		jsMap.put("config", channelRequest.getConfigMap());
		String htmlStr = (String) ScriptUtil.evel(callext, jsMap);
		// A blank render is logged with the script and its bindings but still stored, so the
		// caller receives an empty page rather than an error.
		if(StringUtils.isBlank(htmlStr)){
			logger.error(SYS_CODE+".buildHtmlStr.htmlStr", callext);
			logger.error(SYS_CODE+".buildHtmlStr.htmlStr", jsMap.toString());
		}
		channelRequest.setHtmlStr(htmlStr);
	}
	
	/**
	 * 绑定参数到账号
	 * @param configMap 账号配置参数
	 * @param apiparamList 接口参数
	 * @param cmChannelClear 清算订单
	 * @param cmFchannelApi 接口数据
	 */
	private boolean buildParamMap(ChannelRequest channelRequest, Map<String, String> configMap, List<CmFchannelApiparam> apiparamList, CmChannelClear cmChannelClear, CmFchannelApi cmFchannelApi){
		// Returns false instead of throwing so buildApiReuestParam can report the failure through
		// bmsg; an empty config map counts as failure just like a missing one.
		if(null == channelRequest){
			logger.error(SYS_CODE+".buildParamMap.channelRequest");
			return false;
		}
		if(null == configMap || configMap.isEmpty()
				|| null == apiparamList || apiparamList.isEmpty()
			|| null == cmChannelClear){
			logger.error(SYS_CODE+".buildParamMap.null");
			return false;
		}
		Map<String, String> paramMap = new HashMap<String, String>();
		Map<String, Object> jsMap = new HashMap<String, Object>();
		// Scripts and property paths resolve names against this map: cmChannelClear, config,
		// cmFchannelApi and, when present, extension.
		jsMap.put("cmChannelClear", cmChannelClear);
		jsMap.put("config", configMap);
		jsMap.put("cmFchannelApi", cmFchannelApi);
		putExtension(cmChannelClear, jsMap);
		for (CmFchannelApiparam cmFchannelApiparam : apiparamList) {
			Object value="";
			String jsstr = cmFchannelApiparam.getFchannelApiparamMcon();
			String mname = cmFchannelApiparam.getFchannelApiparamMname();
			// A non-blank expression wins over the property name; the java:makeGild,
			// java:timestamp and java:uuid tokens are computed in Java, and any other text is run
			// as a script.
			if(StringUtils.isNotBlank(jsstr)){
				if(jsstr.equals("java:makeGild")){
					value= makeGild(cmChannelClear, cmFchannelApi, configMap);
				}else if(jsstr.equals("java:timestamp")){
					value = DateUtils.parseDateTime(new Date());
				}else if(jsstr.equals("java:uuid")){
					// Produces a 32-character hex identifier by stripping the four hyphens from a
					// random UUID.
					value = UUID.randomUUID().toString().replaceAll("-", "");
				}else{
					value=ScriptUtil.evel(jsstr, jsMap);
				}
			}else if(StringUtils.isNotBlank(mname)){
				// With no expression, the property name is read as a path into the script
				// bindings, e.g. cmChannelClear.tenantCode.
				value = BeanUtils.forceGetProperty(jsMap, mname);
			}
			// Every value is stored as text; a null result becomes the string null through
			// String.valueOf, and a later parameter with the same key replaces an earlier one.
			paramMap.put(cmFchannelApiparam.getFchannelApiparamKey(), String.valueOf(value));
		}
		// The request data and order are attached before signing so the signer sees the complete
		// parameter map.
		channelRequest.setRequestData(paramMap);
		channelRequest.setCmChannelClear(cmChannelClear);
		//渠道签名
		if(ChannelApiSign.SIGN.getCode().equals(cmFchannelApi.getFchannelApiSecure())){
			getChannelSignService().sign(channelRequest);
		}
		return true;
	}
	
	/**
	 * Serialises a merged view of the clearing order and API into JSON; the explicit setters after
	 * the two property copies fix the channel, API types, account names and tenant whatever the
	 * copies wrote.
	 */
	private String makeGild(CmChannelClear cmChannelClear, CmFchannelApi cmFchannelApi, Map<String, String> configMap){
		if(null == cmChannelClear || null == cmFchannelApi) return null;
		CmChannelGildDomain cmChannelGildDomain = new CmChannelGildDomain();
		try {
			BeanUtils.copyAllPropertys(cmChannelGildDomain, cmChannelClear);
			BeanUtils.copyAllPropertys(cmChannelGildDomain, cmFchannelApi);
			cmChannelGildDomain.setChannelClearFchannel(getFchannelCode());
			cmChannelGildDomain.setChannelApiCtype(cmFchannelApi.getFchannelApiCtype());
			cmChannelGildDomain.setChannelApiType(cmFchannelApi.getFchannelApiType());
			cmChannelGildDomain.setAccountExname(cmChannelClear.getFaccountAname());
			cmChannelGildDomain.setBankName(cmChannelClear.getFaccountName());
			cmChannelGildDomain.setTenantCode(cmChannelClear.getTenantCode());
			return JsonUtil.buildNormalBinder().toJson(cmChannelGildDomain);
		} catch (Exception e) {
			// Any copy or serialisation error is logged and yields null, which buildParamMap then
			// stores as the text null.
			logger.error(SYS_CODE+".makeGild.e", e);
		}
		return null;
	}
	
	
	/**
	 * 点对点签名服务
	 */
	private ChannelRlSignService channelRlSignService;
	/**
	 * 
	 * @param channelApiCode 发送 channelApiCode 查出来的是发送信息
	 * @param tenantCode 租户
	 * @param map 参数 其中几个必须字段
	 * 
	 * 	proappCode ：pro下的code
	 * channelClearFchannel：渠道（对方标识）code
	 * 
	 * @return 对象 带发送参数的对象
	 */
	protected ChannelRlRequest buildSend(String channelApiCode, String tenantCode, Map<String, Object> map){
		return send(buildApiReuestParam(channelApiCode, tenantCode, map),map);
	}
	/**
	 * 返回对象
	 * @param request 发送请求数据
	 * @param map 接受数据
	 * @return
	 */
	protected abstract Object retrunParam(ChannelRlRequest request, Map<String, Object> map);
	/**
	 * 发送数据
	 * @param channelRequest
	 * @param map
	 * @return
	 */
	protected abstract ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map);
	/**
	 * 拼接请求信息
	 * @param channelApiCode
	 * @param tenantCode
	 * @param map
	 * apiRetype 请求分类 
	 * channelApiCode 请求编号
	 * cmFchannelApi 请求api
	 * configMap proapp表单
	 * requestData 请求数据
	 * bmsg:"错误信息"
	 * success 是否正确
	
	 * @return
	 */
	protected ChannelRlRequest buildApiReuestParam(String channelApiCode, String tenantCode, Map<String, Object> map){
		// Unlike the clearing-order variant, the caller's map is required to be non-empty and
		// supplies proappCode and channelClearFchannel directly instead of a parsed extension.
		ChannelRlRequest channelRequest = new ChannelRlRequest();
		channelRequest.setSuccess(false);
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(channelApiCode) || MapUtil.isEmpty(map)){
			logger.error(SYS_CODE+".buildApiReuestParam.null");
			channelRequest.setBmsg("参数为空");
			return channelRequest;
		}
		//得到渠道
		String fchannelCode = getFchannelCode();
		if(StringUtils.isBlank(fchannelCode)){
			logger.error(SYS_CODE+".buildApiReuestParam.fchannelCode", fchannelCode);
			channelRequest.setBmsg("fchannelCode");
			return channelRequest;
		}
		//辅助参数
		channelRequest.setSendData(map);
		//得到哪个渠道哪个接口的数据
		CmFchannelApi cmFchannelApi = getCmFchannelApi(fchannelCode, channelApiCode, tenantCode);
		if(null==cmFchannelApi){
			logger.error(SYS_CODE+".buildApiReuestParam.cmFchannelApi", fchannelCode+":"+channelApiCode+":"+tenantCode+":");
			channelRequest.setBmsg("API未设置1");
			return channelRequest;
		}
		channelRequest.setCmFchannelApi(cmFchannelApi);
		channelRequest.setApiRetype(cmFchannelApi.getFchannelApiRetype());
		channelRequest.setChannelApiCode(channelApiCode);
		String paramkey = fchannelCode+"-"+channelApiCode+"-"+ChannelApiParamType.IN.getCode()+"-"+tenantCode;
		//得到这个渠道这个接口对应的参数
		List<CmFchannelApiparam> apiparamList = getCmFchannelApiparam(fchannelCode, channelApiCode, ChannelApiParamType.IN.getCode(), tenantCode);
		if(ListUtil.isEmpty(apiparamList)){
			logger.error(SYS_CODE+".buildApiReuestParam.apiParamStr", paramkey);
			channelRequest.setBmsg("apiParam未设置");
			return channelRequest;
		}
		// Both values are cast to String, so the map must hold strings or null under these keys.
		String proappCode =  (String) map.get("proappCode");
		String channelClearFchannel =  (String) map.get("channelClearFchannel");
		//获取表单，
		Map<String, String> configMap = getConfigMap(channelClearFchannel, ChannelConfigScope.PRO.getCode(), fchannelCode, proappCode, tenantCode);
		channelRequest.setConfigMap(configMap);
		//绑定参数  参数确定，表单数据，参数内容，实体类，接口
		if(!buildParamMap(channelRequest, configMap, apiparamList, map, cmFchannelApi)){
			logger.error(SYS_CODE+".buildApiReuestParam.buildParamMap");
			channelRequest.setBmsg("参数绑定失败");
			return channelRequest;
		}
		channelRequest.setSuccess(true);
		return channelRequest;
	}
	
	
	/**
	 * 绑定参数到账号
	 * @param configMap 账号配置参数
	 * @param apiparamList 接口参数
	 * @param map 待支付订单数据
	 * @param cmFchannelApi 接口数据
	 */
	private boolean buildParamMap(ChannelRlRequest channelRequest, Map<String, String> configMap, List<CmFchannelApiparam> apiparamList, Map<String, Object> map, CmFchannelApi cmFchannelApi){
		// Mirrors the clearing-order binding, but the caller's map is exposed under the
		// cmChannelClear name, so the same scripts and property paths work for both paths; no
		// extension binding is added here.
		if(null == channelRequest){
				logger.error(SYS_CODE+".buildParamMap.channelRequest");
			return false;
		}
		if(null == configMap || configMap.isEmpty()
				|| null == apiparamList || apiparamList.isEmpty()
			|| MapUtil.isEmpty(map)){
			logger.error(SYS_CODE+".buildParamMap.null");
			return false;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> jsMap = new HashMap<String, Object>();
		jsMap.put("cmChannelClear", map);
		jsMap.put("config", configMap);
		jsMap.put("cmFchannelApi", cmFchannelApi);
		for (CmFchannelApiparam cmFchannelApiparam : apiparamList) {
			Object value="";
			String jsstr = cmFchannelApiparam.getFchannelApiparamMcon();
			String mname = cmFchannelApiparam.getFchannelApiparamMname();
			if(StringUtils.isNotBlank(jsstr)){
				if(jsstr.equals("java:makeGild")){
					value= makeGild(map, cmFchannelApi, configMap);
				}else if(jsstr.equals("java:timestamp")){
					value = DateUtils.parseDateTime(new Date());
				}else if(jsstr.equals("java:uuid")){
					value = UUID.randomUUID().toString().replaceAll("-", "");
				}else{
					value=ScriptUtil.evel(jsstr, jsMap);
				}
			}else if(StringUtils.isNotBlank(mname)){
				value = BeanUtils.forceGetProperty(jsMap, mname);
			}
			paramMap.put(cmFchannelApiparam.getFchannelApiparamKey(), String.valueOf(value));
		}
		channelRequest.setRequestData(paramMap);
		//渠道签名
		if(ChannelApiSign.SIGN.getCode().equals(cmFchannelApi.getFchannelApiSecure())){
			// Signing on this path uses the separate point-to-point signer, which must be injected
			// when any API is marked for signing.
			getChannelRlSignService().sign(channelRequest);
		}
		return true;
	}
	/**
	 * Same merge as the clearing-order makeGild, but properties come from the map and the tenant
	 * is read from its tenantCode entry, which must be a String.
	 */
	private String makeGild(Map<String, Object> map, CmFchannelApi cmFchannelApi, Map<String, String> configMap){
		if(MapUtil.isEmpty(map) || null == cmFchannelApi) return null;
		CmChannelGildDomain cmChannelGildDomain = new CmChannelGildDomain();
		try {
			BeanUtils.copyAllPropertys(cmChannelGildDomain, map);
			BeanUtils.copyAllPropertys(cmChannelGildDomain, cmFchannelApi);
			cmChannelGildDomain.setChannelClearFchannel(getFchannelCode());;
			cmChannelGildDomain.setChannelApiCtype(cmFchannelApi.getFchannelApiCtype());
			cmChannelGildDomain.setChannelApiType(cmFchannelApi.getFchannelApiType());
			cmChannelGildDomain.setTenantCode((String) map.get("tenantCode"));
			return JsonUtil.buildNormalBinder().toJson(cmChannelGildDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE+".makeGild.e", e);
		}
		return null;
	}
	
	
	/**
	 * Each lookup below follows one pattern: blank arguments return null without a call; otherwise
	 * the internal router is called by route name with the tenant and key, and the JSON reply is
	 * decoded into the matching domain type.
	 */
	protected UmUserinfoQuaDomain getUmUserInfoQuaByOcode(String tenantCode,String userOcode){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userOcode))
				return null;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("userinfoQuaCode", userOcode);
		String userinfoQuaJson =(String) getInternalRouter().inInvoke("um.userinfoQua.getUserinfoQuaByCode", map);
		UmUserinfoQuaDomain umUserinfoQuaDomain= (UmUserinfoQuaDomain) JsonUtil.buildNormalBinder().getJsonToObject(userinfoQuaJson, UmUserinfoQuaDomain.class);
		return umUserinfoQuaDomain;
	}
	
	protected UmUserinfoDomain getUmUserinfoByCode(String tenantCode,String userinfoCode){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userinfoCode)) return null;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("userinfoCode", userinfoCode);
		String umUserinfoJson =(String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", map);
		
		UmUserinfoDomain umUserinfoDomain= (UmUserinfoDomain) JsonUtil.buildNormalBinder().getJsonToObject(umUserinfoJson, UmUserinfoDomain.class);
		return umUserinfoDomain;
	}
	protected UmUserDomainBean getUmUserByPhone(String tenantCode,String userPhone){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userPhone))
			return null;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("userPhone", userPhone);
		String umUserJson =(String) getInternalRouter().inInvoke("um.user.getUserByUserPhone", map);
		UmUserDomainBean umUserDomain= (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(umUserJson, UmUserDomainBean.class);
		return umUserDomain;
	}
	protected UmUserDomain getUmUserByPcode(String tenantCode,String userPcode){
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userPcode))
			return null;
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("userPhone", userPcode);
		String umUserJson =(String) getInternalRouter().inInvoke("um.user.getUserByPcode", map);
		UmUserDomain umUserDomain= (UmUserDomain) JsonUtil.buildNormalBinder().getJsonToObject(umUserJson, UmUserDomain.class);
		return umUserDomain;
	}
	
		public static void main(String[] args) {
			Map<String, Object> jsMap = new HashMap<String, Object>();
			Map<String, Object> ext = new HashMap<String, Object>();
			ext.put("test", 10);
			jsMap.put("ext", ext);
			Object value=ScriptUtil.evel("var fee=ext.get('test'); fee=Math.round(fee*100); return fee.toFixed();", jsMap);
			System.out.println(value);
		}
	/**
	 * 获取扩展的信息
	 * @param cmChannelClear
	 * @param jsMap
	 */
	private void putExtension(CmChannelClear cmChannelClear, Map<String, Object> jsMap){
		if(cmChannelClear == null){
			return ;
		}
		if(StringUtils.isNotBlank(cmChannelClear.getExtension())){
			String extJsonStr = cmChannelClear.getExtension();
			Map<String, Object> extMap = JsonUtil.buildNormalBinder().getJsonToMap(extJsonStr, String.class, Object.class);
			jsMap.put("extension", extMap);
		}
	}

	/**
	 * Rejects a null or empty HTTP response before it reaches buildResponeBank.
	 */
	private void checkHttpInvokeResult(String res) {
		if (StringUtils.isEmpty(res)) {
			throw new ApiException(SYS_CODE + ".checkHttpInvokeResult", "http请求结果返回值为空");
		}
	}
	
	public void setChannelRlSignService(ChannelRlSignService channelRlSignService) {
		this.channelRlSignService = channelRlSignService;
	}
	
	public ChannelRlSignService getChannelRlSignService() {
		return channelRlSignService;
	}
	
	@Override
	protected ChannelRest verifySign(BankRequest bankRequest){
		if(null== bankRequest || null== bankRequest.getRequestData() || bankRequest.getRequestData().isEmpty()){
			return null;
		}
		try {
			ChannelRest channelRest= getChannelSignService().verifySign(bankRequest);
			return channelRest;
		} catch (Exception e) {
			return null;
		}
	}
}
