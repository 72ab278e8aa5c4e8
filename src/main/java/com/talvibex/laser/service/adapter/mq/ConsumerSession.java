/*
 * Handles each mq message on the consuming side. onMessageDo passes the message to invoke, which
 * reads the InMessage from an ObjectMessage, looks up the MessageChannel bean named by its router
 * property and calls send. The answer goes back as an ObjectMessage to the JMSReplyTo queue
 * through repProducerSession, carrying the request's correlation id and app-key property.
 * Heartbeat messages skip the channel and get an empty reply. With no reply queue or no reply
 * session, sendType "2" passes the answer to ProducerCall.syncApiCall instead.
 */
package com.talvibex.laser.service.adapter.mq;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.log.performance.OpenPerfLogUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.MessageChannel;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.StringUtils;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;

public class ConsumerSession extends SupperConsumerSession {
	private static final String sys_code = "amq.ADAPTER.MQ.ConsumerSession";
	/**
	 * Logger named after the runtime class.
	 */
	protected final OpenLogUtil logger = new OpenLogUtil(this.getClass());

	/**
	 * Session that sends replies; while unset, no reply is sent even if the message names a reply
	 * queue.
	 */
	private SupperProducerSession repProducerSession; // 用于回执消息

	public ConsumerSession() {
		super();
	}

	/**
	 * Pool sizes, keep-alive and reply type are passed unchanged to SupperConsumerSession.
	 */
	public ConsumerSession(int corePoolSize, int maximumPoolSize, long keepAliveTime, String replyType) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, replyType);
	}

	public SupperProducerSession getRepProducerSession() {
		return repProducerSession;
	}

	public void setRepProducerSession(SupperProducerSession repProducerSession) {
		this.repProducerSession = repProducerSession;
	}

	@Override
	public boolean onMessageDo(Message message) {

		long starttime = System.currentTimeMillis();
		boolean flag = true;
		ObjectMessage response = null;
		String remsg = "";

		// Starts as a fresh OutMessage so that, if invoke fails, the error sub-code below can
		// still be set and sent back as the reply.
		OutMessage outMessage = new OutMessage();

		InMessage inMessage = null;

		Destination dst = null;
		String jmsId = "";
		MessageObj messageObj = null;

		try {
			dst = message.getJMSReplyTo();
			jmsId = message.getJMSCorrelationID();
			// invoke returns null for text or non-object messages and for any lookup or send
			// failure; messageObj.getOutMessage then throws, so all of those cases reach the catch
			// with inMessage still null.
			messageObj = invoke(message);
			outMessage = messageObj.getOutMessage();
			inMessage = messageObj.getInMessage();
			logger.debug("mq.ConsumerSession","apiCode:" + getApiCode(inMessage) + ",id:" + message.getJMSCorrelationID() + "==start==");
		} catch (Exception e) {
			remsg = "异常:" + e.getMessage();
			// The sub-code "error" and the exception text travel back to the caller in the reply.
			outMessage.setSubCode("error");
			outMessage.setSubMsg(remsg);
			logger.error(sys_code + ".onMessage", e);
		}

		OpenPerfLogUtil.info("[ConsumerSession.send]spend times(" + getId(inMessage) + "):==={}===,apiCode:"+getApiCode(inMessage), System.currentTimeMillis() - starttime);

		
		if (null != dst && null != getRepProducerSession()) {
			// 反馈消息
			try {
				try {
					response = getRepProducerSession().getSession().createObjectMessage();
					// The caller's app key is copied onto the reply, so a reply consumer filtering
					// on mq_filter_appKey can pick out its own answers.
					response.setStringProperty("mq_filter_appKey",
							message.getStringProperty("mq_filter_appKey"));
					// The reply reuses the request's correlation id, which is what lets the
					// sending side match it to its waiting call.
					response.setJMSCorrelationID(jmsId);
					// outMessage is null when a channel's send returned null; an empty one is sent
					// instead.
					if (null == outMessage) {
						outMessage = new OutMessage();
					}
					response.setObject(outMessage);

					// Heartbeats are answered with the producer's default priority and a
					// time-to-live of 0, which JMS treats as never expiring; this path returns
					// before the final timing log.
					if (null != messageObj && messageObj.isHeartbeat()) {
						getRepProducerSession().getProducer().send(message.getJMSReplyTo(), response,getRepProducerSession().getProducer().getDeliveryMode(),getRepProducerSession().getProducer().getPriority(), 0);
						OpenPerfLogUtil.info("[ConsumerSession]spend times:{},apiCode:Heartbeat "+ response.getStringProperty("mq_filter_appKey"),System.currentTimeMillis() - starttime);
						return flag;
					}

					int priority = 0;
					long timeToLive = 0;
					if (null != inMessage && null != inMessage.getInvoke() && null != inMessage.getInvoke().getApiRouterProperty()) {
						// Priority and time-to-live come from the router: a null priority becomes
						// 0, and 0 falls back to the producer's default; a read timeout of 0 means
						// no expiry.
						priority = null == inMessage.getInvoke().getApiRouterProperty().getRouterPriorty() ? 0 : inMessage.getInvoke().getApiRouterProperty().getRouterPriorty();
						timeToLive = inMessage.getInvoke().getApiRouterProperty().getRouterReadtimeout();
					}
					if (0 == priority) {
						priority = getRepProducerSession().getProducer().getPriority();
					}
					getRepProducerSession().getProducer().send(message.getJMSReplyTo(), response,
					getRepProducerSession().getProducer().getDeliveryMode(), priority,
							timeToLive);

					logger.debug("mq.ConsumerSession","apiCode:" + getApiCode(inMessage) + ",id:" + jmsId + "==end==");
				} catch (Exception e) {
					// A failed reply is logged and not retried, and the message still counts as
					// handled.
					logger.error(sys_code + ".onMessage catch", e);
				}
			} catch (Throwable e) {
				throw e;
			}

		} else {
			// Without a reply path only sendType "2" is acted on: the answer is passed to
			// ProducerCall.syncApiCall under the correlation id.
			if (null != inMessage && null != inMessage.getInvoke()&& null != inMessage.getInvoke().getApiRouterProperty()) {
				String sendType = inMessage.getInvoke().getApiRouterProperty().getRouterSendtype();
				if (StringUtils.isNotBlank(sendType) && "2".equals(sendType)) {
					ProducerCall.syncApiCall(jmsId, outMessage);
				}
				if (StringUtils.isNotBlank(sendType) && "0".equals(sendType)&& !outMessage.isError() && outMessage.isFail()) {
				}
			}

		}

		OpenPerfLogUtil.info("[ConsumerSession.all]spend times(" + getId(inMessage) + "):==={}===,apiCode:"+getApiCode(inMessage), System.currentTimeMillis() - starttime);

		return flag;
	}

	/**
	 * Returns null for every failure, including exceptions from deserializing or from the
	 * channel's send, and logs each one.
	 */
	public MessageObj invoke(Message message) {
		try {
			MessageObj messageObj = new MessageObj();

			if (message instanceof TextMessage) {
				return null;
			}
			if (!(message instanceof ObjectMessage)) {
				return null;
			}

			ObjectMessage objectMsg = (ObjectMessage) message;

			// A heartbeat returns before the body is deserialized, so its payload is never read.
			if (checkHeartbeat(messageObj, objectMsg)) {
				return messageObj;
			}

			InMessage inMessage = (InMessage) objectMsg.getObject();

			Invoke invoke = inMessage.getInvoke();
			if (null == invoke) {
				logger.error(sys_code + ".invoke");
				return null;
			}
			if (null == invoke.getApiRouterProperty()) {
				logger.error(sys_code + ".apiRouterProperty",
						invoke.getRouterServiceName());
				return null;
			}

			// The router's service message id is the Spring bean name of the channel to call; a
			// bean of another type makes the cast throw, which ends in the catch.
			MessageChannel messageChannel = (MessageChannel)SpringApplicationContextUtil.getBean(invoke.getApiRouterProperty().getRouterServicemessid());
			if (null == messageChannel) {
				logger.error(sys_code + ".messageChannel", invoke
						.getApiRouterProperty().getRouterServicemessid());
				return null;
			}
			OutMessage outMessage = messageChannel.send(inMessage);
			messageObj.setOutMessage(outMessage);
			messageObj.setInMessage(inMessage);
			return messageObj;
		} catch (Exception e) {
			logger.error(sys_code + ".invoke", "", e);
			return null;
		}

	}

	/**
	 * A missing or unreadable heartbeat property counts as not a heartbeat: JMS reads an absent
	 * boolean property as false, and a read failure leaves the default false.
	 */
	private boolean checkHeartbeat(MessageObj messageObj, ObjectMessage objectMsg) {
		boolean heartbeat = false;
		try {
			heartbeat = objectMsg.getBooleanProperty("heartbeat");
		} catch (JMSException e) {

		}
		if (!heartbeat) {
			return false;
		}
		// Empty placeholders give onMessageDo a non-null answer to send back.
		messageObj.setInMessage(new InMessage());
		messageObj.setOutMessage(new OutMessage());
		messageObj.setHeartbeat(true);
		return true;
	}

	/**
	 * Id lookup used only in timing logs; it returns null when there is no message, invoke or
	 * invoke id, and on any exception.
	 */
	private String getId(InMessage inMessage) {
		try {

			if (null == inMessage) {
				return null;
			}

			Invoke invoke = inMessage.getInvoke();
			if (invoke == null || null == inMessage.getInvokeId()) {
				return null;
			}
			return inMessage.getInvokeId().getCurrentMsgId();
		} catch (Exception e) {
			logger.error(sys_code + ".getId", e);
			return null;
		}

	}

	/**
	 * Same null handling for the api code shown in logs.
	 */
	private String getApiCode(InMessage inMessage) {
		try {

			if (null == inMessage) {
				return null;
			}

			Invoke invoke = inMessage.getInvoke();
			if (invoke == null || null == invoke.getApiProperty()) {
				return null;
			}
			return inMessage.getInvoke().getApiProperty().getAppapiCode();
		} catch (Exception e) {
			logger.error(sys_code + ".getApiCode", e);
			return null;
		}

	}

}
