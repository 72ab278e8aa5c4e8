/*
 * Holds the single process-wide EsSendEngineService for this package, created on first request
 * with the SubStitleBaseService bean fetched from the Spring context.
 */
package com.talvibex.laser.service.sub.userSublist;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.sub.service.SubStitleBaseService;

public class SubuserListChannelsendlistServiceImpl{
	private static final String SYS_CODE = "sub.SubChannelsendlistServiceImpl";

    private static EsSendEngineService esSendEngineService;
	private static Object lock = new Object();
	
    // Lazily creates the shared service and its 50 poll threads
    public static EsSendEngineService getEsSendEngineService() {
		// The check, the creation and the worker registration share one lock. As a result, at most
		// one instance exists, and no caller receives it before its threads are added.
		synchronized (lock) {
			if (null == esSendEngineService) {
				esSendEngineService = new EsSendEngineService((SubStitleBaseService) SpringApplicationContextUtil.getBean("subStitleBaseService"));
				for (int i = 0; i < 50; i++) {
					esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
				}
			}
			return esSendEngineService;
		}
	}
}
