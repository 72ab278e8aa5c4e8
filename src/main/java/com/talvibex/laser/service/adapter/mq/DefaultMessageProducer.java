/*
 * Sends an InMessage over mq as the dispatch adapter. channelSendMsg picks a channel name: either
 * the router's service url, or a round-robin pick from the LocalCache list for this app and target
 * once the target passes the health check. It then fetches that channel's ProducerSession from
 * JmsConnetServiceImpl.producerSessionMap. _send wraps the whole InMessage in an ObjectMessage
 * under a correlation id. For sendType "0" it registers a SupperCallDomain; for any other sendType
 * it registers a SyncInvokeFuture and, when the session has a reply queue, blocks on it until the
 * reply arrives or the wait times out.
 */
package com.talvibex.laser.service.adapter.mq;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.log.performance.OpenPerfLogUtil;
import com.talvibex.laser.service.esb.core.router.LocalCache;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.sync.SyncInvokeFuture;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.MessageProducer;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.point.RegeditUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.supper.SupperCallDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("defaultMessageProducer")
public class DefaultMessageProducer extends ProxyInvokeSupport implements MessageProducer{
	private static final OpenLogUtil logger = new OpenLogUtil(DefaultMessageProducer.class);
	private static final String sys_code = "amq.ADAPTER.MQ.producer";
	/**
	 * Round-robin cursor shared by all channel lists; it is only read or changed under lock.
	 */
	private int index = 0;
	private Object lock = new Object();
	/**
	 * Separate lock for UUID creation, so it does not contend with channel selection.
	 */
	private Object UUIDLock = new Object();
	 @Autowired
	 RegeditUtil regeditUtil;
	/**
	 * Round-robin pick: the cursor wraps to 0 once past the end, so for channels [a, b] successive
	 * calls return a, b, a. Because the cursor is shared, a shorter list resets it, e.g. cursor 3
	 * with a list of 2 gives item 0 and leaves cursor 1. A null or empty list yields "".
	 */
	private String getIndex(List<String> channels) {
		synchronized (lock) {

			if (null == channels || channels.isEmpty()) {
				return "";
			}
			String channel = "";
			if (index > channels.size() - 1) {
				index = 0;
			}
			channel = channels.get(index);
			index += 1;
			return channel;
		}
	}
	
	
	/**
	 * Asks RegeditUtil whether the service with this code is registered as up.
	 */
	private boolean checkTohealthy(String appmanageIcode) {
		return regeditUtil.checkService(appmanageIcode);
	}

	/**
	 * Reports true to ProxyInvokeSupport's dispatch check.
	 */
	@Override
	protected boolean isDispatchAdapter() {
		return true;
	}
	
	/**
	 * No signing is applied to mq sends, and replies are not verified.
	 */
	@Override
	public void securityEncoder(InMessage inMessage) {

	}

	@Override
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {

	}

	@Override
	public OutMessage channelSendMsg(InMessage inMessage) {

		long currentTime = System.currentTimeMillis();
		Invoke invoke = inMessage.getInvoke();
		String api=invoke.getApiRouterProperty().getAppapiCode();
		String channelListName = invoke.getApiRouterProperty().getRouterServiceurl();
		// A non-blank router service url is itself the channel name and skips the lookup and
		// health checks.
		if (StringUtils.isBlank(channelListName)) {
			// Without a target app code there is no key to look channels up by.
			if (StringUtils.isBlank(inMessage.getToRAppmanageIcode())) {
				return new OutMessage(sys_code + ".channellistMap", "通道未设置0:"+ api);
			}
			Map<String, List<String>> icodeChannelListmap = LocalCache.getIcodeChannelListMap();
			if (null == icodeChannelListmap) {
				return new OutMessage(sys_code + ".channellistMap","通道未设置1:"+ invoke.getApiRouterProperty().getAppapiCode());
			}
			// Channel lists are keyed "appName-targetCode-Producer".
			List<String> channels = icodeChannelListmap.get(
					ServletMain.getAppName() + "-" + inMessage.getToRAppmanageIcode() + "-" + "Producer");

			// Test mode always uses the "laser" list and skips the health checks.
			if (ServletMain.istest()) {
				channels = icodeChannelListmap.get(ServletMain.getAppName() + "-" + "laser" + "-" + "Producer");
			} else if (null != channels && !channels.isEmpty() || !"laser".equals(ServletMain.getAppName())) {
				if (!checkTohealthy(inMessage.getToRAppmanageIcode())) {
					return new OutMessage(sys_code + ".channellistMap","目标服务未启动:" + inMessage.getToRAppmanageIcode());
				}
			} else {
				if (!checkTohealthy("laser")) {
					return new OutMessage(sys_code + ".channellistMap",
							"目标服务未启动:laser");
				}
				channels = icodeChannelListmap.get(ServletMain.getAppName() + "-" + "laser" + "-" + "Producer");
			}

			// Any path can still end with no list, e.g. the health check passed but no key
			// matched; the message names the api, target and app so the key that was tried can be
			// seen.
			if (null == channels || channels.isEmpty()) {
				return new OutMessage(sys_code + ".channellist","通道未设置2:" + invoke.getApiRouterProperty().getAppapiCode() + "-ToRAppmanageIcode:" + inMessage.getToRAppmanageIcode() + "-ServletMain.getAppName():" + ServletMain.getAppName());
			}

			channelListName = getIndex(channels);

		}

		// A name with no started session gives an error instead of a send.
		ProducerSession producerSession = JmsConnetServiceImpl.producerSessionMap.get(channelListName);

		if (null == producerSession) {
			return new OutMessage(sys_code + ".producerSession", "通道未启动(" + channelListName + "):" + invoke.getApiRouterProperty().getAppapiCode());
		}

		OutMessage reObj = _send(producerSession, inMessage);

		OpenPerfLogUtil.info("[Producer.all]mq spend times(" + (inMessage.getInvokeId() != null ? inMessage.getInvokeId().getCurrentMsgId() : "") + "):===={}====,api:"+api+",ch:"+channelListName, System.currentTimeMillis() - currentTime);

		return reObj;

	}

	private OutMessage _send(ProducerSession producerSession, InMessage inMessage) {
		try {

			long currentTime = System.currentTimeMillis();

			ProducerCall producerCall = new ProducerCall();

			Invoke invoke = inMessage.getInvoke();

			ObjectMessage objectMessage = producerSession.getSession().createObjectMessage();
			// The whole InMessage is the payload, so it must be serializable; ConsumerSession
			// casts it back.
			objectMessage.setObject(inMessage);
			if (null != invoke.getApiRouterProperty().getRouterPriorty()) {
				objectMessage.setJMSPriority(invoke.getApiRouterProperty().getRouterPriorty());
			}
			String correlationId = null;
			// The current message id becomes the correlation id, and ConsumerSession copies it
			// onto its reply; a random UUID is used only when there is no invoke id.
			if (inMessage.getInvokeId() != null ) {
				correlationId = inMessage.getInvokeId().getCurrentMsgId();
				
			} else {
				correlationId = createRandomString();
			}
			String sendType = invoke.getApiRouterProperty().getRouterSendtype();
			boolean mqSynFlag = false;
			OutMessage reObj = null;
			// sendType "0" sets mqSynFlag, which here means no reply is requested: the answer is
			// routed through a call domain instead of being awaited.
			if(StringUtils.isNotBlank(sendType)&&"0".equals(sendType)) {
				mqSynFlag = true;
			}else {
				mqSynFlag = false;
			}
			// 接收消息
			if (!mqSynFlag&&!StringUtils.isEmpty(producerSession.getProducerSessionBean().getReplyMessageName()) && null != producerSession.getRepDest()) {
				objectMessage.setJMSReplyTo(producerSession.getRepDest());
				objectMessage.setStringProperty("mq_filter_appKey", ServletMain.getAppKey());
				producerCall.setTimeout(invoke.getApiRouterProperty().getRouterReadtimeout());
				producerCall.setSynFlag(true);
				producerCall.setCorrelationId(correlationId);
			}

			OpenPerfLogUtil.info("[Producer.send]mq send api(" + correlationId + "):" + invoke.getApiRouterProperty().getAppapiCode() + " times:=={}==", System.currentTimeMillis() - currentTime);

			currentTime = System.currentTimeMillis();

			objectMessage.setJMSCorrelationID(correlationId);

			// A router priority of null or 0 falls back to the producer's own priority.
			int priority = null == invoke.getApiRouterProperty().getRouterPriorty() ? 0 : invoke.getApiRouterProperty().getRouterPriorty();

			if (0 == priority) {
				priority = producerSession.getProducer().getPriority();
			}
			SyncInvokeFuture syncInvokeFuture = null;
			if (mqSynFlag) {
				reObj = new OutMessage();
				// For sendType "0" the returned OutMessage is an empty placeholder; the callDomain
				// entry is taken out of the parameter map and, if present, registered under the
				// correlation id.
				String callDomainJson = (String) inMessage.getAllParamMap().remove("callDomain");
				if (StringUtils.isNotBlank(callDomainJson)) {
					SupperCallDomain callDomain = JsonUtil.buildNormalBinder().getJsonToObject(callDomainJson,
							SupperCallDomain.class);
					ProducerCall.putSyncCall(correlationId, callDomain, producerCall.getTimeout());
				}
			} else {
				// Otherwise a future is registered under producerCall's correlation id, which is
				// set only when a reply was requested.
				syncInvokeFuture = new SyncInvokeFuture();
				ProducerCall.putSync(producerCall.getCorrelationId(), syncInvokeFuture, producerCall.getTimeout());
			}

			logger.debug("mq.Producer","apiCode:" + invoke.getApiRouterProperty().getAppapiCode() + ",id:" + producerCall.getCorrelationId() + "==start==");

			// The message's time-to-live is the router's live timeout, separate from the read
			// timeout used for waiting.
			producerSession.getProducer().send(objectMessage, producerSession.getProducer().getDeliveryMode(), priority,invoke.getApiRouterProperty().getRouterLivetimeout());

			logger.debug("mq.Producer","apiCode:" + invoke.getApiRouterProperty().getAppapiCode() + ",id:" + producerCall.getCorrelationId() + "==end==");

				 // Only a requested reply is awaited; with no reply queue and a sendType other
				 // than "0", reObj stays null and null is returned.
				 if (producerCall.isSynFlag()&&!"0".equals(sendType)) {
					reObj = syncInvokeFuture.get(producerCall.getTimeout());
				}
			OpenPerfLogUtil.info("[Producer.call]mq reObj api(" + correlationId + "):" + invoke.getApiRouterProperty().getAppapiCode() + " times:==={}===", System.currentTimeMillis() - currentTime);

			return reObj;
		} catch (JMSException e) {
			logger.error(sys_code + "._send", e);
			return new OutMessage(sys_code + ".jmsnull", "消息异常");
		}
	}

	/**
	 * Random correlation id, created under its own lock.
	 */
	private String createRandomString() {
		String randomString;
		synchronized (UUIDLock) {
			randomString = UUID.randomUUID().toString();
		}
		return randomString;
	}
}
