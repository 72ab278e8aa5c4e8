/*
 * Takes bank and payment-channel callbacks over HTTP, reading a connection code, channel code,
 * optional config scope, optional API name and tenant from the URL path. Every mapped method ends
 * in the eight-argument execl. It looks up a router direction for the connection code in the
 * cached HTTP server list, copies the path values onto request attributes, picks the API method
 * name and passes the request to the inherited invoke. The request attributes are how the values
 * reach invoke, so they must all be set before that call. Exceptions are logged and swallowed, so
 * the caller gets whatever the response already holds.
 */
package com.talvibex.laser.service.esb.rest.bank.controller;

import com.talvibex.laser.service.esb.core.netty.ConnServerProperty;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.rest.controller.HttpSupper;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping(value="/laserBank")
public class BankHttpController extends HttpSupper{
	private static final SupperLogUtil logger = new SupperLogUtil(BankHttpController.class);
    /**
     * Returned for a blank code, an empty cache, no matching server or a null direction, and then
     * passed to invoke as is.
     */
    private final static String ROUTER_ERROR="-1";
	private static final long serialVersionUID = -3303989459344719626L;
    /**
     * POST with a scope segment but no type, so the default API method is used.
     */
    @RequestMapping(value="/http/post/{icode}/{fchannelCode}/{fchannelConfigScope}/{tenantCode}",  method=RequestMethod.POST)
    public void execute(HttpServletRequest request, HttpServletResponse response,
    		@PathVariable(value = "icode") String icode,@PathVariable(value = "fchannelCode") String fchannelCode,@PathVariable(value = "fchannelConfigScope") String fchannelConfigScope,@PathVariable(value = "tenantCode") String tenantCode, @RequestBody(required = false) String resStream){
    	execl(request, response, icode, fchannelCode,fchannelConfigScope,tenantCode,resStream);
    }
    /**
     * No scope segment, so the scope is passed as an empty string rather than null.
     */
    @RequestMapping(value="/http/post/{icode}/{fchannelCode}/{tenantCode}",  method=RequestMethod.POST)
    public void execute(HttpServletRequest request, HttpServletResponse response,
    		@PathVariable(value = "icode") String icode,@PathVariable(value = "fchannelCode") String fchannelCode,@PathVariable(value = "tenantCode") String tenantCode,@RequestBody(required = false) String resStream){
    	 execl(request, response, icode, fchannelCode,"",tenantCode,resStream);
    }
    
    
    /**
     * No method is set here, so any HTTP verb matches; the parameter order differs from the URL
     * but binding is by name.
     */
    @RequestMapping(value="/http/post/{icode}/{fchannelCode}/{fchannelConfigScope}/{type}/{tenantCode}")
    public void execute(HttpServletRequest request, HttpServletResponse response,
    		@PathVariable(value = "icode") String icode,@PathVariable(value = "fchannelCode") String fchannelCode,@PathVariable(value = "type") String type,@PathVariable(value = "fchannelConfigScope") String fchannelConfigScope,@PathVariable(value = "tenantCode") String tenantCode, @RequestBody(required = false) String resStream){
         execl(request, response, icode, fchannelCode,fchannelConfigScope,tenantCode,resStream,type);
    }
    /**
     * Passes a null type, so execl falls back to the default API name.
     */
    private void  execl(HttpServletRequest request, HttpServletResponse response,
    		String icode,String fchannelCode,String fchannelConfigScope,String tenantCode, String resStream){
    	 execl(request, response, icode, fchannelCode,fchannelConfigScope,tenantCode,resStream,null);
    }
    private void execl(HttpServletRequest request, HttpServletResponse response,
    		String icode,String fchannelCode,String fchannelConfigScope,String tenantCode, String resStream,String type) {
          // Worked out before the try and not checked, so a "-1" result still reaches invoke.
          String routerDire = injectionRouterDire(icode);
          logger.info("银行回调："+"["+type+"="+fchannelConfigScope+"]postData["+JsonUtil.buildNormalBinder().toJson(request.getParameterMap())+"]stream:["+resStream+"]");
          try {
        	  // The raw body is exposed only when it is non-blank and the channel code contains
        	  // "wechat", "pingan" or "ceb" as a substring; for example "pingan_b2b" matches,
        	  // while other channels must use the parameter map.
        	  if(StringUtils.isNotBlank(resStream)&&(fchannelCode.indexOf("wechat")>-1||fchannelCode.indexOf("pingan")>-1||fchannelCode.indexOf("ceb")>-1)){
        		  request.setAttribute("resStream", resStream);
        	  }
        	  // Clears any app_id carried in and sets it to empty, one of the two attributes
        	  // listed by getIgnoreKey.
        	  request.removeAttribute("app_id");
        	  request.setAttribute("app_id", "");
        	  request.setAttribute(HttpUtil.BANK_SCOPE, fchannelConfigScope);
        	  request.setAttribute(HttpUtil.BANK_CHANNELCODE, fchannelCode);
        	  request.setAttribute(HttpUtil.BANK_TENANTCODE, tenantCode);
        	  // A non-blank type path segment replaces this default; for example type "a.b" sets
        	  // method to "a.b", while null or blank keeps the default.
        	  String api = "cmc.channelCall.bankChannelCallFormal";
        	  if(StringUtils.isNotBlank(type)) {
        		  api=type;
        	  }
        	  // The method and version attributes are set last, just before invoke reads them from
        	  // the request.
        	  request.setAttribute("method",api);
        	  request.setAttribute("version", "1.0");
             
        	  invoke(request, response,  routerDire);
        	  
     		} catch (Exception e) {
     			// The error is only logged, and no error response is written here.
     			logger.error("BankHttpController.execl",e);
     			e.printStackTrace();
     		}
    }
    
    /**
     * GET forms mirror the POST forms; a GET usually has no body, so resStream is normally null
     * and no "resStream" attribute is set.
     */
    @RequestMapping(value="/http/get/{icode}/{fchannelCode}/{fchannelConfigScope}/{type}/{tenantCode}",  method=RequestMethod.GET)
    public void get(HttpServletRequest request, HttpServletResponse response,
    		@PathVariable(value = "icode") String icode,@PathVariable(value = "fchannelCode") String fchannelCode,@PathVariable(value = "type") String type,@PathVariable(value = "fchannelConfigScope") String fchannelConfigScope,@PathVariable(value = "tenantCode") String tenantCode, @RequestBody(required = false) String resStream){
       execl(request, response, icode, fchannelCode,fchannelConfigScope,tenantCode,resStream,type);
 }
    @RequestMapping(value="/http/get/{icode}/{fchannelCode}/{fchannelConfigScope}/{tenantCode}",  method=RequestMethod.GET)
    public void get(HttpServletRequest request, HttpServletResponse response,
    		@PathVariable(value = "icode") String icode,@PathVariable(value = "fchannelCode") String fchannelCode,@PathVariable(value = "fchannelConfigScope") String fchannelConfigScope,@PathVariable(value = "tenantCode") String tenantCode, @RequestBody(required = false) String resStream){
    	execl(request, response, icode, fchannelCode,fchannelConfigScope,tenantCode,resStream);
    }
    @RequestMapping(value="/http/get/{icode}/{fchannelCode}/{tenantCode}",  method=RequestMethod.GET)
    public void get(HttpServletRequest request, HttpServletResponse response,
    		@PathVariable(value = "icode") String icode,@PathVariable(value = "fchannelCode") String fchannelCode,@PathVariable(value = "tenantCode") String tenantCode, @RequestBody(required = false) String resStream){
    	 // As with POST, the missing scope becomes an empty string.
    	 execl(request, response, icode, fchannelCode,"",tenantCode,resStream);
    }
    
    
    /**
     * Scans the HTTP entries of the connection cache for the first one whose conn icode equals
     * icode and returns its router direction as text. For example, a matching entry with direction
     * 2 gives "2", and a match with a null direction gives ROUTER_ERROR without checking later
     * entries.
     */
    private String injectionRouterDire(String icode){
        if(StringUtils.isBlank(icode)){
            return ROUTER_ERROR;
        }
        Map<String,List<ConnServerProperty>> cspMap =LocalCache.getConnServerMap();
        if(MapUtil.isEmpty(cspMap)){
            return ROUTER_ERROR;
        }
        List<ConnServerProperty>  cspList=cspMap.get(VfinOpenConstants.SERVER_TYPE_HTTP);
        if(ListUtil.isEmpty(cspList)){
            return ROUTER_ERROR;
        }
        for(ConnServerProperty connServerProperty:cspList){
            if(icode.equals(connServerProperty.getConnIcode())){
                Integer routerDire= connServerProperty.getRouterDire();
                if(routerDire==null){
                    return ROUTER_ERROR;
                }
                return routerDire.toString();
            }
        }
        return ROUTER_ERROR;
    }
	/**
	 * Builds a new set on every call holding the two attributes execl sets to fixed values, app_id
	 * and version, so callers can change it without affecting each other.
	 */
	public Set<String> getIgnoreKey() {
		Set<String> keys = new HashSet<String>();
		keys.add("app_id");
		keys.add("version");
		return keys;
	}

}
