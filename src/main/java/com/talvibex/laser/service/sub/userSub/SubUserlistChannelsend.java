/*
 * Holds the single process-wide SendService for this package, built on first request from a bean
 * looked up in the Spring context.
 */
package com.talvibex.laser.service.sub.userSub;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.sub.service.SubStitleBaseService;

public class SubUserlistChannelsend {
    private static SendService sendService;
	private static Object lock = new Object();
    // Lazily creates the shared service and its 50 poll threads
    public static SendService getSendService() {
		// Locking the whole check-and-create means concurrent first callers build just one
		// service, and none of them sees it before its threads are added.
		synchronized (lock) {
			if (null == sendService) {
				sendService = new SendService((SubStitleBaseService) SpringApplicationContextUtil.getBean("SubStitleBaseService"));
				for (int i = 0; i < 50; i++) {
					sendService.addPollPool(new SendPollThread(sendService));
				}
			}
			return sendService;
		}
    }
    
}
