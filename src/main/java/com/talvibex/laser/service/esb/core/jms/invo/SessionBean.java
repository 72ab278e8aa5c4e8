/*
 * Serializable holder of one session's settings, with a parallel set of reply fields; getters
 * return what setters stored, without checks. The mode fields are boxed Integer, so null marks an
 * unset value apart from 0. The pool sizes and keep-alive are plain int and read 0 when unset, and
 * the flags read false.
 */
package com.talvibex.laser.service.esb.core.jms.invo;

import java.io.Serializable;

/**
 * MQ 会话配置（消费端），一个队列/主题一个；回复相关项用于请求-回复模式
 */
public class SessionBean implements Serializable {

	/**
	 * Changing it also breaks reading serialized ProducerSessionBean instances, since they carry
	 * these inherited fields.
	 */
	private static final long serialVersionUID = 3318744305617366193L;

	/** 所属连接名 */
	private String connectName;
	/** 会话名 */
	private String name;
	/** 队列/主题名 */
	private String messageName;
	/** 消息类型（queue/topic） */
	private String messageType;
	/** 是否事务会话 */
	private boolean transacted;
	/** 确认模式 */
	private Integer ackMode;
	/** 投递模式 */
	private Integer deliveryMode;
	/** 回复类型 */
	private String replyType;
	/** 回复队列/主题名 */
	private String replyMessageName;
	/** 回复会话是否事务 */
	private boolean replyTransacted;
	/** 回复确认模式 */
	private Integer replyAckMode;
	/** 回复投递模式 */
	private Integer replyDeliveryMode;
	/** 处理线程池核心线程数 */
	private int corePoolSize;
	/** 处理线程池最大线程数 */
	private int maximumPoolSize;
	/** 线程存活时间（秒） */
	private int keepAliveTime;

	public String getConnectName() {
		return connectName;
	}

	public void setConnectName(String connectName) {
		this.connectName = connectName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMessageName() {
		return messageName;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	/**
	 * No check here limits it to the values the field comment names; any string or null is kept.
	 */
	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public boolean isTransacted() {
		return transacted;
	}

	public void setTransacted(boolean transacted) {
		this.transacted = transacted;
	}

	/**
	 * May return null; unboxing it straight into an int throws NullPointerException.
	 */
	public Integer getAckMode() {
		return ackMode;
	}

	/**
	 * Accepts null and any int; no check limits it to particular ack values.
	 */
	public void setAckMode(Integer ackMode) {
		this.ackMode = ackMode;
	}

	public Integer getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(Integer deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public String getReplyType() {
		return replyType;
	}

	public void setReplyType(String replyType) {
		this.replyType = replyType;
	}

	public String getReplyMessageName() {
		return replyMessageName;
	}

	public void setReplyMessageName(String replyMessageName) {
		this.replyMessageName = replyMessageName;
	}

	public boolean isReplyTransacted() {
		return replyTransacted;
	}

	public void setReplyTransacted(boolean replyTransacted) {
		this.replyTransacted = replyTransacted;
	}

	/**
	 * Null when unset, independent of ackMode; nothing copies one into the other.
	 */
	public Integer getReplyAckMode() {
		return replyAckMode;
	}

	public void setReplyAckMode(Integer replyAckMode) {
		this.replyAckMode = replyAckMode;
	}

	public Integer getReplyDeliveryMode() {
		return replyDeliveryMode;
	}

	public void setReplyDeliveryMode(Integer replyDeliveryMode) {
		this.replyDeliveryMode = replyDeliveryMode;
	}

	/**
	 * 0 when never set; no check ties it to maximumPoolSize, so core may exceed maximum as stored.
	 */
	public int getCorePoolSize() {
		return corePoolSize;
	}

	public void setCorePoolSize(int corePoolSize) {
		this.corePoolSize = corePoolSize;
	}

	public int getMaximumPoolSize() {
		return maximumPoolSize;
	}

	public void setMaximumPoolSize(int maximumPoolSize) {
		this.maximumPoolSize = maximumPoolSize;
	}

	/**
	 * A bare int with no unit attached; 0 when never set, negatives stored unchanged.
	 */
	public int getKeepAliveTime() {
		return keepAliveTime;
	}

	public void setKeepAliveTime(int keepAliveTime) {
		this.keepAliveTime = keepAliveTime;
	}

}
