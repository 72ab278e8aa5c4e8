/*
 * Exposes a remote Dubbo service that forwards each InMessage to a MessageChannel bean, found in
 * the Spring context by the router property's message id, and returns that channel's OutMessage.
 * The get, post and postUrl entry points all delegate to execute, which returns an error
 * OutMessage when the message, its Invoke, the router property or the channel bean is absent. The
 * time taken is logged per API code and tenant.
 */
package com.talvibex.laser.service.esb.rest.dubbo3.impl;

import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.rest.controller.DubboSupper;
import com.talvibex.laser.service.esb.rest.controller.DubboUtil;
import com.talvibex.laser.service.esb.rest.dubboapi.service.DubboComService;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.MessageChannel;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.apache.dubbo.config.annotation.DubboService;

@DubboService(scope = "remote")
public class DubboComServiceImpl extends DubboSupper implements DubboComService {
	private static final long serialVersionUID = -94136488843001368L;
	private static final String sys_code = "DubboServiceImpl";
	protected final OpenLogUtil logger = new OpenLogUtil(this.getClass());

	@Override
	public boolean writeMessage(ProxyContext proxyContext) {
		return DubboUtil.writeRetrn(proxyContext);
	}

	public OutMessage execute(InMessage inMessage) {
		if (null == inMessage) {
			logger.error(sys_code+".inMessage");
			return new OutMessage("error", "inMessage");
		}
		// The timer starts only after the null check, so a null message returns without a timing
		// log.
		long startime = System.currentTimeMillis();
		// Both values are read before the try block so the finally block can use them in its log
		// line.
		String apiCode = (String) inMessage.getAllParamMap().get("method");
		String tenantCode = (String) inMessage.getAllParamMap().get("tenantCode");
    	// The tenant code is used only in the timing log, so a blank one is logged as the default
    	// code.
    	if (StringUtils.isBlank(tenantCode)) {
    		tenantCode = "00000000";
    	}
    	try{
    		Invoke invoke = inMessage.getInvoke();
    		if (null == invoke) {
    			logger.error(sys_code+".invoke",JsonUtil.buildNormalBinder().toJson(inMessage));
    			return new OutMessage("error", "invoke");
    		}
    		if (null == invoke.getApiRouterProperty()) {
    			logger.error(sys_code+".apiRouterProperty",invoke.getRouterServiceName());
    			return new OutMessage("error", "apiRouterProperty");
    		}
    		Object channelBean = SpringApplicationContextUtil.getBean(invoke.getApiRouterProperty().getRouterServicemessid());
    		// A bean that is not a MessageChannel is treated the same as no bean and falls into
    		// the error branch below.
    		MessageChannel messageChannel = channelBean instanceof MessageChannel ? (MessageChannel) channelBean : null;
    		if (null == messageChannel) {
    			logger.error(sys_code+".messageChannel",invoke.getApiRouterProperty().getRouterServicemessid());
    			return new OutMessage("error", "messageChannel");
    		}
    		// An exception thrown by send propagates to the caller, after the finally block has
    		// logged the elapsed time.
    		return messageChannel.send(inMessage);
		} finally {
			   // The finally block also runs for the error returns inside the try block, so those
			   // calls are timed too.
			   long endtime = System.currentTimeMillis();
			   logger.info(sys_code + ".ex.time",apiCode + "【" + tenantCode + "】" + "耗时【" + (endtime - startime) +"】");
		}

	}

	@Override
	public OutMessage postUrl(String apiCode, String tenantCode,InMessage inMessage) {
		OutMessage outMessage = execute(inMessage);
		return outMessage;
	}

	@Override
	public OutMessage get(InMessage inMessage) {
		return execute(inMessage);
	}

	@Override
	public OutMessage post(InMessage inMessage) {
		return execute(inMessage);
	}
	
	

}
