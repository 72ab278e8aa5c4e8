/*
 * Pushes a fixed list of UlLevelUllist records into SendService through putQueue once, on a
 * separate thread, then ends; the list is kept by reference, not copied.
 */
package com.talvibex.laser.service.ul.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.ul.model.UlLevelUllist;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "ul.SendPutThread";
	
	
	private SendService sendService;
	
	private List<UlLevelUllist> ulLevelUllists;
	
	public SendPutThread(SendService sendService,List<UlLevelUllist> ulLevelUllists) {
		this.sendService = sendService;
		this.ulLevelUllists = ulLevelUllists;
    }

    @Override
    public void run() {
    	try {
    		off(ulLevelUllists);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".run.e", e);
        }
    }
    /**
     * Returns at once on null or empty input; each record is enqueued in list order, and the
     * per-record catch logs a failure and moves on to the next.
     */
    public void off(List<UlLevelUllist> ulLevelUllists){
    	if(null==ulLevelUllists||ulLevelUllists.isEmpty())return;
    	for(UlLevelUllist ulLevelUllist:ulLevelUllists){
       	 try {
       		sendService.putQueue(ulLevelUllist);
       	 } catch (Exception e) {
             logger.error(SYS_CODE + ".off.e", e);
         }
       }
    }
}
