/*
 * Exposes REST endpoints under /feignIr, plus Java-callable methods, that feed requests into the
 * proxy pipeline inherited from InFeignSupper, always with router direction "0". The URL handlers
 * put the API code, version, tenant and other path values on the servlet request as attributes,
 * call invoke with the request and response, and log the elapsed milliseconds. The InMessage-based
 * methods get, post and postUrl all go through executeIn, which checks the message, copies it into
 * a new ProxyContext and returns the pipeline's OutMessage. writeMessage replaces the base hook
 * with HttpUtil's reply writer.
 */
package com.talvibex.laser.service.esb.rest.ir.controller;

import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.esb.rest.feignapi.controller.HttpFeign;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/feignIr")
public class InFeignHttpController extends InFeignSupper implements HttpFeign {
	private static final long serialVersionUID = -94136488843001368L;
	private static final String sys_code = "InFeignHttpController";
	/**
	 * InFeignUtil.execute parses this with Integer.valueOf, so it must stay a numeric string.
	 */
	private static String routerDire = "0";
	protected final OpenLogUtil logger = new OpenLogUtil(this.getClass());

	/**
	 * Short form: version is fixed to "1.0" and no app_id attribute is set. InFeignUtil.execute
	 * skips the app_id query parameter and takes app_id only from the attribute, so a call on this
	 * path gets no app_id from the request.
	 */
	@RequestMapping(value = "/http/post/{apiCode}/{tenantCode}",method= {  RequestMethod.POST})
	public void executeUrl( HttpServletRequest request, HttpServletResponse response,
			@PathVariable("apiCode")String apiCode,
			@PathVariable("tenantCode") String tenantCode,
			@RequestBody(required = false) String resStream
			){
		long startime = System.currentTimeMillis();
		// Attributes are set before invoke because the pipeline reads them from the request, where
		// they take precedence over query parameters of the same name.
		request.setAttribute("method", apiCode);
    	request.setAttribute(HttpUtil.BANK_TENANTCODE, tenantCode);
    	request.setAttribute("version", "1.0");
    	
    	invoke(request, response, routerDire);
		long endtime = System.currentTimeMillis();
		logger.info("InFeignHttpController.executeUrl.time",  apiCode+"【"+tenantCode+"】耗时【"+(endtime-startime)+"】");
		
	}
	
    @RequestMapping(value = "/http/post/{apiCode}/{version}/{tenantCode}/{charset}/{app_id}",method= {  RequestMethod.POST})
    public void executeUrl( HttpServletRequest request, HttpServletResponse response,
    		@PathVariable("apiCode")String apiCode,
    		@PathVariable("version")String version,
    		@PathVariable("tenantCode")String tenantCode, 
    		@PathVariable("charset")String charset, 
    		@PathVariable("app_id")String app_id, 
            @RequestBody(required = false) String resStream
            ){
        long startime = System.currentTimeMillis();
        request.setAttribute("method", apiCode);
        request.setAttribute("version", version);
        request.setAttribute(HttpUtil.BANK_TENANTCODE, tenantCode);
        request.setAttribute("charset", charset);
        request.setAttribute("app_id", app_id);
        invoke(request, response, routerDire);
        long endtime = System.currentTimeMillis();
        logger.info("InFeignHttpController.executeUrl.time",  apiCode+"【"+tenantCode+"】耗时【"+(endtime-startime)+"】");
        
    }

	/**
	 * The body is parsed into a ProxyContext only to find a name for the timing log; the pipeline
	 * itself receives the raw request and response.
	 */
	@RequestMapping(value = "/http/post",method= {  RequestMethod.POST})
	public void execute(HttpServletRequest request, HttpServletResponse response,
			@RequestBody(required = false) String resStream
			) {
		ProxyContext proxyContext = null;
		long startime = System.currentTimeMillis();
        if(StringUtils.isNotBlank(resStream)){
        	proxyContext=(ProxyContext) JsonUtil.buildNormalBinder().getJsonToObject(resStream, ProxyContext.class);
        }
		invoke(request, response, routerDire);
		  // The log name falls back to the params' "method" entry when apiCode is blank. For
		  // example, blank apiCode with params {method=q.list} logs q.list, and a blank body logs
		  // null.
		  String url = null == proxyContext ? null : proxyContext.getApiCode();
          if(null != proxyContext && StringUtils.isBlank(url) && MapUtil.isNotEmpty(proxyContext.getParams())){
              url = (String) proxyContext.getParams().get("method");
          }
		long endtime = System.currentTimeMillis();
		logger.info("InFeignHttpController.execute.time", url+"耗时【"+(endtime-startime)+"】");
	}

	@Override	
	public boolean writeMessage(ProxyContext proxyContext){
		return HttpUtil.writeRetrn(proxyContext);
	}
	
    /**
     * Returns an error OutMessage naming the first missing piece: the message, its Invoke, or the
     * Invoke's router property. A failed property copy is swallowed, so the call continues with
     * whatever BeanUtils managed to copy. The new context carries no servlet request, so
     * InFeignUtil.execute skips its attribute and query-parameter merging.
     */
    public OutMessage executeIn(InMessage inMessage) {
    	
    	if(null == inMessage){
    		logger.error("InFeignHttpController.inMessage");
        	return new OutMessage("error", "inMessage");
    	}
    	Invoke invoke=inMessage.getInvoke();
    	if(null == invoke){
    		logger.error("InFeignHttpController.invoke", JsonUtil.buildNormalBinder().toJson(inMessage));
    		return new OutMessage("error", "invoke");
    	}
    	if(null == invoke.getApiRouterProperty()){
    		logger.error("InFeignHttpController.apiRouterProperty", invoke.getRouterServiceName());
    		return new OutMessage("error", "apiRouterProperty");
    	}
    	ProxyContext proxyContext=new ProxyContext();
    	try {
			BeanUtils.copyAllPropertys(proxyContext, inMessage);
		} catch (Exception e) {
		}
    	OutMessage outMessage=invoke(routerDire, proxyContext);
    	return outMessage;
    }
    
    /**
     * apiCode and tenantCode are used only in the timing log; routing comes from inMessage.
     */
    public OutMessage postUrl(String apiCode, String tenantCode, InMessage inMessage){
        long startime = System.currentTimeMillis();
        
        OutMessage outMessage =executeIn(inMessage);
        long endtime = System.currentTimeMillis();
        logger.info("InFeignHttpController.postUrl.time", apiCode+"【"+tenantCode+"】耗时【"+(endtime-startime)+"】");
        return outMessage;
        
    }

	public OutMessage get(InMessage inMessage){
		return executeIn(inMessage);
	}
	
    /**
     * Rejects a null message or an empty parameter map before timing starts. The "00000000" tenant
     * default applies only to the log line and is never written back into the message.
     */
    public OutMessage post(InMessage inMessage){
    	if(null==inMessage || MapUtil.isEmpty(inMessage.getAllParamMap())){
    		return new OutMessage("error", "inMessage is null");
    	}
    	long startime = System.currentTimeMillis();
   	 String apiCode=(String) inMessage.getAllParamMap().get("method");
    String tenantCode=(String) inMessage.getAllParamMap().get("tenantCode");
    if(StringUtils.isBlank(tenantCode)){
    	tenantCode="00000000";
    }
   OutMessage outMessage=executeIn(inMessage);
   			long endtime = System.currentTimeMillis();
   			logger.info("InFeignHttpController.post.time", apiCode+"【"+tenantCode+"】耗时【"+(endtime-startime)+"】");
   			
    return outMessage;
   }

}
