/*
 * Declares the parameterless ESB operation omns.mq.startMq, whose implementation loads the
 * consumer context only on its first successful call.
 */
package com.talvibex.laser.service.adapter.insurance;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "startMqService", name = "对接阿里MQ", description = "对接阿里MQ服务")
public interface StartMqService {
	/**
	 * 
	 * @Title startMq
	 * @Description 启动阿里MQ
	 * @throws Exception
	 */
	@ApiMethod(code = "omns.mq.startMq", name = "对接阿里MQ", paramStr = "", description = "对接阿里MQ服务")
	public void startMq() throws Exception;
	 
}
