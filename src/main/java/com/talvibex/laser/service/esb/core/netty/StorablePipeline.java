/*
 * Extends netty's default pipeline with a ConcurrentHashMap of attributes, and each method returns
 * null or does nothing when given a null key.
 */
package com.talvibex.laser.service.esb.core.netty;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jboss.netty.channel.DefaultChannelPipeline;

/**
 * 带属性存储的 netty 管道，每个连接一个；用于让编解码器取回连接配置（属性 "socketConfig"）
 */
public class StorablePipeline extends DefaultChannelPipeline implements Storable {

	private final Map<String, Object> attrs = new ConcurrentHashMap<String, Object>();

	@Override
	public Object getAttr(String key) {
		if (null == key) {
			return null;
		}
		return attrs.get(key);
	}

	@Override
	public void setAttr(String key, Object value) {
		if (null == key) {
			return;
		}
		// ConcurrentHashMap rejects null keys and values, which is why a null value removes the
		// entry and null keys are filtered out before any map call.
		if (null == value) {
			attrs.remove(key);
		} else {
			attrs.put(key, value);
		}
	}

	@Override
	public Object removeAttr(String key) {
		if (null == key) {
			return null;
		}
		return attrs.remove(key);
	}

}
