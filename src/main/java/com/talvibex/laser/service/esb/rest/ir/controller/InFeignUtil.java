/*
 * Builds the ProxyMessage for the proxy pipeline from a ProxyContext and, when one is present, the
 * servlet request it carries. execute reuses the context's message and parameter map if they
 * exist, and stamps them with the numeric router direction and an HTTP SysMessage. It then merges
 * selected request attributes and the query parameters into allParamMap, with attributes taking
 * precedence. Displaced values, and parameters named in the request's ignore set, go to
 * sysParamMap instead.
 */
package com.talvibex.laser.service.esb.rest.ir.controller;

import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.rest.controller.HtmlUtil;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.core.SysMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.OpenUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class InFeignUtil {
    private static final SupperLogUtil logger = new SupperLogUtil(InFeignUtil.class);

    public static String PARAM_REQUEST = "request";
    public static String PARAM_RESPONE = "response";
	 public static String   BANK_CHANNELCODE = "channelClearFchannel";  //结算渠道
    public static  String   BANK_TENANTCODE = "tenantCode";
    public static  String   IGNORE_KEY      = "ignoreKey";
    public static  String   BANK_SCOPE      = "fchannelConfigScope";

  
    
    public static boolean execute(ProxyContext proxyContext){
    	if(null == proxyContext){
    		 return false;
    	}
    	OutMessage outMessage=proxyContext.getOutMessage();
    	if(null == outMessage){
    		outMessage= new OutMessage();
    		proxyContext.setOutMessage(outMessage);
    	}
    	
    	// Integer.valueOf throws on a null or non-numeric direction: "0" gives 0, but "x" aborts
    	// the call.
    	int routerDire=Integer.valueOf(proxyContext.getRouterDire());
    	SysMessage sysMessage=new SysMessage();
		sysMessage.setProxyType(VfinOpenConstants.SERVER_TYPE_HTTP);
		sysMessage.setEsbHostIp(OpenUtils.getLocalNetWorkIp());
    	// An existing ProxyMessage is reused, so its parameters survive the merge.
    	ProxyMessage inMessage=proxyContext.getProxyMessage();
    	if(null ==inMessage ){
    		inMessage=new ProxyMessage();
    	}
    	
    	inMessage.setRouterDire(routerDire);
    	inMessage.setSysMessage(sysMessage);
    	// The existing map is modified in place; a fresh map is attached only at the end.
    	Map<String, String> allParamMap = inMessage.getAllParamMap();
		if(null==allParamMap){
			allParamMap=new HashMap<>();
		}
		HttpServletRequest request = (HttpServletRequest) proxyContext.paramsGet(PARAM_REQUEST);
		if(null != request){
			Map<String, String[]> ruestmap=request.getParameterMap();
			// Attached before it is filled, so entries added in the parameter loop reach the
			// message by reference.
			Map<String,Object> outParamMap = new HashMap<>();
	    	inMessage.setOpParam(outParamMap);
	    	String fchannelCode = (String)request.getAttribute(BANK_CHANNELCODE);
	    	if (StringUtils.isNotBlank(fchannelCode)) {
    			allParamMap.put(BANK_CHANNELCODE, fchannelCode);
    		}
	    	String fchannelConfigScope = (String)request.getAttribute(BANK_SCOPE);
	    	if (StringUtils.isNotBlank(fchannelConfigScope)) {
    			allParamMap.put(BANK_SCOPE, fchannelConfigScope);
    		}
	    	String channelCode = (String)request.getAttribute("channelCode");
	    	if (StringUtils.isNotBlank(channelCode)) {
    			allParamMap.put("channelCode", channelCode);
    		}
	    	String memberCode = (String)request.getAttribute("memberCode");
	    	if (StringUtils.isNotBlank(memberCode)) {
    			allParamMap.put("memberCode", memberCode);
    		}
	    	String tenantCode = (String)request.getAttribute(BANK_TENANTCODE);
    		if (StringUtils.isNotBlank(tenantCode)) {
    			allParamMap.put(BANK_TENANTCODE, tenantCode);
    		}
    		String apiCode = (String)request.getAttribute("method");
    		// A non-blank attribute overrides the map value, and the overwritten value is kept in
    		// sysParamMap. For example, map method=a with attribute method=b leaves sysParamMap
    		// method=a and allParamMap method=b. version and app_id follow the same rule.
    		if (StringUtils.isNotBlank(apiCode)) {   
    			if(allParamMap.containsKey("method")){
    				inMessage.getSysParamMap().put("method", allParamMap.get("method"));
    			}
    			allParamMap.put("method", apiCode); 
    			
    		}
    		String version = (String)request.getAttribute("version");
    		if (StringUtils.isNotBlank(version)) {
    			if(allParamMap.containsKey("version")){
    				inMessage.getSysParamMap().put("version", allParamMap.get("version"));
    			}
    			allParamMap.put("version", version);
    		}
    		String appid = (String)request.getAttribute("app_id");
    		if (StringUtils.isNotBlank(appid)) {
    			if(allParamMap.containsKey("app_id")){
    				inMessage.getSysParamMap().put("app_id", allParamMap.get("app_id"));
    			}
    			allParamMap.put("app_id", appid);
    		}
    		String resStream = (String)request.getAttribute("resStream");
    		if (StringUtils.isNotBlank(resStream)) {
    			allParamMap.put("resStream", resStream);
    		}
    		Set<String> ignoreKey=(Set<String>) request.getAttribute(IGNORE_KEY);
    		if(null!=ruestmap){
    		// Only the first value of a multi-valued parameter is used. Names in the ignore set go
    		// to sysParamMap; all others go to allParamMap, and those also listed in
    		// VfinOpenConstants.outparamMap are copied into outParamMap.
    		for (String key : ruestmap.keySet()) {
    			if("app_id".equals(key)){// app_id is taken from the request attribute below
	    	    	continue;
	    	    }
    			if(hasAttributeValue(request, key)){// value already taken from the request attribute above
    				continue;
    			}
				try {
					if(ignoreKey!=null && ignoreKey.contains(key)){
						inMessage.getSysParamMap().put(key, ruestmap.get(key) == null?null:ruestmap.get(key)[0]);
					}else{
		    	    	allParamMap.put(key, ruestmap.get(key) == null?null:ruestmap.get(key)[0]);
		    	    	if(VfinOpenConstants.outparamMap.containsKey(key)){
		    	    		outParamMap.put(key, allParamMap.get(key));
		    	    	}
					}
	    	    	
				} catch (Exception e) {
					// A failure on one parameter is logged, and the loop moves on to the next key.
					logger.error("===key===>",key,e);
				}
    	    	
    	    }
    		}
    	
			// app_id is applied again from the attribute, so the attribute value is final in
			// allParamMap. When the key is already present, sysParamMap also receives the
			// attribute value.
			appid = (String)request.getAttribute("app_id");
    		if (StringUtils.isNotBlank(appid)) {
    			if(allParamMap.containsKey("app_id")){
    				inMessage.getSysParamMap().put("app_id", appid);
    			}
    			allParamMap.put("app_id", appid);
    		}
		}
    		 // These run on every call, with or without a request, before the map is attached.
    		 HtmlUtil.makePage(allParamMap);
    		 HtmlUtil.makeDate(allParamMap);
    	    	inMessage.setAllParamMap(allParamMap);
    	    
		// Stored as both pack and proxyMessage; InFeignSupper.makeProxyMessage reads the pack
		// back.
		proxyContext.setPack(inMessage);
		proxyContext.setProxyMessage(inMessage);
		return true;
	}

	/**
	 * True only for the keys read as attributes above, not app_id, whose attribute is a non-blank
	 * String. For example, a memberCode parameter is skipped when the memberCode attribute is
	 * "M1", while a parameter named foo never is.
	 */
	private static boolean hasAttributeValue(HttpServletRequest request, String key) {
		if (null == key || !(key.equals(BANK_CHANNELCODE) || key.equals(BANK_SCOPE) || "channelCode".equals(key)
				|| "memberCode".equals(key) || key.equals(BANK_TENANTCODE) || "method".equals(key)
				|| "version".equals(key) || "resStream".equals(key))) {
			return false;
		}
		Object value = request.getAttribute(key);
		return value instanceof String && StringUtils.isNotBlank((String) value);
	}

	/**
	 * Both overloads return true without writing anything.
	 */
	public static boolean writeRetrn(ProxyContext proxyContext,boolean out){
		return true;
	}

	public static boolean writeRetrn(ProxyContext proxyContext){

	
		return true;
	}
}
