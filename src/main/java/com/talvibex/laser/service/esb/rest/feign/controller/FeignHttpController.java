/*
 * Spring REST controller under /feignDirect that turns JSON request bodies into a ProxyContext and
 * passes it to the inherited invoke with router direction "0", then logs how long the call took.
 * The InMessage methods take a separate route: they check the message, its Invoke and its router
 * property in turn, then look up a Spring bean by the router's service id. If that bean is a
 * MessageChannel, they send the message through it. writeMessage hands the writing of results to
 * HttpUtil.writeRetrn.
 */
package com.talvibex.laser.service.esb.rest.feign.controller;

import com.talvibex.laser.service.esb.core.handler.ProxyContext;
import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.rest.controller.FeignSupper;
import com.talvibex.laser.service.esb.rest.controller.HttpUtil;
import com.talvibex.laser.service.esb.rest.feignapi.controller.HttpFeign;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.MessageChannel;
import com.talvibex.laser.service.suppercore.core.OutMessage;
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
@RequestMapping("/feignDirect")
public class FeignHttpController extends FeignSupper implements HttpFeign {
	private static final long serialVersionUID = -94136488843001368L;
	private final static String sys_code = "FeignHttpController";
	
	/**
	 * Passed as the direction argument to every invoke call in this class. It is static and not
	 * final, so all instances share one value.
	 */
	private static String routerDire = "0";

	protected final OpenLogUtil logger = new OpenLogUtil(this.getClass());

	/**
	 * 把方法放到URL后，再从URL取
	 * 
	 * @param request
	 * @param response
	 * @param apiCode
	 * @param tenantCode
	 * @param resStream
	 */
	@RequestMapping(value = "/http/post/{apiCode}/{tenantCode}", method = RequestMethod.POST)
	public void executeUrl(HttpServletRequest request, HttpServletResponse response, @PathVariable("apiCode") String apiCode, @PathVariable("tenantCode") String tenantCode, @RequestBody(required = false) String resStream) {
		// Start of the elapsed-time measurement written to the log at the end.
		long startime = System.currentTimeMillis();
		ProxyContext proxyContext = null;
		// A blank or missing body skips parsing. If parsing returns null, a new empty ProxyContext
		// is used so the path apiCode can still be attached.
		if (StringUtils.isNotBlank(resStream)) {
			proxyContext = JsonUtil.buildNormalBinder().getJsonToObject(resStream,ProxyContext.class);
		}
		if (null == proxyContext) {
			proxyContext = new ProxyContext();
		}
		// The apiCode from the path replaces any apiCode that came in the body.
		proxyContext.setApiCode(apiCode);
		invoke(request, response, routerDire, proxyContext);
		long endtime = System.currentTimeMillis();
		// tenantCode only appears in this log line. It is never passed to invoke.
		this.logger.info("FeignHttpController.ex.time", apiCode+"【"+tenantCode +  "】耗时【" + (endtime - startime) + "】");
	}

	@RequestMapping(value = "/http/post", method = RequestMethod.POST)
	public void execute(HttpServletRequest request, HttpServletResponse response, @RequestBody(required = false) String resStream) {
		// Unlike executeUrl, there is no empty fallback here. With a blank body, proxyContext
		// stays null and null is passed to invoke.
		ProxyContext proxyContext = null;
		long startime = System.currentTimeMillis();
		if (StringUtils.isNotBlank(resStream)) {
			proxyContext = JsonUtil.buildNormalBinder().getJsonToObject(resStream,ProxyContext.class);
		}
		invoke(request, response, routerDire, proxyContext);
		// Builds a label for the log. It uses apiCode first, then the "method" entry of params
		// when apiCode is blank and params is non-empty. It stays null, and the log shows "null",
		// when neither exists.
		String url = null;
		if (null != proxyContext) {
			url = proxyContext.getApiCode();
			if(StringUtils.isBlank(url) && MapUtil.isNotEmpty(proxyContext.getParams())){
				url = (String) proxyContext.getParams().get("method");
			}
		}

		long endtime = System.currentTimeMillis();
		this.logger.info("FeignHttpController.ex.time", url+"耗时【" + (endtime - startime) + "】");
	}

	@Override
	public boolean writeMessage(ProxyContext proxyContext) {
		return HttpUtil.writeRetrn(proxyContext);
	}

	/**
	 * Each missing piece is logged and returns OutMessage("error", name of the missing piece)
	 * instead of throwing. The checks run in order: the message, its Invoke, then the router
	 * property.
	 */
	public OutMessage execute(InMessage inMessage) {
		if (null == inMessage) {
			this.logger.error("FeignHttpController.inMessage");
			return new OutMessage("error", "inMessage");
		}
		Invoke invoke = inMessage.getInvoke();
		if (null == invoke) {
			this.logger.error("FeignHttpController.invoke", JsonUtil.buildNormalBinder().toJson(inMessage));
			return new OutMessage("error", "invoke");
		}
		if (null == invoke.getApiRouterProperty()) {
			this.logger.error("FeignHttpController.apiRouterProperty", invoke.getRouterServiceName());
			return new OutMessage("error", "apiRouterProperty");
		}
		// The bean name comes from the router property's service id. A bean that is not a
		// MessageChannel is treated the same as a missing one.
		Object channelBean = SpringApplicationContextUtil
				.getBean(invoke.getApiRouterProperty().getRouterServicemessid());
		MessageChannel messageChannel = channelBean instanceof MessageChannel ? (MessageChannel) channelBean : null;
		if (null == messageChannel) {
			this.logger.error("FeignHttpController.messageChannel", invoke.getApiRouterProperty().getRouterServicemessid());
			return new OutMessage("error", "messageChannel");
		}

		// The channel's reply is returned unchanged.
		return messageChannel.send(inMessage);
	}

	@Override
	public OutMessage postUrl(String apiCode, String tenantCode, InMessage inMessage) {
		long startime = System.currentTimeMillis();
		OutMessage outMessage = execute(inMessage);
		long endtime = System.currentTimeMillis();
				this.logger.info("FeignHttpController.ex.time", apiCode+"【"+tenantCode +  "】耗时【" + (endtime - startime) + "】");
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
