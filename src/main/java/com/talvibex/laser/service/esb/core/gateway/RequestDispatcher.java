/*
 * Turns a proxy message into an invoke context and sends an inbound message to a message channel
 * chosen from its routing data, with a fallback channel. make builds the context that sendProxy
 * validates and that RequestReplyExchangeSupport runs its phases on; send is the dispatch step
 * both use. The static verfy flag and date value are shared by every call to send and decide
 * whether LicenseUtil.verify is called before routing. Channels are looked up by name, first as
 * Spring beans, then as dispatchers.
 */
package com.talvibex.laser.service.esb.core.gateway;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.SysException;
import com.talvibex.laser.service.esb.core.flow.ServiceTaskExecutor;
import com.talvibex.laser.service.esb.core.handler.InvokeContext;
import com.talvibex.laser.service.esb.core.handler.InvokeHandlerUnit;
import com.talvibex.laser.service.esb.core.handler.InvokeResult;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.MessageChannel;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.router.LicenseUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.Date;

/**
 * 请求派发器
 */
public class RequestDispatcher {

	private static final SupperLogUtil logger = new SupperLogUtil(
			RequestDispatcher.class);
	private static final String sys_code = "ecore.ESB.CORE.getway";

	/**
	 * Returns null for a null message. A blank version parameter is set to "1.0" in the message's
	 * own parameter map, so later handlers see it. The api key uses the method parameter and the
	 * fixed string "1.0", not the version parameter, so version "2.0" and version "1.0" get the
	 * same key.
	 */
	public static InvokeContext make(ProxyMessage proxyMessage) {
		if (null == proxyMessage)
			return null;
		// 1,创建一个invokeContext
		InMessage inMessage = InMessage.make(proxyMessage);
		InvokeContext context = new InvokeContext(inMessage);

		// 2，放置必须的信息
		if (StringUtils.isBlank(inMessage.getParam("version"))) {
			inMessage.getAllParamMap().put("version", "1.0");
		}
		// 3,生成一个缓存key(条件组装后）
		context.setApiKey(TokenUtil.genToken(inMessage
				.getParam("method"),
				"1.0"));
		return context;
	}

	/**
	 * Runs fillingRouteValidator and then statusValidator on a new context. The first failing
	 * result is returned with its code and message, and a null result counts as a pass. Any
	 * exception gives a fixed error code with an empty message. Phase "2" is set and send is
	 * called only after both pass.
	 */
	@Deprecated
	public static OutMessage sendProxy(ProxyMessage proxyMessage) {
		if (null == proxyMessage) {
			return new OutMessage("ecore.ESB.CORE.getway.sendProxy.null","信息为空");
		}
		InvokeHandlerUnit fillingRouteValidator = (InvokeHandlerUnit)SpringApplicationContextUtil.getBean("fillingRouteValidator");
		if (null == fillingRouteValidator) {
			return new OutMessage("ecore.ESB.CORE.getway.sendProxy.fillingRouteValidator","信息为空");
		}
		InvokeHandlerUnit statusValidator = (InvokeHandlerUnit)SpringApplicationContextUtil.getBean("statusValidator");  
		if (null == statusValidator) {
			return new OutMessage("ecore.ESB.CORE.getway.sendProxy.statusValidator","信息为空");
		}
		//转换
		InvokeContext context = make(proxyMessage);
		if (null == context) {
			return new OutMessage("ecore.ESB.CORE.getway.sendProxy.context","");
		}
		try {
			InvokeResult vr = fillingRouteValidator.execute(context);
			if (vr != null && !vr.isSuccess()) {
				return new OutMessage(vr.getErrorCode(),vr.getMessage());
			}
			vr = statusValidator.execute(context);
			if (vr != null && !vr.isSuccess()) {
				return new OutMessage(vr.getErrorCode(),vr.getMessage());
			}
		} catch (Exception e) {
			return new OutMessage("ecore.ESB.CORE.getway.sendProxy.Exception","");
		}
		context.setPhase("2");
		return send(context.getInMessage());
	}
	/**
	 * Process-wide flag that starts true; send clears it after a failed license check and sets it
	 * after a passing one.
	 */
	private static boolean verfy=true;
	public static boolean isVerfy() {
		return verfy;
	}

	public static void setVerfy(boolean verfy) {
		RequestDispatcher.verfy = verfy;
	}
	/**
	 * Millisecond timestamp compared with the current time in send; while it is null and verfy is
	 * true, no license call is made.
	 */
	public static Long date;
	
	public static Long getDate() {
		return date;
	}

	public static void setDate(Long date) {
		RequestDispatcher.date = date;
	}

	public static void main(String[] args) {
		System.out.println(new Date().getTime());
		System.out.println(System.currentTimeMillis());
	}
	public static OutMessage send(InMessage inMessage) {
		if (null == inMessage) {
			return new OutMessage("ecore.ESB.CORE.getway.send.null","信息为空");
		}
		long start=System.currentTimeMillis();
		// The license call is skipped while verfy is true and date is null or under 240000 ms
		// (four minutes) old. Otherwise LicenseUtil.verify runs, and a failure returns a license
		// error and clears verfy.
		if (isVerfy()&&(null==getDate()||System.currentTimeMillis()-getDate()<240000L)) {
			if (!isVerfy()) {
				return new OutMessage("ecore.ESB.CORE.getway.send.license1","license is error");
			}	
		}else {
			setDate(date);
			boolean veifylicense = LicenseUtil.verify("00000000");
			if(!veifylicense){
				setVerfy(false);
				return new OutMessage("ecore.ESB.CORE.getway.send.license","license is error");
			}
			setVerfy(true);
		}
		logger.debug("ecore.ESB.CORE.getway.send.verify",System.currentTimeMillis()-start);
		Invoke invoke = inMessage.getInvoke();
		MessageChannel messageChannel = null;
		String channelName = invoke.getApiRouterProperty().getRouterServiceid();
		// switchFlag is false only when routerSwitch is exactly "0"; a blank or any other value
		// leaves it true.
		boolean switchFlag = true;
		if(StringUtils.isNotBlank(invoke.getApiRouterProperty().getRouterSwitch())){
			if("0".equals(invoke.getApiRouterProperty().getRouterSwitch())){
				switchFlag = false;
			}
		}
		// Channel choice starts from the router service id and becomes springImpl when switching
		// is on and both app codes are non-blank and equal, or when uddi_call_type is "SPRING".
		// For example, routerSwitch "0" with equal app codes keeps the router service id unless
		// uddi_call_type is "SPRING".
		if(switchFlag && StringUtils.isNotBlank(inMessage.getToAppmanageIcode()) && StringUtils.isNotBlank(inMessage.getNowAppmanageIcode()) && inMessage.getNowAppmanageIcode().equals(inMessage.getToAppmanageIcode())){
			channelName = "springImpl";
		}else if("SPRING".equals(inMessage.getAllParamMap().get("uddi_call_type"))){
			channelName = "springImpl";
		}
		// Local test mode overrides every earlier choice; a blank test channel name becomes
		// httpTestInvokeService.
		if (inMessage.isLocalTest()) {
			channelName = inMessage.getLocalTestChannelName();
			if(StringUtils.isBlank(channelName)){
				channelName = "httpTestInvokeService";
			}
		}
    	try {
			long start1 = System.currentTimeMillis();
			messageChannel = getChannel(channelName);
			logger.debug("ecore.ESB.CORE.getway.send.messageChannel",channelName+"="+messageChannel);
			logger.debug("ecore.ESB.CORE.getway.send.messageChanneltime", System.currentTimeMillis()-start1);
			OutMessage outMessage;
			// A name that resolves to neither a bean nor a dispatcher is sent through
			// feignMessageProducer instead.
			if(null == messageChannel){
				long start2 = System.currentTimeMillis();
				messageChannel = getChannel("feignMessageProducer");
				logger.debug("ecore.ESB.CORE.getway.messageChannel.messageChanneltime1",System.currentTimeMillis()-start2);
				outMessage = messageChannel.send(inMessage);
    		}else{
    			outMessage = messageChannel.send(inMessage);
    			// A failed reply whose error code contains "amq.ADAPTER.MQ" is resent once through
    			// feignMessageProducer, and that second reply is returned.
    			if(null != outMessage && !outMessage.isSuccess() && StringUtils.isNotBlank(outMessage.getErrorCode()) && outMessage.getErrorCode().indexOf("amq.ADAPTER.MQ")>=0){
    				messageChannel = getChannel("feignMessageProducer");
        			outMessage = messageChannel.send(inMessage);
        			logger.debug("ecore.ESB.CORE.getway.messageChannel.down",channelName+"=>feignMessageProducer");
    			}
    		}
			return outMessage;
		} catch (ApiException e) {
			logger.error("ecore.ESB.CORE.getway.messageChannel.e", invoke.getApiProperty().getAppapiCode());
			throw e;
		} catch (SysException e) {
			logger.error("ecore.ESB.CORE.getway.messageChannel.e", invoke.getApiProperty().getAppapiCode());
			throw e;
		}catch (Exception e) {
			logger.error("ecore.ESB.CORE.getway.messageChannel.e", invoke.getApiProperty().getAppapiCode());
			throw e;
		}
	}
	/**
	 * 哪来得回哪去
	 * @param inMessage 
	 * @param outMessage
	 */
	private static void executeFlow(InMessage inMessage, OutMessage outMessage) {
		ServiceTaskExecutor serviceTaskExecutor = (ServiceTaskExecutor) SpringApplicationContextUtil.getBean("mqFlowTaskExecutor");
		serviceTaskExecutor.execute(inMessage, outMessage);
	}



	/**
	 * Returns null when neither a bean nor a dispatcher has this name.
	 */
	private static MessageChannel getChannel(String channelName) {
		MessageChannel messageChannel = (MessageChannel) SpringApplicationContextUtil
				.getBean(channelName);
		if(null == messageChannel){
			messageChannel = (MessageChannel) SpringApplicationContextUtil
					.getDispatcher(channelName);
		}
		return messageChannel;
	}

}
