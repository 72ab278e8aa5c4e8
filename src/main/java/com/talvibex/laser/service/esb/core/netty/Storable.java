package com.talvibex.laser.service.esb.core.netty;

/**
 * 可存放属性的对象（如带配置的 ChannelPipeline）
 */
public interface Storable {

	/**
	 * @return 属性值，不存在时为 null
	 */
	Object getAttr(String key);

	/**
	 * 设置属性，value 为 null 时移除该属性
	 */
	void setAttr(String key, Object value);

	/**
	 * 移除属性
	 *
	 * @return 原值
	 */
	Object removeAttr(String key);
}
