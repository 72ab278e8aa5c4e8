/*
 * Builds and sends outbound payment-channel API requests and wraps their results, for subclasses
 * that supply the channel code and the low-level calls. buildApiReuestParam looks up the API
 * definition and its input parameters. It picks a bank account from cached lists by area or by
 * matching the payer's user record against configured rules, evaluates each parameter and signs
 * the map when the API demands it. send refuses a request whose build left a message, then either
 * calls the remote service and hands the timed reply to buildResponeBank, or, for HTML-type APIs,
 * answers locally from the request.
 */
package com.talvibex.laser.service.ext.channel.com.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.com.domain.BankHtmlForm;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelGildDomain;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApi;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelApiparam;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelBank;
import com.talvibex.laser.service.ext.channel.com.domain.CmFchannelBankconfig;
import com.talvibex.laser.service.ext.channel.com.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiParamType;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiRetype;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelApiSign;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelConfigScope;
import com.talvibex.laser.service.ext.channel.com.secure.ChannelSignService;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ChannelBaseService extends ChannelSuppService{
	/**
	 * Prefix for the log keys and ApiException codes raised in this class.
	 */
	private static final String SYS_CODE = "cmc.ChannelBaseService";
	 /**
	  * Resolved on first use by getChannelSignService unless set through the setter; used both for
	  * signing outgoing parameter maps and for verifying inbound bank requests.
	  */
	 private ChannelSignService channelSignService;
	    
	    /**
	     * Names of cached map groups read in makeFchannelBank; the lookup tries the proapp group
	     * first, then the channel group, then this tenant-wide group, stopping at the first
	     * non-empty list.
	     */
	    public static final String CACHE_KEY_BANK = "Fchannel_bank"; //通道-账户
		public static final String FCHANNEL_SMALL_BANK = "Fchannel_small_bank";//通道 渠道小区
	    public static final String FCHANNEL_SMALL_PROAPP_BANK="Fchannel_small_proapp_bank";//通道 渠道小区 应用(无视区域)
	    
	    public ChannelSignService getChannelSignService() {
	        // Lazy lookup by bean name; once found the instance is kept, so later calls skip the
	        // context, and an instance given through the setter skips the lookup entirely.
	        if (null == channelSignService) {
	            channelSignService = (ChannelSignService) SpringApplicationContextUtil.getBean("channelSignService", ChannelSignService.class);

	        }
	        return channelSignService;
	    }

	    public void setChannelSignService(ChannelSignService channelSignService) {
	        this.channelSignService = channelSignService;
	    }

	    /**
	     * Serialises only the request data and the generated HTML into a BankHtmlForm JSON string,
	     * later stored as channelSubStr on the ChannelRest; a null request yields an empty string.
	     */
	    protected String getChannelStr(ChannelRequest channelRequest){
	    	if(null==channelRequest){
	    		return "";
	    	}
	    	BankHtmlForm bankHtmlForm =new BankHtmlForm();
	    	bankHtmlForm.setRequestData(channelRequest.getRequestData());
	    	bankHtmlForm.setHtmlStr(channelRequest.getHtmlStr());
	    	return JsonUtil.buildNormalBinder().toJson(bankHtmlForm);
	    }

	    /**
	     * Builds the request for the given API code and sends it at once, so any build failure
	     * recorded in bmsg surfaces as the ApiException thrown by send.
	     */
	    protected ChannelRest buildSend(String channelApiCode,CmChannelClear cmChannelClear){
	    	return send(buildApiReuestParam(channelApiCode,cmChannelClear),cmChannelClear);
	    }
	    /**
	     * Expects a request produced by buildApiReuestParam; a missing API definition or a
	     * non-blank bmsg stops here with an ApiException, the latter carrying the build message as
	     * its text.
	     */
	    protected ChannelRest send(ChannelRequest channelRequest,CmChannelClear cmChannelClear){
	    	if(null==channelRequest.getCmFchannelApi()){
	    		 throw new ApiException(SYS_CODE + ".send.error", "");
	    	}
	    	if(StringUtils.isNotBlank(channelRequest.getBmsg())){
	    		 throw new ApiException(SYS_CODE + ".send.bmsg", channelRequest.getBmsg());
	    	}
	    	ChannelRest channelRest=null;
	    	// Every retype other than HTML makes a remote call and needs an appapi code; HTML
	    	// types skip the call and answer from what the build step put on the request.
	    	if(!ChannelApiRetype.HTML.getCode().equals(channelRequest.getCmFchannelApi().getFchannelApiRetype())){
	    		if( StringUtils.isBlank(channelRequest.getCmFchannelApi().getAppapiCode())){
		    		 throw new ApiException(SYS_CODE + ".send.apicode", channelRequest.getCmFchannelApi().getFchannelApiCode());
		    	}
		    	String res=null;
		    	  long startTime =System.currentTimeMillis();
		    	// The HTTP retype goes through httpInvoke, whose version here returns null, so
		    	// checkHttpInvokeResult throws unless a subclass supplies the call; any other
		    	// retype goes through invoke with the appapi code as the target.
		    	if(ChannelApiRetype.HTTP.getCode().equals(channelRequest.getCmFchannelApi().getFchannelApiRetype())){
		    		res = httpInvoke(channelRequest); 
		    		checkHttpInvokeResult(res);
		    	}else{
		    	   res = invoke(channelRequest.getCmFchannelApi().getAppapiCode(), channelRequest.getRequestData());
		    	}
	    	   long endTime =System.currentTimeMillis();
	    	   logger.info(SYS_CODE+".send.res",res);
	    	   // The raw reply, the elapsed milliseconds and the clearing identifiers are packed
	    	   // into a string map for buildResponeBank; a call started at 1000 and ended at 1250
	    	   // stores time "250".
	    	   Map<String,String> map=new HashMap<String,String>();
	    	   map.put("res", res);
	    	   long time= endTime-startTime ;
	    	   map.put("time", String.valueOf(time));
	    	   map.put("channelClearFchannel", cmChannelClear.getChannelClearFchannel());
	    	   map.put("channelClearSeqno", cmChannelClear.getChannelClearSeqno());
	    	   map.put("tenantCode", cmChannelClear.getTenantCode());
	    	   map.put("clearOrderSeqno", cmChannelClear.getClearOrderSeqno());
	    	   logger.info("buildResponeBank.req","channelRequest="+JsonUtil.buildNonDefaultBinder().toJson(channelRequest) +"map="+JsonUtil.buildNonNullBinder().toJson(map));
	    	   channelRest = buildResponeBank(map, channelRequest); 
	    	   // When buildResponeBank gives nothing back, a substitute result with data state 10
	    	   // is built from the request's own bank fields so the caller still receives an
	    	   // object.
	    	   if(null ==channelRest){
	    		   logger.error(SYS_CODE+".send.channelRest", "系统构建返回报文error，补偿报文");
	    		   channelRest=new ChannelRest();
	    		   channelRest.setChannelClearFchannel(getFchannelCode());
	    		   channelRest.setTenantCode(cmChannelClear.getTenantCode());
	    		   channelRest.setDataState(10);
	    		   channelRest.setChannelSubStr(getChannelStr(channelRequest));
	    		   channelRest.setDebitFlag(channelRequest.isDebitFlag());
	    		   channelRest.setDebitResult(channelRequest.getDebitResult());
	    		   channelRest.setBankRescode(channelRequest.getBankRescode());
	    		   channelRest.setBankResmsg(channelRequest.getBankResmsg());
	    		   channelRest.setBankSeqno(channelRequest.getBankSeqno());
	    		   channelRest.setChannelAcceptDate(channelRequest.getChannelAcceptDate());
	    	   }
	        // Both the built and the substitute result get the clearing order and clearing
	        // sequence numbers from the clearing record, overriding whatever buildResponeBank set.
	        channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
	        channelRest.setChannelClearSeqno(cmChannelClear.getChannelClearSeqno());
	    	}else{
	    		// HTML path: no remote reply exists, so the result starts in data state 1 and
	    		// carries the request data and generated HTML as channelSubStr.
	    		channelRest=new ChannelRest();
	    		channelRest.setChannelClearFchannel(getFchannelCode());
	        	channelRest.setChannelClearSeqno(cmChannelClear.getChannelClearSeqno());
	        	channelRest.setTenantCode(cmChannelClear.getTenantCode());
	        	channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
	        	channelRest.setDataState(1);
	        	channelRest.setRestMemo("");
	        	channelRest.setChannelSubStr(getChannelStr(channelRequest));
	        	channelRest.setDebitFlag(channelRequest.isDebitFlag());
	    		channelRest.setDebitResult(channelRequest.getDebitResult());
	    		channelRest.setBankRescode(channelRequest.getBankRescode());
	    		channelRest.setBankResmsg(channelRequest.getBankResmsg());
	    		channelRest.setBankSeqno(channelRequest.getBankSeqno());
	    		channelRest.setChannelAcceptDate(channelRequest.getChannelAcceptDate());
	        	// Only a debit request whose debit result is exactly "SUCCESS" moves to data state
	        	// 2; every other combination stays at 1.
	        	if(channelRest.isDebitFlag()&&"SUCCESS".equals(channelRest.getDebitResult())){
	        		channelRest.setDataState(2);
	        	}
	    	}
	    	logger.info(SYS_CODE + ".send.send.channelRest", JsonUtil.buildNormalBinder().toJson(channelRest)+"cmChannelClear"+JsonUtil.buildNormalBinder().toJson(cmChannelClear));
	    	return channelRest;
	    }

	    /**
	     * Delegates to internalInvoke from the parent class, passing the appapi code as the
	     * address and the parameter map as the body.
	     */
	    protected String invoke(String url, Map request) {
        return internalInvoke(url, request);
	    }
	    
	    /**
	     * With the HTTP retype this null return makes send throw through checkHttpInvokeResult.
	     */
	    protected String httpInvoke(ChannelRequest channelRequest) {
	        return null;
	    }
	    
	    /**
	     * Failures up to parameter binding come back as a request with success false and a bmsg
	     * text, which send turns into an exception; a blank or unparseable extension throws
	     * RuntimeException directly instead. success becomes true only after every step passes.
	     */
	    protected ChannelRequest buildApiReuestParam(String channelApiCode,CmChannelClear cmChannelClear){
	    	
	    	ChannelRequest channelRequest=new ChannelRequest();
	    	channelRequest.setSuccess(false);
	    	if(StringUtils.isBlank(channelApiCode) ||null==cmChannelClear){
	    		logger.error(SYS_CODE +".buildApiReuestParam.null");
	    		channelRequest.setBmsg("参数为空");
	    		return channelRequest;
	    	}
	    	String fchannelCode = getFchannelCode();

	        if (StringUtils.isBlank(fchannelCode)) {
	        	logger.error(SYS_CODE +".buildApiReuestParam.fchannelCode",fchannelCode);
	        	channelRequest.setBmsg("fchannelCode");
	        	return channelRequest;
	        }
	        // The clearing record is stamped with this service's channel code before any lookup,
	        // so later reads of getChannelClearFchannel, such as the getConfigMap calls below, see
	        // the same code.
	        cmChannelClear.setChannelClearFchannel(fchannelCode);

	        CmFchannelApi cmFchannelApi = getCmFchannelApi(fchannelCode, channelApiCode, cmChannelClear.getTenantCode());
	        if (null == cmFchannelApi) {
	        	logger.error(SYS_CODE +".buildApiReuestParam.cmFchannelApi",fchannelCode+":"+channelApiCode+":"+cmChannelClear.getTenantCode()+":");
	        	channelRequest.setBmsg("API未设置1");
	        	return channelRequest;
	        }
	        channelRequest.setCmFchannelApi(cmFchannelApi);
	        channelRequest.setApiRetype(cmFchannelApi.getFchannelApiRetype());
	        channelRequest.setChannelApiCode(channelApiCode);

	        // Used only in the error log: channel code, API code, input-parameter type code and
	        // tenant joined by hyphens.
	        String paramkey = fchannelCode + "-" + channelApiCode + "-" + ChannelApiParamType.IN.getCode() + "-" + cmChannelClear.getTenantCode();

	        List<CmFchannelApiparam> apiparamList = getCmFchannelApiparam(fchannelCode, channelApiCode, ChannelApiParamType.IN.getCode(), cmChannelClear.getTenantCode());
	        if (ListUtil.isEmpty(apiparamList)) {
	        	logger.error(SYS_CODE +".buildApiReuestParam.apiParamStr",paramkey);
	        	channelRequest.setBmsg("apiParam未设置");
	        	return channelRequest;
	        }

	        String proappCode = "";
	        String return_url="";
	        if(StringUtils.isBlank(cmChannelClear.getExtension())){
	        	logger.error(SYS_CODE +".buildApiReuestParam.Extension","扩展字段值不存在");
	        	throw new RuntimeException("扩展字段值不存在");
	        }
	        // The extension must parse as a string-to-string map; its wap_name becomes proappCode
	        // for the bank and configuration lookups, and a blank value becomes the empty string.
	        Map<String,String> exmap=JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(),String.class,String.class);
	        if(null ==exmap){
	        	logger.error(SYS_CODE +".buildApiReuestParam.exmap","扩展字段值转换异常");
	        	throw new RuntimeException("扩展字段值转换异常");
	        }
	        
	        proappCode=exmap.get("wap_name");
	        if(StringUtils.isBlank(proappCode)){
	        	proappCode="";
	        }
            return_url=exmap.get("return_url");
            if( StringUtils.isBlank(return_url)){
            	return_url="";
            }
	        Map<String, String> configMap=new HashMap<String, String>();
	        // Account-specific configuration is loaded when a bank account is selected; otherwise
	        // the configuration is loaded under the PRO scope code.
	        CmFchannelBank cmFchannelBank = makeFchannelBank(fchannelCode, cmChannelClear,proappCode);
	        if(null != cmFchannelBank){
	            configMap = getConfigMap(cmChannelClear.getChannelClearFchannel(), cmFchannelBank.getFchannelBankCode(), fchannelCode, proappCode, cmChannelClear.getTenantCode());
	            logger.info(SYS_CODE +".buildApiReuestParam.cmFchannelBank"+".cmFchannelBankList",configMap.toString());
	        } else {
	            //加载账户配置无则用 公用信息
	            configMap = getConfigMap(cmChannelClear.getChannelClearFchannel(), ChannelConfigScope.PRO.getCode(), fchannelCode, proappCode, cmChannelClear.getTenantCode());
	            logger.info(SYS_CODE +".buildApiReuestParam.cmFchannelBank"+".cmFchannelBank",configMap.toString());
	        }
	       
	        channelRequest.setConfigMap(configMap);
	        // buildParamMap must run after setConfigMap and before buildHtmlStr, because the HTML
	        // script reads both the configuration and the request data that buildParamMap stores.
	        if(!buildParamMap(channelRequest,configMap,apiparamList,cmChannelClear,cmFchannelApi,cmFchannelBank)){
	        	 logger.error(SYS_CODE +".buildApiReuestParam.buildParamMap");
	        	channelRequest.setBmsg("参数绑定失败");
	        	return channelRequest;
	        }
	        // HTML is generated only for HTML-type APIs that carry a call-extension script.
	        if(ChannelApiRetype.HTML.getCode().equals(channelRequest.getApiRetype())&&StringUtils.isNotBlank(cmFchannelApi.getFchannelApiCallext())){
	        	buildHtmlStr(channelRequest,cmFchannelApi.getFchannelApiCallext(),cmFchannelApi);
	        }
	        channelRequest.setSuccess(true);
	         return channelRequest;
	    }
	    /**
	     * Prints the placeholder replacement and a host extraction; for the sample URL the second
	     * line is "123", since text starts after "//" at index 7 and the third "/" sits at index
	     * 10.
	     */
	    public static void main(String[] args) {
	    	
	    	String s="http://[return_url]/paas/shop-master/index.html#/transition";
	    	System.out.println(s.replaceAll("\\[return_url\\]","test"));
	    	String value="http://123/paas/shop-master/index.html#/transition";
	    	System.out.println(value.substring(value.indexOf("//")+2,getIndexOf(value,"/",3)));
	    	
		}
	    /**
	     * 通过下标数获取指定字符所在位置
	     * @param data
	     * @param str
	     * @param num
	     * @return
	     */
	    public static int getIndexOf(String data,String str,int num){
	    	Pattern pattern = Pattern.compile(str);
	    	Matcher findMatcher = pattern.matcher(data); 
	    	int number = 0;
	    	while(findMatcher.find()) { 
	    		number++; 
	    		if(number == num){ 
	    			break; 
	    		} 
	    	} 
	    	return findMatcher.start(); 
	    }
	    /**
	     * Candidate accounts come from the cache by the narrowest key first; for channel F1,
	     * tenant T1, channel code C1 and proapp P1 that is "F1-T1-C1-P1" in the proapp group, then
	     * "F1-T1-C1" in the channel group, then "F1-T1" in the bank group.
	     */
	    private CmFchannelBank makeFchannelBank(String fchannelCode, CmChannelClear cmChannelClear,String proappCode) {
	        if (StringUtils.isBlank(fchannelCode) ||null==cmChannelClear) {
	            logger.error(SYS_CODE + ".makeCmFchannelBack", "is null");
	            return null;
	        }
	        cmChannelClear.getExtension();
	        Map<String, String> exmap=JsonUtil.buildNormalBinder().getJsonToMap(cmChannelClear.getExtension(),String.class,String.class);
	        UmUserinfoDomainBean umUserinfoDomainBean =null;
	        // The user record is fetched only when the extension has a userPcode; without it
	        // makeCheckConf always fails, so only an account with area "all" can be chosen.
	        if(MapUtil.isNotEmpty(exmap) &&StringUtils.isNotBlank(exmap.get("userPcode"))){
	        	umUserinfoDomainBean = getUmUserinfoDomainBean(cmChannelClear.getTenantCode(), exmap.get("userPcode"));
	        }
	        List<CmFchannelBank> cmFchannelBankList = DisUtil.getMapListJson(FCHANNEL_SMALL_PROAPP_BANK,fchannelCode + "-" + cmChannelClear.getTenantCode()+"-"+cmChannelClear.getChannelCode()+"-"+proappCode, CmFchannelBank.class);
	        if (ListUtil.isEmpty(cmFchannelBankList)) {
	        	cmFchannelBankList = DisUtil.getMapListJson(FCHANNEL_SMALL_BANK,fchannelCode + "-" + cmChannelClear.getTenantCode()+"-"+cmChannelClear.getChannelCode(), CmFchannelBank.class);
	        }
	        if (ListUtil.isEmpty(cmFchannelBankList)) {
	            cmFchannelBankList = DisUtil.getMapListJson(CACHE_KEY_BANK, fchannelCode + "-" + cmChannelClear.getTenantCode(), CmFchannelBank.class);
	        }
	        //查询条件
	        if (ListUtil.isNotEmpty(cmFchannelBankList)) {
	            // List order decides: the first account with area "all" or whose configuration
	            // rules match the user wins, and null is returned when none qualifies.
	            for (CmFchannelBank cmFchannelBank : cmFchannelBankList) {
	            	String fchannelBankArea=cmFchannelBank.getFchannelBankArea();
	            	//全国信息
	            	if(StringUtils.isNotBlank(fchannelBankArea) &&"all".equals(fchannelBankArea)){
	            		return cmFchannelBank;
	            	}
	                List<CmFchannelBankconfig> whUserwhConfDomainList = cmFchannelBank.getCmFchannelBankconfigList();
	                boolean falg = makeCheckConf(umUserinfoDomainBean, whUserwhConfDomainList,proappCode);
	                if (falg) {
	                    return cmFchannelBank;
	                }
	            }
	        } else {
	            logger.error(SYS_CODE + ".makeCmFchannelBack.cmFchannelBankList", "cmFchannelBankList is null");
	        }

	        return null;
	    }
	    /**
	     * Queries the user service by tenant and, when given, user code, and returns the first row
	     * of the page; an empty or missing result is logged and gives null.
	     */
	    public UmUserinfoDomainBean getUmUserinfoDomainBean(String tenantCode, String userinfoCode) {
	        Map paramMap = new HashMap();
	        paramMap.put("tenantCode", tenantCode);
	        if (StringUtils.isNotBlank(userinfoCode)) {
	            paramMap.put("userinfoCode", userinfoCode);
	        }

	        Map invokeMap = new HashMap();
	        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
	        QueryResult<UmUserinfoDomainBean> quresult = getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);
	        if (quresult != null && !ListUtil.isEmpty(quresult.getList())) {
	            return (UmUserinfoDomainBean) quresult.getList().get(0);
	        }
	        logger.error(SYS_CODE + ".getCompname", invokeMap.toString());
	        return null;
	    }
	    /**
	     * True only when a user record and at least one config row exist and every grouped rule
	     * passes; proappCode is added to the user's fields so rules can also test the application.
	     */
	    private boolean makeCheckConf(UmUserinfoDomainBean umUserinfoDomainBean, List<CmFchannelBankconfig> cmFchannelBankconfigList,String proappCode) {
	        if (null == umUserinfoDomainBean || ListUtil.isEmpty(cmFchannelBankconfigList)) {
	            return false;
	        }
	        boolean falg = false;
	        Map<String, Object> objMapMen = makeObjectMen(umUserinfoDomainBean);
	        if(StringUtils.isNotBlank(proappCode)){
	        	objMapMen.put("proappCode",proappCode);
	        }
	        if (ListUtil.isNotEmpty(cmFchannelBankconfigList)) {
	            Map<String, List<String>> map = null;
	            map = makeWhUserwhConf(cmFchannelBankconfigList);
	            logger.error(".makeCheckConf"+map+".objMapMen"+JsonUtil.buildNonDefaultBinder().toJson(objMapMen));
	            if (checkConf(map, objMapMen)) {
	                falg = true;
	                return falg;
	            }
	        }
	        return falg;
	    }

	    /**
	     * Round-trips the bean through JSON to get its properties as a name-to-value map, which
	     * checkConf reads by field name; a null bean gives an empty map.
	     */
	    protected Map<String, Object> makeObjectMen(UmUserinfoDomainBean umUserinfoDomainBean) {
	        Map<String, Object> obj = new HashMap<String, Object>();
	        if (null != umUserinfoDomainBean) {
	        	obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean), String.class, Object.class));
	        }
	        return obj;
	    }
	    /**
	     * 配置处理成一组一组的map数据
	     * 
	     * @param cmFchannelBankconfigList
	     * @return
	     */
	    private Map<String, List<String>> makeWhUserwhConf(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
	        // A blank term is written back into the config object as "=". Rows sharing key and
	        // term gather their values, e.g. two roleCode rows with blank term and values A and B
	        // give {"roleCode|=": [A, B]}.
	        if (ListUtil.isEmpty(cmFchannelBankconfigList)) {
	            return null;
	        }
	        Map<String, List<String>> map = new HashMap<String, List<String>>();
	        for (CmFchannelBankconfig cmFchannelBankconfig : cmFchannelBankconfigList) {
	        	 if (StringUtils.isBlank(cmFchannelBankconfig.getFchannelBankconfigTerm())) {
	        		 cmFchannelBankconfig.setFchannelBankconfigTerm("=");
	                }
	            List<String> list = map.get(cmFchannelBankconfig.getFchannelBankconfigKey() +"|"+cmFchannelBankconfig.getFchannelBankconfigTerm());
	            if (null == list) {
	                list = new ArrayList<String>();
	                map.put(cmFchannelBankconfig.getFchannelBankconfigKey() +"|"+cmFchannelBankconfig.getFchannelBankconfigTerm(), list);
	            }
	            list.add(cmFchannelBankconfig.getFchannelBankconfigValue());
	        }
	        return map;
	    }
	    /**
	     * A rule map with no entries matches everyone. Each key is "field|term"; the user field is
	     * read by name and must satisfy cond for every key. A comma-separated string value (comma
	     * not in first position) is tried part by part, and it matches when any part passes,
	     * otherwise it causes a mismatch.
	     */
	    private boolean checkConf(Map<String, List<String>> map, Object obj) {
	        if (null == map || map.isEmpty()) {
	            return true;
	        }
	        boolean flag = true;
	        String term="";
	        String key="";
	        for (String keys : map.keySet()) {
	        	
	        	String[] keyStr  =keys.split("\\|");
	        	if(null ==keyStr ||keyStr.length==0){
	        		continue;
	        	}
	        	key=keyStr[0];
	        	if(keyStr.length>1){
	        		term=keyStr[1];
	        	}
	        	
	            // For example a field value "A,B" checked against rule values [B] under "=" passes
	            // on its second part, while a plain "A" would make the whole check fail.
	            Object objValue = BeanUtils.newForceGetProperty(obj, key);
	            List<String> valueList = map.get(keys);
	            if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
	                String[] otrs = objValue.toString().split("\\,");
	                boolean matched = false;
	                for (String o : otrs) {
	                    if (cond(valueList,term, o)) {
	                        matched = true;
	                        break;
	                    }
	                }
	                if (!matched) {
	                    flag = false;
	                    break;
	                }
	            }else {
	                if (!cond(valueList,term, objValue)) {
	                    flag = false;
	                    break;
	                }
	            }
	        }
	        return flag;
	    }
	    /**
       * 条件范围判断
       * @param valueList
       * @param term
       * @param objValue
       * @return
       */
      private boolean cond(List<String> valueList,String term, Object objValue) {
          // An empty value list fails every term. Numeric terms compare only the first configured
          // value with the field, both parsed by Integer.valueOf, so non-numeric text throws
          // NumberFormatException; a blank or null side counts as 0. "<" passes when the
          // configured value is below the field, ">" when above, ">=" when at least, "=<" when at
          // most; rule 18 under "<" with field 20 passes because 18 >= 20 is false.
          if (ListUtil.isEmpty(valueList)) {
              return false;
          }
          if(StringUtils.isBlank(term)){
          	term="=";
          }
          boolean flag = true;
          String value = valueList.get(0);
          if("<".equals(term)){
          	 if (StringUtils.isBlank(value)) {
	             value = "0";
	              }
	              if (null == objValue) {
	              objValue = "0";
	                }
	              if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
	                      flag = false;
	                    }
          }else if(">".equals(term)){
          	 if (StringUtils.isBlank(value)) {
	             value = "0";
	              }
	              if (null == objValue) {
	              objValue = "0";
	                }
	              if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
	                      flag = false;
	                    }
          }else if(">=".equals(term)){
          	 if (StringUtils.isBlank(value)) {
	             value = "0";
	              }
	              if (null == objValue) {
	              objValue = "0";
	                }
	              if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
	                      flag = false;
	                    }
          }else if("=<".equals(term)){
          	 if (StringUtils.isBlank(value)) {
	              value = "0";
	               }
	               if (null == objValue) {
	               objValue = "0";
	                 }
	               if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
	                       flag = false;
	                     }
          }
          else if("!=".equals(term)){
        	  // "!=" passes when the field's text is none of the configured values; a null field
        	  // is compared as "".
        	  if (null == objValue) {
                  objValue = "";
                }
              if (valueList.contains(objValue.toString())) {
                  flag = false;
                }
          }else{
        	  // Any other term, including "=", passes only when the field's text equals one of the
        	  // configured values; a null field is compared as "".
        	  if (null == objValue) {
                  objValue = "";
                }
              if (!valueList.contains(objValue.toString())) {
                  flag = false;
                }
          }
         
          return flag;
      }
	    
	    /**
	     * Evaluates the call-extension script with the request data as map, the API definition and
	     * the configuration as config; a blank result is logged with the script and inputs but is
	     * still stored as the HTML.
	     */
	    protected void  buildHtmlStr(ChannelRequest channelRequest,String callext,CmFchannelApi cmFchannelApi){
	    	if(null ==channelRequest||StringUtils.isBlank(callext)){
	    		return ;
	    	}
	    	String htmlStr;
	    	 Map<String, Object> jsMap =new HashMap<String, Object>();
		     jsMap.put("map", channelRequest.getRequestData());
		     jsMap.put("cmFchannelApi", cmFchannelApi);
		     jsMap.put("config", channelRequest.getConfigMap());
	    	 htmlStr =(String)ScriptUtil.evel(callext, jsMap);
		    	 if(StringUtils.isBlank(htmlStr) ){
		    		 logger.error(SYS_CODE + ".buildHtmlStr.htmlStr",callext);
		    		 logger.error(SYS_CODE + ".buildHtmlStr.htmlStr",jsMap.toString());
		    	  }
	    	 channelRequest.setHtmlStr(htmlStr);
	    }
	    /**
	     * Requires a non-empty configuration and parameter list; otherwise false makes the caller
	     * report a binding failure.
	     */
	    private boolean buildParamMap(ChannelRequest channelRequest,Map<String, String> configMap,List<CmFchannelApiparam> apiparamList,CmChannelClear cmChannelClear,CmFchannelApi cmFchannelApi,CmFchannelBank cmFchannelBank){
	    	if(null ==channelRequest){
	    		logger.error(SYS_CODE + ".buildParamMap.channelRequest");
	    		return false;
	    	}
	    	if(null ==configMap ||configMap.isEmpty() ||null ==apiparamList || apiparamList.isEmpty() ||null ==cmChannelClear){
	    		logger.error(SYS_CODE + ".buildParamMap.null");
	    		return false;
	    	}
	    	Map<String, String> paramMap=new HashMap<String, String>();
	    	Map<String, Object> jsMap =new HashMap<String, Object>();
	    	jsMap.put("cmChannelClear", cmChannelClear); //清分单
	        jsMap.put("config", configMap); //配置信息
	        jsMap.put("cmFchannelApi", cmFchannelApi);
	        jsMap.put("cmFchannelBank", cmFchannelBank);
	    	Object value;
	    	String vs;
	    	// The extension is exposed to scripts as extension, and its return_url also as a
	    	// top-level entry that the placeholder replacement below reads.
	    	putExtension(cmChannelClear, jsMap);
	    	Object extObj = jsMap.get("extension");
	    	if (extObj instanceof Map) {
	    		jsMap.put("return_url", ((Map<?, ?>) extObj).get("return_url"));
	    	}
	    	for (CmFchannelApiparam cmFchannelApiparam : apiparamList) {
	    		 value = "";
				 String jsstr = cmFchannelApiparam.getFchannelApiparamMcon();
				 String mname = cmFchannelApiparam.getFchannelApiparamMname();
				 // java:makeGild, java:timestamp and java:uuid run built-in generators and any
				 // other Mcon text runs as a script over jsMap; without Mcon the Mname is read as
				 // a property path on jsMap, and with neither the value stays "". A uuid value has
				 // 32 characters because its hyphens are removed.
				 if (StringUtils.isNotBlank(jsstr)) {
					 if(jsstr.equals("java:makeGild")){
						 value=makeGild(cmChannelClear, cmFchannelApi, configMap);
					 }else if(jsstr.equals("java:timestamp")){
						 value= DateUtils.parseDateTime(new Date());
					 }else if(jsstr.equals("java:uuid")){
						 value= UUID.randomUUID().toString().replaceAll("-","");
					 }else{
						 value = ScriptUtil.evel(jsstr, jsMap);
					 }
	    			
	    		 }else if (StringUtils.isNotBlank(mname)){
	    			 value =BeanUtils.forceGetProperty(jsMap, mname);
	    		 }
				 
				 vs=String.valueOf(value);
				if(StringUtils.isNotBlank(vs) ) {
					// Any "[return_url]" text is replaced with the extension's return_url, and
					// quoteReplacement keeps a "$" or "\" in that URL literal; when return_url is
					// absent or blank the placeholder stays in the value.
					if( vs.indexOf("[return_url]")>=0) {
						Object jm=jsMap.get("return_url");
						if(null !=jm && StringUtils.isNotBlank(jm.toString())) {
							value = vs.replaceAll("\\[return_url\\]", Matcher.quoteReplacement(jm.toString()));
						}
					}
				}
				
				 // The stored value is String.valueOf(value), so a null from a script or property
				 // lookup becomes the text "null" and an empty result stays "". The [return_url]
				 // check above stores the replaced string back into value when return_url is set.
				 paramMap.put(cmFchannelApiparam.getFchannelApiparamKey(), String.valueOf(value));
	    	}
	    	// Signing runs only after the parameter map and clearing record are on the request, so
	    	// the sign service sees the final values.
	    	channelRequest.setRequestData(paramMap);
	    	channelRequest.setCmChannelClear(cmChannelClear);
	    	logger.info(SYS_CODE + ".buildParamMap.SIGN",cmFchannelApi.getFchannelApiSecure());
	    	if (ChannelApiSign.SIGN.getCode().equals(cmFchannelApi.getFchannelApiSecure())){
	    		getChannelSignService().sign(channelRequest);
            	}
	    	return true;
	    }
	    /**
		 * 放入扩展字段值
		 * @param cmChannelClear
		 * @param jsMap
		 */
		private void putExtension(CmChannelClear cmChannelClear, Map<String, Object> jsMap){
			// Values are parsed as Object, unlike the string-only parse in buildApiReuestParam, so
			// scripts can read non-string extension values.
			if (cmChannelClear==null) {
				return;
			}
			if (StringUtils.isNotBlank(cmChannelClear.getExtension())) {
				String extJsonStr = cmChannelClear.getExtension();
				Map<String, Object> extMap = JsonUtil.buildNormalBinder().getJsonToMap(extJsonStr, String.class, Object.class);
				jsMap.put("extension", extMap);
			}
		}
	    /**
	     * Properties copied from the API definition overwrite same-named ones from the clearing
	     * record, and the setters below then fix the channel code, API types, account names and
	     * tenant. Any exception is logged and yields null, which buildParamMap stores as "null".
	     */
	    private String makeGild(CmChannelClear cmChannelClear, CmFchannelApi cmFchannelApi,Map<String, String> configMap) {
	        if (null == cmChannelClear || null == cmFchannelApi) {
	            return null;
	        }
	        CmChannelGildDomain cmChannelGildDomain=new CmChannelGildDomain();
	        try {
	            BeanUtils.copyAllPropertys(cmChannelGildDomain, cmChannelClear);
	            BeanUtils.copyAllPropertys(cmChannelGildDomain, cmFchannelApi);
	            // 特殊的-- code特殊
	            cmChannelGildDomain.setChannelClearFchannel(getFchannelCode());
	            cmChannelGildDomain.setChannelApiCtype(cmFchannelApi.getFchannelApiCtype());
	            cmChannelGildDomain.setChannelApiType(cmFchannelApi.getFchannelApiType());
	            cmChannelGildDomain.setAccountExname(cmChannelClear.getFaccountAname());
	            cmChannelGildDomain.setBankName(cmChannelClear.getFaccountName());
	            cmChannelGildDomain.setTenantCode(cmChannelClear.getTenantCode());
	            return JsonUtil.buildNormalBinder().toJson(cmChannelGildDomain);
	        } catch (Exception e) {
	            logger.error("cmc.ChannelBaseService.makeGild.e", e);
	        }
	        return null;
	    }
	    /**
	     * Rejects a null or empty HTTP reply with an ApiException, so on the HTTP path send never
	     * passes an empty reply to buildResponeBank.
	     */
	    private void checkHttpInvokeResult(String res) {
	        if (StringUtils.isEmpty(res)) {
	            throw new ApiException(SYS_CODE + ".checkHttpInvokeResult", "http请求结果返回值为空");
	        }
	        
	    }
	    
	    /**
	     * Returns null for a missing or empty inbound request and for any exception from the sign
	     * service; otherwise returns the sign service's result.
	     */
	    @Override
	    protected ChannelRest verifySign(BankRequest bankRequest) {
	        if (null == bankRequest || null == bankRequest.getRequestData() || bankRequest.getRequestData().isEmpty()) {
	            return null;
	        }
	        try {
	            ChannelRest channelRest=getChannelSignService().verifySign(bankRequest);
	            return channelRest;
	        } catch (Exception e) {
	        }
	        return null;
	    }
}
