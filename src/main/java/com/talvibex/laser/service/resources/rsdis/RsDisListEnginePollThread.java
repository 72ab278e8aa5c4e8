/*
 * Consumer loop that repeatedly takes an RsDisListDomain from the engine service's queue. When the
 * item is not null, it logs the item's list code and hands the item to doStart. Any exception is
 * logged, along with the current item's list code, and the loop carries on.
 */
package com.talvibex.laser.service.resources.rsdis;

import com.talvibex.laser.service.resources.domain.RsDisListDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class RsDisListEnginePollThread extends AbstractEtcInfoThread {


    public static final String SYS_CODE = "RsDisListEnginePollThread.PatmentPollThread";

    private RsDisListEngineService rsDisListEngineService;

    public RsDisListEnginePollThread(RsDisListEngineService rsDisListEngineService) {
        this.rsDisListEngineService = rsDisListEngineService;
    }


    public void run() {
        RsDisListDomain rsDisListDomain = null;
    	// There is no exit condition; the loop ends only if the thread itself is stopped.
    	while (true) {
    		try {
				rsDisListDomain = (RsDisListDomain) rsDisListEngineService.takeQueue();
				if (null != rsDisListDomain) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + rsDisListDomain.getDisListCode());
					rsDisListEngineService.doStart(rsDisListDomain);
				}

    		} catch (Exception e) {
    			this.logger.error(SYS_CODE, e);
    			if(null != rsDisListDomain) {
    				 this.logger.error(SYS_CODE, "=======rere=======:" + rsDisListDomain.getDisListCode());
    			}

    		}
    	}

    }


}
