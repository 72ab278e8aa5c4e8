/*
 * Endless worker that takes SubUsersubListDomain items from a SendService and passes each one to
 * its doStart. SubUserlistChannelsend registers fifty of these workers when it first builds the
 * service.
 */
package com.talvibex.laser.service.sub.userSub;

import com.talvibex.laser.service.sub.domain.SubUsersubListDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "sub.SendPollThread";
	private SendService sendService;
	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}
	@Override
	public void run() {
		SubUsersubListDomain subUsersubListDomain = null;
        // Runs forever. Any exception is logged, and the item, if one was taken, goes to
        // putErrorQueue so the thread survives to poll again.
        while (true){
        	try {
        		subUsersubListDomain = (SubUsersubListDomain)sendService.takeQueue();
    			if(null != subUsersubListDomain){
    				logger.debug(SYS_CODE + ".dostart", "=============="+":"+subUsersubListDomain.getUsersubListCode());
    				sendService.doStart(subUsersubListDomain);
    			}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null != subUsersubListDomain){
					logger.error(SYS_CODE, "======="+"rere"+"======="+":"+subUsersubListDomain.getUsersubListCode());
					sendService.putErrorQueue(subUsersubListDomain);
				}
			}
        }
	}
}
