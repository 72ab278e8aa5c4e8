/*
 * Holds the single process-wide SendService for this package, created on first request from a bean
 * looked up in the Spring context.
 */
package com.talvibex.laser.service.sub.userSublist;

import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.sub.service.SubStitleBaseService;

public class SubUserlistSubChannelsend {
    
    private static SendService sendService;
	private static Object lock = new Object();
    // Lazily creates the shared service and its 50 poll threads
    public static SendService getSendService() {
		// The whole check-and-create runs under the lock, so concurrent first callers get one
		// shared service, already fitted with its workers.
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
