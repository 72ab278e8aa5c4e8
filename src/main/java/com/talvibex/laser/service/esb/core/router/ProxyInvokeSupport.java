/*
 * Template for message channels. Its send method emits a monitor event before and after the call
 * and may let TransUtil answer early. Otherwise it runs the subclass hooks securityEncoder,
 * channelSendMsg and securityDecoder in that order. When the channel is not a dispatch adapter,
 * the reply body can be reshaped by a named out-parser bean and is then handed to
 * ExceptionManager. An id is added to the request's invoke-id stack for the request event and
 * popped for the response event, and handleInvokeId carries that stack over to the reply.
 */
package com.talvibex.laser.service.esb.core.router;

import com.talvibex.laser.service.esb.core.dispatcher.ReParserService;
import com.talvibex.laser.service.esb.core.monitor.MEventSender;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.TransUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.MessageChannel;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.StringUtils;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class ProxyInvokeSupport extends BaseServiceImpl implements MessageChannel {

	/**
	 * Prefix for the error code and log keys built in send.
	 */
	private static final String sys_code = "ecore.ESB.CORE.ProxyInvokeSupport";

	@Autowired
	private MEventSender eventSenderProxy;

	/**
	 * 发送的接口数据
	 * 
	 * @param inMessage
	 * @return
	 */
	@Override
	public OutMessage send(InMessage inMessage) {
		// makeReturn returns at once for a null inMessage, so this error reply goes back without
		// ExceptionManager handling.
		if (null == inMessage) {
			OutMessage outMessage = new OutMessage(sys_code + ".send.empty", "信息为空");
			makeReturn(inMessage, outMessage);
			return outMessage;
		}
		if (inMessage.getInvoke() != null && inMessage.getInvoke().getApiProperty() != null)
			logger.debug(sys_code + ".send.start", "api code:" + inMessage.getInvoke().getApiProperty().getAppapiCode());

		// Monitor events are sent only when the request carries an invoke-id stack. The id added
		// here is peeked for the request event.
		if (inMessage.getInvokeId() != null) {
			inMessage.addNewId(this.getClass());
			eventSenderProxy.sendRequest(inMessage.getInvokeId().peek(), inMessage, false);
		}
		// False only for dispatch adapters. That skips transParam, makeBody and makeReturn, and
		// the channel reply is passed on as it is.
		boolean goalFalg = check(inMessage);
		OutMessage outMessage = null;
		if (goalFalg) {
			outMessage = TransUtil.transParam(inMessage);
			// A non-null result from transParam ends the call early: the channel is never invoked,
			// but the pushed id is still popped by the response event.
			if (null != outMessage) {
				makeReturn(inMessage, outMessage);
				if (inMessage.getInvokeId() != null) {
					handleInvokeId(inMessage, outMessage);
					eventSenderProxy.sendResponse(outMessage.getInvokeId().pop(), inMessage, outMessage, false);
				}
				return outMessage;
			}
		}
		// Called outside the try, so an exception from the encoder leaves send without a response
		// event.
		securityEncoder(inMessage);
		try {
			outMessage = channelSendMsg(inMessage);
			securityDecoder(outMessage, inMessage);
			if (goalFalg) {
				makeBody(outMessage, inMessage);
				makeReturn(inMessage, outMessage);
			}
		} catch (Exception e) {
			logger.error(e);

		} finally {
			if (inMessage.getInvokeId() != null && null != outMessage) {
				handleInvokeId(inMessage, outMessage);
				eventSenderProxy.sendResponse(outMessage.getInvokeId().pop(), inMessage, outMessage, false);
			}
		}
		if (inMessage.getInvoke() != null && inMessage.getInvoke().getApiProperty() != null)
			logger.debug(sys_code + ".send.end", "api code:" + inMessage.getInvoke().getApiProperty().getAppapiCode());
		return outMessage;
	}

	/**
	 * If the reply has no stack, it takes the request's stack. Otherwise the two are joined
	 * through deepClone, so the response event pops from the same chain.
	 */
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
		if (inMessage == null || outMessage == null) {
			return;
		}
		if (null == outMessage.getInvokeId()) {
			outMessage.setInvokeId(inMessage.getInvokeId());
		} else {
			inMessage.getInvokeId().deepClone(outMessage.getInvokeId());
		}
	}
	
	
    /**
     * The message is ignored: the result depends only on isDispatchAdapter.
     */
    private boolean check(InMessage inMessage) {
        return !isDispatchAdapter();
    }
	
	private void makeBody(OutMessage outMessage, InMessage inMessage) {
		if (null == outMessage || null == inMessage) {
			return;
		}
		// A reply without a body is left as it is.
		Object obj = outMessage.getReObj();
		if (null == obj) {
			 return ; 
		}
		ReParserService reParserService = null;
		// Without an invoke or router property no out-parser is configured.
		String dataReparser = null;
		if (inMessage.getInvoke() != null && inMessage.getInvoke().getApiRouterProperty() != null) {
			dataReparser = inMessage.getInvoke().getApiRouterProperty().getRouterOutparser();
		}
		Object retobj = null;
		// Computed before the branch but used only when no out-parser is named. Example: a String
		// body "abc" with no parser is set back as "abc", while a non-String body with no parser
		// is left unchanged.
		String res = makeReturnBody(obj);
		if (StringUtils.isNotBlank(dataReparser)) {
			// The bean is looked up by name on each call, and its result replaces the body even
			// when that result is null.
			reParserService = (ReParserService) SpringApplicationContextUtil.getBeanAndDispatcher(dataReparser);
			retobj = reParserService.parse(obj);
			outMessage.setReObj(retobj);
		} else if (StringUtils.isNotBlank(res)) {
			outMessage.setReObj(res);
		}
		return ;
	}
	private void makeReturn(InMessage inMessage, OutMessage outMessage) {
		if (null == outMessage || null == inMessage) {
			return;
		}
		// Runs the NEED_HANDLER exception handling on each reply that reaches it, in the
		// early-answer path and after a normal call.
		ExceptionManager.getInstance(ExceptionManager.ExceptionHandleType.NEED_HANDLER).executeException(inMessage, outMessage);
		return;
	}

	public abstract OutMessage channelSendMsg(InMessage inMessage);

	/**
	 * 内部安全加密
	 * 
	 * @param inMessage
	 */
	public abstract void securityEncoder(InMessage inMessage);

	/**
	 * 解密
	 * 
	 * @param outMessage
	 * @param inMessage
	 */
	public abstract void securityDecoder(OutMessage outMessage, InMessage inMessage);

	
	/**
	 * 设置响应报文中主要的文文,get("body")中的"报文"
	 * 
	 * @param reObj
	 */
	protected String makeReturnBody(Object reObj) {
		if (reObj == null) {
			return null;
		}
		// Only String bodies yield text here. Subclasses can override this to turn other body
		// types into text.
		if (reObj instanceof String) {
			return reObj.toString();
		} else {
			return null;
		}
	}

    /**
     * 
     * 描述:是否总线分发适配器，true :表示为总线分发适配器，false表示不是
     * 
     * @return
     */
    protected boolean isDispatchAdapter() {
        return false;
    }

	public OutMessage send(InMessage inMessage, long timeout) {
		return null;
	}

    /**
     * 描述:判断此服务是否可用，true为可用，false不可用
     * @return
     */

	public boolean invokeCheck(InMessage inMessage) {
		// Runs the full send, so a check also emits monitor events and calls the real channel.
		OutMessage outMessage = this.send(inMessage);
		return checkSucess(outMessage);
	}

    /**
     * 为是否成功
     *
     */
	public static boolean checkSucess(OutMessage outMessage) {
		// Success requires opErrorType to equal "OK" exactly, with case counted. A null reply, a
		// blank type or any other value gives false.
		if (null == outMessage) {
			return false;
		}
		String opErrorType = outMessage.getOpErrorType();
		if (StringUtils.isBlank(opErrorType)) {
			return false;
		}
		if (opErrorType.equals("OK")) {
			return true;
		} else {
			return false;
		}
	}

	public MEventSender getEventSenderProxy() {
		return eventSenderProxy;
	}

	/**
	 * Lets the event sender be set without Spring injection.
	 */
	public void setEventSenderProxy(MEventSender eventSenderProxy) {
		this.eventSenderProxy = eventSenderProxy;
	}

}
