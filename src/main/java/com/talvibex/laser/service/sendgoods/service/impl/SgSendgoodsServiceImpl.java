package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.sendgoods.es.SendgoodsEngineDomainPutThread;
import com.talvibex.laser.service.sendgoods.es.SendgoodsEnginePollThread;
import com.talvibex.laser.service.sendgoods.es.SendgoodsEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsEngineService;

/**
 * The send-goods service implementation is in no part: this holds only what its callers use, the
 * shared send-goods engine queue (SendgoodsEngineService, fed by {@link SendgoodsEngineDomainPutThread}),
 * built on first use with its poll threads. It does not implement SgSendgoodsService, so
 * sg.sendgoods.* is not served.
 */
public class SgSendgoodsServiceImpl {

	private static Object lock = new Object();
	private static SendgoodsEngineService sendgoodsEngineService;

	public static SendgoodsEngineService getSendgoodsEngineService() {
		synchronized (lock) {
			if (null == sendgoodsEngineService) {
				sendgoodsEngineService = new SendgoodsEngineService(
						(SgSendgoodsEngineService) SpringApplicationContextUtil.getBean("sgSendgoodsEngineService"));
				for (int i = 0; i < 20; i++) {
					sendgoodsEngineService.addPollPool(new SendgoodsEnginePollThread(sendgoodsEngineService));
				}
			}
			return sendgoodsEngineService;
		}
	}
}
