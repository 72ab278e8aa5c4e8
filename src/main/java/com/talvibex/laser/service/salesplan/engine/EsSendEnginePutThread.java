/*
 * A one-shot producer for EsSendEngineService: it is built with a list of SpChannelsendlist
 * records, and run() puts each one into the service queue, where EsSendEnginePollThread takes it.
 * Exceptions are logged rather than rethrown, so the thread simply ends.
 */
package com.talvibex.laser.service.salesplan.engine;

import com.talvibex.laser.service.salesplan.model.SpChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread  extends AbstractEtcInfoThread {

    public static final String SYS_CODE="EsEnginePutThread.ContractPutThread";
    private EsSendEngineService esSendEngineService;

    private List<SpChannelsendlist> resChannelsendlistList;

    public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<SpChannelsendlist> resChannelsendlistList){
        this.esSendEngineService = esSendEngineService;
        this.resChannelsendlistList = resChannelsendlistList;
    }

    @Override
    public  void run(){
        try {

            off(resChannelsendlistList);

        }catch (Exception e) {
            logger.error(SYS_CODE+".run.e",e);
        }

    }
    public void off(List<SpChannelsendlist> resChannelsendlistList) {
        // A null or empty list returns at once without enqueuing anything.
        if (null == resChannelsendlistList || resChannelsendlistList.isEmpty()) {
            return;
        }
        // There is no per-item catch here, so an exception from putQueue skips every remaining
        // item in the list.
        for (SpChannelsendlist resChannelsendlist : resChannelsendlistList) {
            esSendEngineService.putQueue(resChannelsendlist);
        }
    }
}
