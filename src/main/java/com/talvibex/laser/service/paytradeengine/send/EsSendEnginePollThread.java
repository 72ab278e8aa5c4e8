/*
 * Runs an endless consumer loop over EsSendEngineService's queue. Each pass takes a channel
 * send-list item and passes it to doStart to be saved. On any Exception it logs the error and puts
 * the item on the service's error queue. A null take is skipped and the loop goes on.
 */
package com.talvibex.laser.service.paytradeengine.send;

import com.talvibex.laser.service.paytradeengine.model.PteChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
    private EsSendEngineService esSendEngineService;
    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }
    @Override
    public void run() {

        // Declared outside the loop and cleared before each take, so the catch only sees the item
        // taken in the current pass.
        PteChannelsendlist pteChannelsendlist	 = null;
        // There is no exit condition, and only Exception is caught, so the thread ends only if an
        // Error escapes.
        while (true){
            try{
                pteChannelsendlist = null;
                pteChannelsendlist = esSendEngineService.takeQueue();
                if(null != pteChannelsendlist){
                    logger.debug(SYS_CODE+".dostart", "==============:"+pteChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.doStart(pteChannelsendlist);
                }
            }catch (Exception e){
                logger.error(SYS_CODE, e);

                // The item is non-null here only when doStart failed; a failed take leaves it
                // null, so nothing is re-queued.
                if(null != pteChannelsendlist){
                    logger.error(SYS_CODE, "=======rere=======:"+pteChannelsendlist.getChannelsendlistCode());
                    esSendEngineService.putErrorQueue(pteChannelsendlist);
                }
            }
        }

    }
}
