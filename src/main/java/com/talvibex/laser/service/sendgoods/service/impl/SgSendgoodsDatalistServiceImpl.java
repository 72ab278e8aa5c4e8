package com.talvibex.laser.service.sendgoods.service.impl;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.sendgoods.send.EsSendEnginePollThread;
import com.talvibex.laser.service.sendgoods.es.EsSendEngineService;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsDatalistService;

/**
 * The send-list service implementation is in no part: this holds only what its callers use, the
 * shared send queue (EsSendEngineService) built on first use with its poll threads. The queue's
 * service is the bean sgSendgoodsDatalistService, which nothing implements.
 */
public class SgSendgoodsDatalistServiceImpl {

	private static Object lock = new Object();
	private static EsSendEngineService esSendEngineService;

	public static EsSendEngineService getEsSendEngineService() {
		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService(
						(SgSendgoodsDatalistService) SpringApplicationContextUtil.getBean("sgSendgoodsDatalistService"));
				for (int i = 0; i < 10; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}
}
