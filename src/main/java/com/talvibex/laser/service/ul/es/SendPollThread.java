/*
 * Runs an endless consumer loop on its own thread: it takes UlLevelUllist records from
 * SendService.takeQueue and passes each non-null one to doStart. When an Exception escapes, it
 * logs it and hands the record to putErrorQueue.
 */
package com.talvibex.laser.service.ul.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.ul.model.UlLevelUllist;

public class SendPollThread extends AbstractEtcInfoThread{

    public static final String SYS_CODE = "ul.SendPollThread";
	
	
	private SendService sendService;
	
	
	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
    }

    @Override
    public void run() {
        UlLevelUllist ulLevelUllist = null;
        // No exit condition: only an Error or another throwable that is not an Exception can end
        // run.
        while (true) {
            try {
                ulLevelUllist = sendService.takeQueue();
                if (null != ulLevelUllist)
                	sendService.doStart(ulLevelUllist);
            }catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != ulLevelUllist)
                    sendService.putErrorQueue(ulLevelUllist);
            }
           
        }
    }

}
