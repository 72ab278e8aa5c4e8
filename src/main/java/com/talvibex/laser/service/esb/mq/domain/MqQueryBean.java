/*
 * A serializable holder of broker statistics with no logic: each setter stores its argument
 * unchanged and each getter returns it, so nothing keeps the numbers consistent with one another
 * or within a range.
 */
package com.talvibex.laser.service.esb.mq.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Statistics of one queue or topic of an embedded broker, as its JMX destination view reports them.
 */
public class MqQueryBean extends BaseDomain implements Serializable {

	/**
	 * Part of the serialized form; changing it makes instances serialized earlier unreadable by
	 * Java deserialization.
	 */
	private static final long serialVersionUID = 6190281734402871157L;

	/** 队列/主题名 */
	private String name;
	/** 消费者数 */
	private long consumerCount;
	/** 生产者数 */
	private long producerCount;
	/** 待处理消息数 */
	private long queueSize;
	/** 入队消息总数 */
	private long enqueueCount;
	/** 出队消息总数 */
	private long dequeueCount;
	/** 已分发消息数 */
	private long dispatchCount;
	/** 过期消息数 */
	private long expiredCount;
	/** 内存上限（字节） */
	private long memoryLimit;
	/** 内存使用百分比 */
	private int memoryPercentUsage;
	/** 已用内存（字节） */
	private long memoryUsageByteCount;
	/** 占broker内存的比例 */
	private float memoryUsagePortion;

	public String getName() {
		return name;
	}

	/**
	 * Null is accepted and kept.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public long getConsumerCount() {
		return consumerCount;
	}

	/**
	 * Counts are longs and may be set negative; no setter validates its argument.
	 */
	public void setConsumerCount(long consumerCount) {
		this.consumerCount = consumerCount;
	}

	public long getProducerCount() {
		return producerCount;
	}

	public void setProducerCount(long producerCount) {
		this.producerCount = producerCount;
	}

	public long getQueueSize() {
		return queueSize;
	}

	/**
	 * Taken as given; nothing ties it to enqueueCount minus dequeueCount.
	 */
	public void setQueueSize(long queueSize) {
		this.queueSize = queueSize;
	}

	public long getEnqueueCount() {
		return enqueueCount;
	}

	public void setEnqueueCount(long enqueueCount) {
		this.enqueueCount = enqueueCount;
	}

	public long getDequeueCount() {
		return dequeueCount;
	}

	public void setDequeueCount(long dequeueCount) {
		this.dequeueCount = dequeueCount;
	}

	public long getDispatchCount() {
		return dispatchCount;
	}

	public void setDispatchCount(long dispatchCount) {
		this.dispatchCount = dispatchCount;
	}

	public long getExpiredCount() {
		return expiredCount;
	}

	public void setExpiredCount(long expiredCount) {
		this.expiredCount = expiredCount;
	}

	public long getMemoryLimit() {
		return memoryLimit;
	}

	public void setMemoryLimit(long memoryLimit) {
		this.memoryLimit = memoryLimit;
	}

	public int getMemoryPercentUsage() {
		return memoryPercentUsage;
	}

	/**
	 * Stored independently of memoryLimit and memoryUsageByteCount; no percentage is computed from
	 * them here.
	 */
	public void setMemoryPercentUsage(int memoryPercentUsage) {
		this.memoryPercentUsage = memoryPercentUsage;
	}

	public long getMemoryUsageByteCount() {
		return memoryUsageByteCount;
	}

	public void setMemoryUsageByteCount(long memoryUsageByteCount) {
		this.memoryUsageByteCount = memoryUsageByteCount;
	}

	public float getMemoryUsagePortion() {
		return memoryUsagePortion;
	}

	/**
	 * A float, unlike the int percentage, and likewise stored without a range check.
	 */
	public void setMemoryUsagePortion(float memoryUsagePortion) {
		this.memoryUsagePortion = memoryUsagePortion;
	}
}
