/*
 * Spring MVC controller under /laserIr that takes third-party HTTP calls and hands them on to
 * message routing. The /http/ex endpoint reads a JSON map, parses its inMessage field into an
 * InMessage and passes it to execute(InMessage). That method finds a MessageChannel bean through
 * the message's router property and sends the message, and the OutMessage result is written back
 * as JSON. The other endpoints delegate to the inherited invoke with routerDire; the path-variable
 * forms first copy their URL segments onto request attributes. Most failures in the /http/ex path
 * become an OutMessage("error", stepName) rather than an exception.
 */
package com.talvibex.laser.service.esb.rest.ir.controller;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.rest.controller.HttpSupper;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.MessageChannel;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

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
     * Both values are static and shared by every request: routerDire is passed to each inherited
     * invoke call, and sys_code prefixes the log keys.
     */
    private static String routerDire="0",sys_code="InWareHttpController";
    
    protected final OpenLogUtil logger = new OpenLogUtil(this.getClass());
    private static final long serialVersionUID = -3303989459344719626L;
    
    //第三方请求 post请求
    @RequestMapping(value = "/http/ex",method = RequestMethod.POST)
    public void postUrl(HttpServletRequest request, HttpServletResponse response, @RequestBody Map<String,String> map){
    	// Start time for the elapsed-time log written after dispatch.
    	long startime=System.currentTimeMillis();
		// Missing map keys get defaults: inMessage and method become empty strings, and tenantCode
		// becomes "00000000". The method and tenantCode values are used only in log text here.
		String inMessageStr=null!=map.get("inMessage")?map.get("inMessage"):"";
		String tenantCode=null==map.get("tenantCode")?"00000000":map.get("tenantCode");
		String method=null!=map.get("method")?map.get("method"):"";
		InMessage inMessage=null;
		if(StringUtils.isNotBlank(inMessageStr)){
			try {
				// If parsing throws, the error is logged and inMessage stays null, which the null
				// check below turns into an error reply.
				inMessage=(InMessage)JsonUtil.buildNormalBinder().getJsonToObject(inMessageStr,InMessage.class);
			} catch (Exception e) {
				logger.error("HttpController.ex.e",inMessage,e);
			}
		}
		OutMessage outMessage=null;
		// inMessage is null here when the field was blank or unparsable; the whole map is logged
		// and the caller gets error "newinMessage".
		if(null==inMessage){
			logger.error( sys_code+".newinMessage",method+"【"+tenantCode+"】"+JsonUtil.buildNormalBinder().toJson(map));
			outMessage=new OutMessage("error","newinMessage");
		}else{
			outMessage=execute(inMessage);
		}
		long endtime=System.currentTimeMillis();
		// Elapsed milliseconds: for example, a start of 1000 and an end of 1250 logs 250.
		logger.info("HttpController.ex.time",method+"【"+tenantCode+"】耗时【"+(endtime-startime)+"】");
		// CORS header that allows any origin; the content type with utf-8 is set before getWriter
		// so the writer uses that charset.
		response.addHeader("Access-Control-Allow-Origin", "*");
        response.setContentType("application/json;charset=utf-8");
        try {
			// A write failure is only logged and is not rethrown, so the caller may get an empty
			// or partial body.
			response.getWriter().print(JsonUtil.buildNormalBinder().toJson(outMessage));
		} catch (Exception e) {
			logger.error( sys_code+".e",method+"【"+tenantCode+"】",e);
		} 
    }
    
	
    //第三方请求 post请求
    @RequestMapping(value = "/http/post",method = RequestMethod.POST)
    public void execute(HttpServletRequest request,HttpServletResponse response){
    	// POST and GET on these paths share one route; all request handling happens in the
    	// inherited invoke.
    	this.invoke(request, response, routerDire);
    }
    
    //第三方请求get请求
    @RequestMapping(value = "/http/get",method = RequestMethod.GET)
    public void get(HttpServletRequest request,HttpServletResponse response){
    	this.invoke(request, response, routerDire);
    }

    @RequestMapping("/http/{fchannelCode}/{method}/{version}/{tenantCode}/{charset}/{app_id}")
    public  void  executeAll(HttpServletRequest request,HttpServletResponse response,
    		@PathVariable(value = "fchannelCode") String  fchannelCode,
            @PathVariable(value = "method") String  method,
            @PathVariable(value = "version") String  version,
            @PathVariable(value = "tenantCode") String  tenantCode,
            @PathVariable(value = "charset") String  charset,
            @PathVariable(value = "app_id") String  app_id,
            @RequestBody(required = false) String resStream
            ){
    	// Six-segment form of the path, so channelCode is passed as null.
    	executeCom(request,response,fchannelCode,null,method,version,tenantCode,charset,app_id,resStream);
    }

    /**
     * Seven-segment form with an extra channelCode segment; Spring tells the two executeAll
     * mappings apart by the number of path segments.
     */
    @RequestMapping("/http/{fchannelCode}/{channelCode}/{method}/{version}/{tenantCode}/{charset}/{app_id}")
    public  void  executeAll(HttpServletRequest request,HttpServletResponse response,
    		@PathVariable(value = "fchannelCode") String  fchannelCode,
    		@PathVariable(value = "channelCode") String  channelCode,
            @PathVariable(value = "method") String  method,
            @PathVariable(value = "version") String  version,
            @PathVariable(value = "tenantCode") String  tenantCode,
            @PathVariable(value = "charset") String  charset,
            @PathVariable(value = "app_id") String  app_id,
            @RequestBody(required = false) String resStream
    		){
    	executeCom(request,response,fchannelCode,channelCode,method,version,tenantCode,charset,app_id,resStream);
    }
    
    /**
     * Shared body of both executeAll mappings: it puts the path values on the request as
     * attributes, then calls the inherited invoke with that request.
     */
    public void executeCom(HttpServletRequest request,HttpServletResponse response,    		
    		@PathVariable(value = "fchannelCode") String  fchannelCode,
    		@PathVariable(value = "channelCode") String  channelCode,
            @PathVariable(value = "method") String  method,
            @PathVariable(value = "version") String  version,
            @PathVariable(value = "tenantCode") String  tenantCode,
            @PathVariable(value = "charset") String  charset,
            @PathVariable(value = "app_id") String  app_id,
            @RequestBody(required = false) String resStream
    		){
    	// Each attribute is set even when its value is null, as channelCode is for the six-segment
    	// form.
    	if(null!=request){
 			request.setAttribute("method",  method);
 			request.setAttribute("version",  version);
 			request.setAttribute(HttpUtil.BANK_TENANTCODE,  tenantCode);
 			request.setAttribute("charset",  charset);
 			request.setAttribute("app_id",  app_id);
 			request.setAttribute(HttpUtil.BANK_FCHANNELCODE,  fchannelCode);
 			request.setAttribute("channelCode",  channelCode);
 		}
    	// The raw body is stored only when it is not blank, so an empty body leaves the
    	// "resStream" attribute unset.
    	if(StringUtils.isNotBlank(resStream)){
    		 request.setAttribute("resStream",  resStream);
    	}
		this.invoke(request, response, routerDire);
    }
    
  
    
    /**
     * Checks a chain in order: the message, its Invoke, the Invoke's apiRouterProperty, then the
     * channel bean. The first missing link returns OutMessage("error", name of that link) and logs
     * it under sys_code.
     */
    public OutMessage execute(InMessage inMessage){
    	
    	if(null==inMessage){
    		logger.error( sys_code+".inMessage");
    		return new OutMessage("error", "inMessage");
    	}
		Invoke invoke=inMessage.getInvoke();
		if(null==invoke){
			logger.error( sys_code+".invoke",JsonUtil.buildNormalBinder().toJson(inMessage));
			return new OutMessage("error", "invoke");
		}
		if(null==invoke.getApiRouterProperty()){
			logger.error( sys_code+".apiRouterProperty",invoke.getRouterServiceName());
			return new OutMessage("error", "apiRouterProperty");
		}
		// The bean is looked up by the router property's service message id, which is therefore a
		// bean name.
		Object channelBean = SpringApplicationContextUtil.getBean(invoke.getApiRouterProperty().getRouterServicemessid());
		// A bean that is not a MessageChannel is treated the same as a missing one.
		MessageChannel messageChannel = channelBean instanceof MessageChannel ? (MessageChannel) channelBean : null;
		if(null==messageChannel){
			logger.error( sys_code+".messageChannel",invoke.getApiRouterProperty().getRouterServicemessid());
			return new OutMessage("error", "messageChannel");
		}
		// The channel's reply goes back unchanged; in postUrl it becomes the JSON response body.
		return messageChannel.send(inMessage);  
    }

    /**
     * Standalone entry point that runs outside Spring. It parses a fixed sample string with the
     * same binder the endpoints use and prints the reObj of the resulting OutMessage.
     */
    public static void main(String[] args) {
		String js="<OutMessage xmlns=\"\"><invokeId/><opErrorType>OK</opErrorType><opErrorCode/><opErrorMsg/><errorCode/><msg/><subCode/><subMsg/><header/><body/><reObj>{\"openId\":null,\"userinfoParentCode\":null,\"userinfoParentMap\":null,\"flag\":false,\"msg\":\"用户名或者密码不匹配！\",\"userinfoParentName\":null,\"userId\":null,\"userCode\":null,\"userName\":null,\"userNickname\":null,\"userRelname\":null,\"userEmial\":null,\"userPhone\":null,\"userBirthday\":null,\"userQq\":null,\"userTel\":null,\"userPwsswd\":null,\"userPaywd\":null,\"userType\":null,\"userMsg\":null,\"userImgpath\":null,\"userImgurl\":null,\"gmtValid\":null,\"gmtCreate\":null,\"gmtModified\":null,\"memo\":null,\"userPcode\":null,\"dataState\":null,\"roleCode\":null,\"demoFlag\":null,\"tenantCode\":null,\"userOpenid\":null,\"employeeCode\":null,\"userSex\":null,\"agentFlag\":null,\"merberCompname\":null,\"userinfoQuality\":null,\"userOcode\":null,\"userinfoOcode\":null,\"userinfoType\":null,\"userinfoMap\":null,\"provinceName\":null,\"areaName\":null,\"cityName\":null,\"companyType\":null,\"roadCode\":null,\"roadName\":null,\"provinceCode\":null,\"cityCode\":null,\"areaCode\":null,\"userinfoLevel\":null,\"partnerType\":null,\"partnerCode\":null,\"groupCode\":null,\"groupName\":null,\"qualityQtypeCode\":null,\"qualityQtypeName\":null,\"userinfoSort\":null,\"userinfoDischannelcode\":null,\"userinfoDischannelname\":null,\"departCode\":null,\"departName\":null,\"employeeName\":null,\"companyCode\":null,\"userinfoOrder\":null}</reObj><sign/><success>true</success><fail>false</fail><opSuccess>true</opSuccess><error>false</error></OutMessage>";
		OutMessage outMessage=(OutMessage) JsonUtil.buildNormalBinder().getJsonToObject(js, OutMessage.class);
		System.out.println(outMessage.getReObj());
	}
   
}
