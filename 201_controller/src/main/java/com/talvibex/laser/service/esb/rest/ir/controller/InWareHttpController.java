/*
 * Exposes Spring MVC endpoints under /laserIr, each handing the HTTP request to the inherited
 * invoke with router direction "0". The fixed POST and GET paths pass the request on unchanged.
 * The two executeAll paths first go through executeCom, which copies their path segments, and a
 * non-blank body, onto the request as attributes, so later processing reads those values from the
 * request. The six-segment and seven-segment routes differ only in whether a channel code segment
 * is present.
 */
package com.talvibex.laser.service.esb.rest.ir.controller;

import com.talvibex.laser.service.esb.rest.controller.HttpSupper;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/laserIr")
public class InWareHttpController extends HttpSupper{
	/**
	 * Router direction passed on every invoke call; being static, it is shared by all handlers and
	 * every instance.
	 */
	private static String routerDire = "0";
	private static final long serialVersionUID = -3303989459344719626L;
	
	@RequestMapping(value = "/http/post",method= {  RequestMethod.POST})
	public void execute(HttpServletRequest request, HttpServletResponse response  ) {
		
		invoke(request, response, routerDire);
		
	}

	@RequestMapping(value = "/http/get",method= {RequestMethod.GET})
	public void get(HttpServletRequest request, HttpServletResponse response  ) {
		
		invoke(request, response, routerDire);
	}

    /**
     * Route without a channel code segment; it passes null for channelCode, which under the
     * Servlet API removes any channelCode attribute already on the request.
     */
    @RequestMapping("/http/{fchannelCode}/{method}/{version}/{tenantCode}/{charset}/{app_id}")  
    public void executeAll(HttpServletRequest request, HttpServletResponse response,
            @PathVariable("fchannelCode") String fchannelCode,
            @PathVariable("method") String method,
            @PathVariable("version")String version,
            @PathVariable("tenantCode") String tenantCode, 
            @PathVariable("charset") String charset, 
            @PathVariable("app_id") String app_id, 
            @RequestBody(required = false) String resStream
            ) {
            executeCom(request, response, fchannelCode,null, method, version, tenantCode, charset, app_id, resStream);
    }
    
    @RequestMapping("/http/{fchannelCode}/{channelCode}/{method}/{version}/{tenantCode}/{charset}/{app_id}")
    public void executeAll(HttpServletRequest request, HttpServletResponse response,
            @PathVariable("fchannelCode") String fchannelCode,
            @PathVariable("channelCode") String channelCode,
            @PathVariable("method") String method,
            @PathVariable("version")String version,
            @PathVariable("tenantCode") String tenantCode, 
            @PathVariable("charset") String charset, 
            @PathVariable("app_id") String app_id, 
            @RequestBody(required = false) String resStream
            ) {
        executeCom(request, response, fchannelCode, channelCode, method, version, tenantCode, charset, app_id,resStream);
    }

    public void executeCom(HttpServletRequest request, HttpServletResponse response,
            @PathVariable("fchannelCode") String fchannelCode,
            @PathVariable("channelCode") String channelCode,
            @PathVariable("method") String method,
            @PathVariable("version")String version,
            @PathVariable("tenantCode") String tenantCode, 
            @PathVariable("charset") String charset, 
            @PathVariable("app_id") String app_id, 
            @RequestBody(required = false) String resStream
            ){
    	if(null != request){
    		request.setAttribute("method", method);
            request.setAttribute("version", version);
            request.setAttribute(HttpUtil.BANK_TENANTCODE, tenantCode);
            request.setAttribute("charset", charset);
            request.setAttribute("app_id", app_id);
            request.setAttribute(HttpUtil.BANK_FCHANNELCODE, fchannelCode);
            request.setAttribute("channelCode", channelCode);
    	}
    	
    	// The body is stored only when non-blank, so an empty or whitespace body leaves any
    	// existing resStream attribute untouched.
    	if(StringUtils.isNotBlank(resStream)){
        	request.setAttribute("resStream",resStream);
        }
    	invoke(request,response, routerDire);
    }

}
