/*
 * Drains channel send items from a SendrsService: run loops forever, taking items with takeQueue
 * and passing each non-null one to doStart. When an exception escapes, it is logged and the last
 * item taken, if any, goes to putErrorQueue before the outer loop resumes.
 */
package com.talvibex.laser.service.distribution.esrs;

import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendrsPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "dis.SendPollThread";
	private SendrsService sendService;

	public SendrsPollThread(SendrsService sendService){
		this.sendService = sendService;
	}
	public void run() {
		// Declared outside both loops so that the catch block can reach the item most recently
		// assigned.
		DisChannelsend disChannelsend = null;
		// keep polling after a failed item has been moved to the error queue
		while (true) {
			// Only Exception is caught; an Error ends the thread.
			try {
				while (true) {
					disChannelsend = (DisChannelsend) sendService.takeQueue();
					if (null != disChannelsend) {
						logger.debug(SYS_CODE + ".dostart", "==============:" + disChannelsend.getChannelsendCode());
						sendService.doStart(disChannelsend);
					}
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null != disChannelsend){
					logger.error(SYS_CODE,"=======rere=======:" + disChannelsend.getChannelsendCode());
					sendService.putErrorQueue( disChannelsend);
				}
			}
		}
	}
}
