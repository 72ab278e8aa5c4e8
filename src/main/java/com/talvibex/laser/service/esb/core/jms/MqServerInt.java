package com.talvibex.laser.service.esb.core.jms;

import com.talvibex.laser.service.esb.core.jms.invo.BrokerBean;

/**
 * 内嵌 MQ 服务管理接口
 */
public interface MqServerInt {

	/**
	 * 启动本应用配置的全部 broker
	 *
	 * @return 没有可启动的 broker 时为 false
	 */
	boolean startAll();

	/**
	 * 启动一个 broker，同名 broker 先停止
	 */
	boolean start(BrokerBean brokerBean);

	/**
	 * 停止 broker；未登记的 broker 视为已停止
	 */
	boolean stop(String brokerName);

	/**
	 * 删除 broker 中的全部消息
	 */
	boolean delAllMessage(String brokerName);

	/**
	 * broker 是否在运行
	 */
	boolean isRun(String brokerName);
}
