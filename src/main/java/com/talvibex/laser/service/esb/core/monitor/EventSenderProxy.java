package com.talvibex.laser.service.esb.core.monitor;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.monitor.service.EventReceiver;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.InvokeSupport;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

/**
 * The monitor of this application: each hop's request and response go to the log and, as MEvent
 * JSON, to the distributed cache hash of the call's root id (fields selfId-REQ / selfId-RES).
 * When the root's response is cached, the root id goes to the monitor's "eventReceiver" bean, if
 * the context has one.
 */
@Service("eventSenderProxy")
public class EventSenderProxy implements MEventSender {

	private static final SupperLogUtil logger = new SupperLogUtil(EventSenderProxy.class);

	@Autowired
	private ApplicationContext applicationContext;

	@Override
	public void sendRequest(InvokeSupport id, InMessage inMessage, boolean async) {
		logger.debug("ecore.ESB.CORE.monitor.request", id + ":" + (null == inMessage ? null : inMessage.getAllParamMap()));
		if (null != id && null != inMessage && null != inMessage.getInvokeId())
			cache(make(id, inMessage, id.getInitTime()), "REQ");
	}

	@Override
	public void sendResponse(InvokeSupport id, InMessage inMessage, OutMessage outMessage, boolean async) {
		logger.debug("ecore.ESB.CORE.monitor.response", id + ":" + (null == outMessage ? null : outMessage.getBody()));
		if (null == id || null == inMessage || null == inMessage.getInvokeId() || null == outMessage)
			return;
		MEvent e = make(id, inMessage, id.getEndTime());
		e.setResultCode(outMessage.getOpErrorCode());
		e.setResultType(null != outMessage.getOpErrorType() ? outMessage.getOpErrorType()
				: outMessage.isError() ? "SERROR" : outMessage.isFail() ? "BERROR" : "OK");
		boolean root = e.getSelfId().equals(e.getRootId());
		if (root)
			e.setLevel(inMessage.getInvokeId().getMsgLevel());
		cache(e, "RES");
		if (root && applicationContext.containsBean("eventReceiver"))
			((EventReceiver) applicationContext.getBean("eventReceiver")).onReceive(Collections.singletonMap("ROOTID", e.getRootId()));
	}

	/** the event of the hop: ids, api, factors of the call; outer unless a channel made the hop */
	private static MEvent make(InvokeSupport id, InMessage inMessage, long invokeTime) {
		MEvent e = new MEvent();
		e.setRootId(inMessage.getInvokeId().getMsgRid());
		e.setSelfId(id.getMsgId());
		// the first hop's parent is the root id itself: the root has none
		e.setParentId(e.getRootId().equals(id.getMsgId()) ? null : id.getParentId());
		boolean routed = null != inMessage.getInvoke() && null != inMessage.getInvoke().getApiProperty();
		e.setApiCode(routed ? inMessage.getInvoke().getApiProperty().getAppapiCode() : inMessage.getParam("method"));
		e.setApiVersion(routed ? inMessage.getInvoke().getApiProperty().getAppapiVersion() : inMessage.getParam("version"));
		if (null == e.getApiVersion())
			e.setApiVersion("1.0");
		e.setApiKey(TokenUtil.genToken(e.getApiCode(), e.getApiVersion()));
		e.setOuter(!isChannel(id.getMsgClass()));
		e.setInvokeTime(invokeTime);
		e.setMsgClass(id.getMsgClass());
		e.setTenantCode(inMessage.getParam("tenantCode"));
		e.setUserCode(inMessage.getParam("userCode"));
		e.setUserAppKey(inMessage.getParam("app_id"));
		return e;
	}

	private static boolean isChannel(String msgClass) {
		try {
			return ProxyInvokeSupport.class.isAssignableFrom(Class.forName(msgClass));
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	private static void cache(MEvent e, String kind) {
		DisUtil.setMap(e.getRootId(), TokenUtil.genToken(e.getSelfId(), kind),
				JsonUtil.buildNonNullBinder().toJson(e));
	}
}
